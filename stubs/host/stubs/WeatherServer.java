package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the OpenWeatherMap server, which can't be reached here. It answers the
 * current-weather call /data/2.5/weather?q=CITY&amp;appid=KEY from the cities in weather.csv beside
 * this file (names matched regardless of case), temperatures in Kelvin; an unknown city gets the
 * API's 404 answer. It prints each request's city and key and keeps the keys in order.
 * The app reaches it through http.proxyHost/http.proxyPort, so the code's URL stays.
 */
public class WeatherServer {

    private final Map<String, String[]> cities = new HashMap<>();
    private final HttpServer server;
    public final List<String> keys = new CopyOnWriteArrayList<>();

    public WeatherServer(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/host/stubs/weather.csv"))) {
            if (!line.startsWith("#")) {
                String[] fields = line.split(",");
                cities.put(fields[0].toLowerCase(), fields);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data/2.5/weather", this::answer);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
        }
        String city = query.getOrDefault("q", "");
        String key = query.get("appid");
        System.out.println("weather request: city=" + city + " key=" + key);
        keys.add(key);

        String[] c = cities.get(city.toLowerCase());
        int status = c == null ? 404 : 200;
        String body = c == null ? "{\"cod\":\"404\",\"message\":\"city not found\"}"
                : "{\"weather\":[{\"icon\":\"" + c[1] + "\"}],\"main\":{\"temp\":" + c[2] + ",\"temp_min\":" + c[3]
                + ",\"temp_max\":" + c[4] + ",\"humidity\":" + c[5] + ",\"pressure\":" + c[6] + "},\"wind\":{\"speed\":"
                + c[7] + "},\"name\":\"" + c[0] + "\",\"cod\":200}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

package com.zennevik.finalweather;

import android.os.AsyncTask;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * DownloadTask class - AsyncTask for downloading weather information from web service
 * with JSON format in background and send to WeatherFragment
 */

public class DownloadTask extends AsyncTask<String, Void, String> {

    public WeatherFragment weatherFragment;

    /**
     * Runs off the UI thread and uses only urls[0]. It returns the whole response body, or null if
     * opening, connecting or reading throws. The connection is disconnected either way.
     */
    @Override
    protected String doInBackground(String... urls) {

        String result = "";
        URL url;
        HttpURLConnection urlConnection = null;

        try {
            url = new URL(urls[0]);
            urlConnection = (HttpURLConnection) url.openConnection();
            InputStream in = urlConnection.getInputStream();
            // Decodes with the platform default charset, one char per read, until read() returns
            // -1 at end of stream.
            InputStreamReader reader = new InputStreamReader(in);
            int data = reader.read();
            while (data != -1) {
                char current = (char) data;
                result += current;
                data = reader.read();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A null result is how onPostExecute learns that the download failed.
            result = null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect(); // closes the stream and releases the socket
            }
        }

        return result;
    }

    /**
     * constructor
     * @param wf an instance of WeatherFragment class, must get as parameter
     */

    DownloadTask(WeatherFragment wf) {
        weatherFragment = wf;
    }

    /**
     * onPostExecute - parsing weather information from JSON format to another format
     * and send to WeatherFragment with calculations to Celsius and Fahrenheit.
     * In case it failed to parse information the exception is caught and its stack trace printed.
     *
     * @param result the whole weather info that being parsed
     */

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        try {

            // Runs on the UI thread. A null or malformed result throws here or below and the catch
            // prints it. updateViews is then not called, so the views keep their previous values.
            JSONObject jsonObject = new JSONObject(result);

            JSONArray jsonArray = jsonObject.getJSONArray("weather");
            JSONObject jsonWeather = jsonArray.getJSONObject(0);
            String icon = jsonWeather.getString("icon");

            // getString turns the nested object into its JSON text, which is then parsed again
            // into a separate object.
            JSONObject weatherData = new JSONObject(jsonObject.getString("main"));
            // getString also accepts numeric fields and returns their text, which parseDouble
            // converts.
            double temperature = Double.parseDouble(weatherData.getString("temp"));
            double tempMin = Double.parseDouble(weatherData.getString("temp_min"));
            double tempMax = Double.parseDouble(weatherData.getString("temp_max"));
            double humid = Double.parseDouble(weatherData.getString("humidity"));
            double press = Double.parseDouble(weatherData.getString("pressure"));

            JSONObject windData = new JSONObject(jsonObject.getString("wind"));
            double windSpeed = Double.parseDouble(windData.getString("speed"));

            // Treats temp as Kelvin. The int cast truncates toward zero: 293.65 K gives 20.5, then
            // 20, and 272.65 K gives -0.5, then 0.
            int temperatureCelsius = (int) (temperature - 273.15);
            int temperatureMinC = (int) (tempMin - 273.15);
            int temperatureMaxC = (int) (tempMax - 273.15);

            // Kelvin to Fahrenheit: 293.15 K gives 527.67 - 459.67 = 68.
            int temperatureFahrenheit = (int) ((1.8 * temperature) - 459.67);
            int temperatureMinF = (int) ((1.8 * tempMin) - 459.67);
            int temperatureMaxF = (int) ((1.8 * tempMax) - 459.67);

            int humidity = (int) humid;
            int pressure = (int) press;
            String placeName = jsonObject.getString("name");

            weatherFragment.updateViews(placeName, icon, temperatureCelsius, humidity, pressure, windSpeed,
                    String.valueOf(temperatureCelsius), String.valueOf(temperatureFahrenheit),
                    String.valueOf(temperatureMinC), String.valueOf(temperatureMaxC),
                    String.valueOf(temperatureMinF), String.valueOf(temperatureMaxF));

        }

        catch (Exception e) {
            e.printStackTrace();
        }

    }

}

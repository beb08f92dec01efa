/*
 * Checks the weather screen against WeatherServer's answers: how each field is formatted in
 * Celsius and Fahrenheit, what is saved for the wardrobe, what a failed download leaves, and which
 * API key each request sends.
 */
package com.zennevik.finalweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

public class WeatherFragmentTest extends Screens {

    @Test
    public void showsTheCityInCelsiusAndSavesIt() throws Exception {
        MainActivity activity = start("london", false, true).get();

        // The city typed in lower case comes back capitalised, as the server's answer names it.
        assertEquals("London", text(activity, R.id.tvPlace));
        assertEquals("brokenclouds", image(activity, R.id.ivIcon));
        assertEquals("12°C", text(activity, R.id.tvTemperature));
        assertEquals("11°C | 14°C", text(activity, R.id.tvMinMax));
        assertEquals("Broken clouds", text(activity, R.id.tvCondition));
        assertEquals("Wind: 4.6m/s", text(activity, R.id.tvWind));
        assertEquals("Humidity: 81%", text(activity, R.id.tvHumidity));
        assertEquals("Pressure: 1012hPa", text(activity, R.id.tvPressure));
        // The saved temperature is the whole Celsius value shown, the icon is saved as the raw
        // code, and runTime is 1 after one start.
        assertEquals(12, data().getInt("temperature", 0));
        assertEquals("04d", data().getString("icon", null));
        assertEquals(1, data().getInt("runTime", 0));
    }

    @Test
    public void showsFahrenheitAndNightIcons() throws Exception {
        MainActivity activity = start("Oslo", false, false).get();

        assertEquals("snownight", image(activity, R.id.ivIcon));
        assertEquals("Snow", text(activity, R.id.tvCondition));
        assertEquals("20°F", text(activity, R.id.tvTemperature));
        assertEquals("18°F | 23°F", text(activity, R.id.tvMinMax));
        // The saved temperature stays in Celsius even when Fahrenheit is shown.
        assertEquals(-6, data().getInt("temperature", 0));
    }

    @Test
    public void findsCitiesWithSpaces() throws Exception {
        MainActivity activity = start("New York", false, true).get();

        // The space must survive into the request, which the server decodes before matching the
        // name.
        assertEquals("New York", text(activity, R.id.tvPlace));
    }

    @Test
    public void failedDownloadsLeaveTheViewsAndTheKey() throws Exception {
        MainActivity activity = start("Atlantis", false, true).get();
        data().edit().putString("city", "").apply();
        // The empty city sends a second request, which is also expected to fail.
        press(activity, R.id.btWeather);

        assertEquals("", text(activity, R.id.tvPlace));
        assertEquals("", text(activity, R.id.tvTemperature));
        assertFalse(data().contains("temperature"));
        // Both failed requests carry the first key, while each successful request below gets a
        // different key from the one before.
        assertEquals(Arrays.asList("OPENWEATHERMAP_API_KEY_1", "OPENWEATHERMAP_API_KEY_1"), server.keys);
    }

    @Test
    public void keysRotateWithEachStart() throws Exception {
        MainActivity activity = start("Madrid", false, true).get();
        for (int i = 0; i < 5; i++) {
            press(activity, R.id.btWeather);
        }

        // One request from start and one per press, in the order the server received them.
        assertEquals(Arrays.asList("OPENWEATHERMAP_API_KEY_1", "OPENWEATHERMAP_API_KEY_4", "OPENWEATHERMAP_API_KEY_3",
                "OPENWEATHERMAP_API_KEY_2", "OPENWEATHERMAP_API_KEY_3", "OPENWEATHERMAP_API_KEY_1"), server.keys);
    }
}

/*
 * Checks that MainActivity goes from a fresh install through registration, and that each of its
 * three buttons swaps the screen in the container.
 */
package com.zennevik.finalweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.StartApp;

public class MainActivityTest extends Screens {

    @Test
    public void freshAppRegistersThenShowsTheWeather() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no firstStart saved, onCreate starts RegisterActivity and finishes, so setup
        // returns an activity that is already finishing; follow then launches what it started.
        assertTrue(main.isFinishing());
        Activity register = StartApp.follow(main);
        assertEquals(RegisterActivity.class, register.getClass());

        ((EditText) register.findViewById(R.id.etCityRegister)).setText("London");
        register.findViewById(R.id.btDone).performClick();
        // Done starts MainActivity again, now past registration; waiting for downloads lets its
        // weather answer fill tvPlace before it is read.
        Activity weather = StartApp.follow(register);
        StartApp.waitForDownloads();
        assertEquals(MainActivity.class, weather.getClass());
        assertEquals("London", text(weather, R.id.tvPlace));
    }

    @Test
    public void eachButtonShowsItsScreen() throws Exception {
        MainActivity activity = start("London", false, true).get();
        assertNotNull(activity.findViewById(R.id.tvPlace));

        press(activity, R.id.btWardrobe);
        assertNotNull(activity.findViewById(R.id.ivWear));
        // Replace removes the old fragment's views, so the last screen's view id must now find
        // nothing.
        assertNull(activity.findViewById(R.id.tvPlace));

        press(activity, R.id.btSettings);
        assertNotNull(activity.findViewById(R.id.etCitySettings));
        assertNull(activity.findViewById(R.id.ivWear));

        press(activity, R.id.btWeather);
        assertEquals("London", text(activity, R.id.tvPlace));
        assertNull(activity.findViewById(R.id.etCitySettings));
    }
}

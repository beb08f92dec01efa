/*
 * Base for the screen tests under Robolectric: each test gets its own WeatherServer, reached
 * through JVM proxy properties, plus static helpers that seed the Data preferences, start
 * MainActivity past registration, press buttons and read views. The helpers that press wait for
 * the main looper and for AsyncTask downloads, so assertions see settled views.
 */
package com.zennevik.finalweather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.StartApp;
import stubs.WeatherServer;

/**
 * Runs the weather stand-in for each test, points the app at it through http.proxyHost and
 * http.proxyPort, and starts the app as a registered user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    WeatherServer server;

    @Before
    public void startWeatherServer() throws Exception {
        // Port 0 lets the system choose a free port, which port() reports for the proxy property.
        server = new WeatherServer(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopWeatherServer() {
        server.stop();
    }

    static SharedPreferences data() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Data", Context.MODE_PRIVATE);
    }

    /** MainActivity after registration, with the first weather download delivered. */
    static ActivityController<MainActivity> start(String city, boolean isMale, boolean isCelsius) throws Exception {
        // firstStart false makes MainActivity skip registration; apply() writes to disk later, but
        // the in-memory values it changes can be read at once.
        data().edit().putBoolean("firstStart", false).putString("city", city)
                .putBoolean("isMale", isMale).putBoolean("isCelsius", isCelsius).apply();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup runs create, start and resume, which shows the first WeatherFragment; waiting lets
        // its download reach the views.
        StartApp.waitForDownloads();
        return controller;
    }

    static void press(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        // commit() only schedules the replace, so the looper is drained first; the fragment it
        // builds may start the download that the wait then covers.
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.waitForDownloads();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The name of the drawable an ImageView shows, or null. */
    static String image(Activity activity, int id) {
        Drawable drawable = ((ImageView) activity.findViewById(id)).getDrawable();
        return drawable == null ? null
                : activity.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
    }
}

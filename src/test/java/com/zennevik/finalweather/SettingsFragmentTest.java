/*
 * Checks the settings screen inside MainActivity: it shows the saved city and switches, Save
 * writes edited values back, and Remove Ads starts a view intent.
 */
package com.zennevik.finalweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import org.junit.Test;

public class SettingsFragmentTest extends Screens {

    @Test
    public void showsTheSavedChoicesAndSaveWritesNewOnes() throws Exception {
        // Saved as male and Fahrenheit, so those switches are expected on and Female and Celsius
        // off.
        MainActivity activity = start("Oslo", true, false).get();
        press(activity, R.id.btSettings);
        EditText city = (EditText) activity.findViewById(R.id.etCitySettings);
        Switch female = (Switch) activity.findViewById(R.id.switchFemaleSettings);
        Switch celsius = (Switch) activity.findViewById(R.id.switchCelsiusSettings);

        assertEquals("Oslo", city.getText().toString());
        assertTrue(((Switch) activity.findViewById(R.id.switchMaleSettings)).isChecked());
        assertFalse(female.isChecked());
        assertTrue(((Switch) activity.findViewById(R.id.switchFahrenheitSettings)).isChecked());
        assertFalse(celsius.isChecked());

        // The spaces are expected to be trimmed on Save; one click each moves the switches to
        // Female and Celsius.
        city.setText(" Madrid ");
        female.performClick();
        celsius.performClick();
        activity.findViewById(R.id.btSave).performClick();

        assertEquals("Madrid", data().getString("city", null));
        assertFalse(data().getBoolean("isMale", true));
        assertTrue(data().getBoolean("isCelsius", false));
        // firstStart must stay false, so a later start still skips registration.
        assertFalse(data().getBoolean("firstStart", true));
        // Opening the Wardrobe shows a new fragment that reads the saved gender, so the woman's
        // outfit is expected.
        press(activity, R.id.btWardrobe);
        assertEquals("womanheavy", image(activity, R.id.ivWear));
    }

    @Test
    public void removeAdsOpensTheStorePage() throws Exception {
        MainActivity activity = start("Oslo", true, true).get();
        press(activity, R.id.btSettings);
        activity.findViewById(R.id.btRemoveAds).performClick();

        // getNextStartedActivity returns the intent that the click started, without launching it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.zennevik.finalweatherpro",
                intent.getDataString());
    }
}

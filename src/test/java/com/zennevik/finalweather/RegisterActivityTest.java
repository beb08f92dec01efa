/*
 * Checks RegisterActivity alone, without launching what it starts: what Done writes to the Data
 * preferences, the intent it starts, and how the gender and unit switches pair up.
 */
package com.zennevik.finalweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterActivityTest extends Screens {

    @Test
    public void doneSavesTheChoicesAndOpensMain() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etCityRegister)).setText("  Oslo ");
        activity.findViewById(R.id.switchMale).performClick();
        activity.findViewById(R.id.switchFahrenheit).performClick();
        activity.findViewById(R.id.btDone).performClick();

        // Each getter's default is the opposite of the expected value, so a key that Done did not
        // write fails the assertion.
        assertEquals("Oslo", data().getString("city", null));
        assertFalse(data().getBoolean("firstStart", true));
        assertTrue(data().getBoolean("isMale", false));
        assertFalse(data().getBoolean("isCelsius", true));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchPairsStayExclusiveAndBackDoesNothing() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Switch male = (Switch) activity.findViewById(R.id.switchMale);
        Switch female = (Switch) activity.findViewById(R.id.switchFemale);
        Switch celsius = (Switch) activity.findViewById(R.id.switchCelsius);
        Switch fahrenheit = (Switch) activity.findViewById(R.id.switchFahrenheit);

        // Each click must leave the partner switch opposite: Male clears Female and the reverse,
        // while clicking Celsius leaves Fahrenheit checked and the reverse.
        male.performClick();
        assertFalse(female.isChecked());
        female.performClick();
        assertFalse(male.isChecked());
        celsius.performClick();
        assertTrue(fahrenheit.isChecked());
        fahrenheit.performClick();
        assertTrue(celsius.isChecked());

        // Back is expected not to finish the activity; the clicks above leave Female and Celsius,
        // which are saved as isMale false and isCelsius true.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btDone).performClick();
        assertFalse(data().getBoolean("isMale", true));
        assertTrue(data().getBoolean("isCelsius", false));
    }
}

/*
 * Checks the wardrobe screen's outfit, description and up to two accessories, which follow the
 * temperature, icon and gender in preferences. After the first case, the tests write those keys
 * and press Wardrobe again, and its new fragment reads them, so many cases run on one activity.
 */
package com.zennevik.finalweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class WardrobeFragmentTest extends Screens {

    @Test
    public void dressesForTheLastWeather() throws Exception {
        MainActivity activity = start("Lima", true, true).get();
        press(activity, R.id.btWardrobe);

        assertEquals("manmiddle", image(activity, R.id.ivWear));
        assertEquals(activity.getString(R.string.lowHot), text(activity, R.id.tvWearDescription));
        assertEquals("hat", image(activity, R.id.ivAcc1));
        assertNull(image(activity, R.id.ivAcc2));
        assertEquals("Ad", text(activity, R.id.adView1));
    }

    @Test
    public void bandEdgesAndGender() throws Exception {
        // Two temperatures at each band edge, from 25 and 24 down to 5 and 4; case i expects
        // men[i] or women[i] and descriptions[i], so for example 20 gives manlight but 19 gives
        // manmiddle.
        int[] temperatures = {25, 24, 20, 19, 15, 14, 10, 9, 5, 4};
        String[] men = {"manlight2", "manlight", "manlight", "manmiddle", "manmiddle", "manmiddle2", "manmiddle2",
                "manheavy", "manheavy", "manheavy2"};
        String[] women = {"womanlight2", "womanlight", "womanlight", "womanmiddle2", "womanmiddle2", "womanmiddle",
                "womanmiddle", "womanheavy2", "womanheavy2", "womanheavy"};
        int[] descriptions = {R.string.hot, R.string.quiteHot, R.string.quiteHot, R.string.lowHot, R.string.lowHot,
                R.string.LowCold, R.string.LowCold, R.string.quiteCold, R.string.quiteCold, R.string.Cold};
        // A null city removes the city key, since putString with null acts as remove.
        MainActivity activity = start(null, true, true).get();

        for (int i = 0; i < temperatures.length; i++) {
            for (boolean isMale : new boolean[] {true, false}) {
                // The icon is held at 01d so only temperature and gender change between cases.
                data().edit().putInt("temperature", temperatures[i]).putString("icon", "01d").putBoolean("isMale", isMale).apply();
                press(activity, R.id.btWardrobe);
                assertEquals(isMale ? men[i] : women[i], image(activity, R.id.ivWear));
                assertEquals(activity.getString(descriptions[i]), text(activity, R.id.tvWearDescription));
            }
        }
    }

    @Test
    public void accessoriesFollowTheIconAndTheCold() throws Exception {
        // Rows are icon, temperature, then the first and second accessory, with null where the
        // ImageView is empty; for example 01d at 10 expects sunglasses then hat.
        String[][] cases = {
                {"01d", "10", "sunglasses", "hat"}, {"02d", "11", "sunglasses", null}, {"01n", "10", "hat", null},
                {"02n", "11", null, null}, {"09n", "5", "umbrella", "hat"}, {"11d", "20", "umbrella", null},
                {"13d", "30", "hat", null}, {"50n", "30", "hat", null}, {"99d", "0", null, null}};
        MainActivity activity = start(null, false, true).get();
        press(activity, R.id.btWardrobe); // no weather saved yet
        assertNull(image(activity, R.id.ivAcc1));

        for (String[] c : cases) {
            data().edit().putString("icon", c[0]).putInt("temperature", Integer.parseInt(c[1])).apply();
            press(activity, R.id.btWardrobe);
            // The icon and temperature form the assertion message, so a failing row names itself.
            assertEquals(c[0] + " " + c[1], c[2], image(activity, R.id.ivAcc1));
            assertEquals(c[0] + " " + c[1], c[3], image(activity, R.id.ivAcc2));
        }
    }
}

/*
 * Counts log lines to check interstitials: tag Ads gets one line per interstitial shown, and tag
 * TAG gets one per pause that found none loaded.
 */
package com.zennevik.finalweather;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends Screens {

    @Test
    public void interstitialShowsOnTheFirstPauseOfEachWeatherView() throws Exception {
        ActivityController<MainActivity> controller = start("London", false, true);
        assertEquals("Ad", text(controller.get(), R.id.adView));

        controller.pause().resume().pause().resume();
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        assertEquals("The interstitial wasn't loaded yet.", ShadowLog.getLogsForTag("TAG").get(0).msg);

        // The Weather press pauses the old view once more, which gives the second TAG line; the
        // Wardrobe press then pauses the new view, which shows an interstitial again.
        press(controller.get(), R.id.btWeather);
        press(controller.get(), R.id.btWardrobe);
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
        assertEquals(2, ShadowLog.getLogsForTag("TAG").size());
    }
}

/*
 * Checks each row of the settings screen and the banner slot. Share and rate both point at the
 * app's own store page, more-apps opens its screen, and back finishes. The banner slot is checked
 * under both ad fixtures, on fresh activities built after each Nav.config.
 */
package com.fenrabex.gbapkfile.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.TestHost;
import com.fenrabex.gbapkfile.activity.OurMoreAppsActivity;
import com.fenrabex.gbapkfile.activity.OurSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Shared by the expected share text and the rate link.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.fenrabex.gbapkfile";

    @Test
    public void eachRowDoesItsJob() throws Exception {
        Nav.config("ads_off", "0");
        OurSettingActivity settings = Robolectric.buildActivity(OurSettingActivity.class).setup().get();

        Nav.click(settings, R.id.rl_our_share);
        // Share goes through a chooser whose wrapped SEND intent carries the text "Check out the
        // App at: " followed by STORE.
        Intent chooser = Nav.next(settings);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Check out the App at: " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        // Nav.click clears only AdUtil's debounce time. This activity keeps its own click time, so
        // it is zeroed here to let the rate tap count right after the share tap.
        settings.lastClickTime = 0;
        Nav.click(settings, R.id.rl_our_rate);
        Intent rate = Nav.next(settings);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        // Unlike rate, more-apps starts an explicit component, so its class name is checked.
        Nav.click(settings, R.id.rl_our_more_apps);
        assertEquals(OurMoreAppsActivity.class.getName(), Nav.nextClass(settings));

        Nav.click(settings, R.id.iv_our_back);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void bannerSlotShowsWithAdsOnAndStaysHiddenWithAdsOff() throws Exception {
        Nav.config("ads_on", "1");
        OurSettingActivity settings = Robolectric.buildActivity(OurSettingActivity.class).setup().get();
        // Lets queued main-looper work, such as the ad setup, run before visibility is read.
        TestHost.idle();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_our_ad).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.fl_our_ad).getVisibility());

        // A second config resets the ad statics before the new activity reads them.
        Nav.config("ads_off", "0");
        settings = Robolectric.buildActivity(OurSettingActivity.class).setup().get();
        TestHost.idle();
        // Only the outer slot is checked, because a GONE parent hides the inner frame with it.
        assertEquals(View.GONE, settings.findViewById(R.id.rl_our_ad).getVisibility());
    }
}

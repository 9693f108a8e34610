/*
 * Drives the main and exit screens through the shared Nav steps under Robolectric. Each test first
 * stores an ad-config fixture, then builds the activity, clicks views and checks the intent that
 * was started. Nav.next consumes each started intent, so every check sees only the start caused by
 * the click just before it.
 */
package com.fenrabex.gbapkfile.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurMainActivity;
import com.fenrabex.gbapkfile.activity.OurSureExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainAndExitTest {
    @Test
    public void mainOpensHomeSharesRatesAndAsksBeforeLeaving() throws Exception {
        // Stored before the activity is built, so that setup runs against this record and the ad
        // state that Nav.config resets.
        Nav.config("ads_off", "1");
        OurMainActivity main = Robolectric.buildActivity(OurMainActivity.class).setup().get();

        Nav.click(main, R.id.iv_our_start);
        assertEquals(OurHomeActivity.class.getName(), Nav.nextClass(main));
        // Opening home leaves main alive, so back can still reach it.
        assertFalse(main.isFinishing());

        Nav.click(main, R.id.rl_our_share);
        // The share row starts a chooser, and the SEND intent sits in its EXTRA_INTENT.
        Intent share = Nav.next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        Nav.click(main, R.id.rl_our_rate);
        assertEquals("https://play.google.com/store/apps/details?id=com.fenrabex.gbapkfile", Nav.next(main).getDataString());

        // Back does not close main; it opens the confirmation screen instead.
        main.onBackPressed();
        assertEquals(OurSureExitActivity.class.getName(), Nav.nextClass(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void exitYesEndsTheAppNoReturns() throws Exception {
        Nav.config("ads_off", "0");
        OurSureExitActivity exit = Robolectric.buildActivity(OurSureExitActivity.class).setup().get();
        Nav.click(exit, R.id.txt_our_no);
        assertTrue(exit.isFinishing());

        // A fresh activity is needed because the first one is already finishing after "no".
        exit = Robolectric.buildActivity(OurSureExitActivity.class).setup().get();
        Nav.click(exit, R.id.txt_our_yes);
        assertTrue(exit.isFinishing());
    }
}

/*
 * Walks the three-page how-to-use guide. Nav.config sets the ad configuration and the main-screen
 * flag, and each page is built from the intent the previous page started, read through Nav.next.
 * Opened from the splash, Done leads to Home and all three pages finish. With the flag "1",
 * Continue leads to Main. Opened from settings, closing starts nothing and returns to settings.
 */
package com.fenrabex.gbapkfile.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurHowToUseOnePage;
import com.fenrabex.gbapkfile.activity.OurHowToUseSecondPage;
import com.fenrabex.gbapkfile.activity.OurHowToUseThirdPage;
import com.fenrabex.gbapkfile.activity.OurMainActivity;
import com.fenrabex.gbapkfile.activity.OurSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    private static OurHowToUseOnePage firstPage(String where) {
        // The "where" extra travels on: the third page receives it as "from".
        Intent intent = new Intent().putExtra("where", where);
        return Robolectric.buildActivity(OurHowToUseOnePage.class, intent).setup().get();
    }

    @Test
    public void nextGoesThroughThePagesAndDoneOpensHome() throws Exception {
        // The second argument, "0", is the main-screen flag that
        // withTheMainScreenFlagSkipOpensMain sets to "1".
        Nav.config("ads_off", "0");
        OurHowToUseOnePage one = firstPage("splash");
        // Seen once: the splash skips the guide from now on.
        assertTrue(new PreferenceHelper(one).getSharedPreferences().getBoolean("howuse", false));

        Nav.click(one, R.id.txt_our_next);
        Intent toSecond = Nav.next(one);
        assertEquals(OurHowToUseSecondPage.class.getName(), toSecond.getComponent().getClassName());
        OurHowToUseSecondPage two = Robolectric.buildActivity(OurHowToUseSecondPage.class, toSecond).setup().get();
        Nav.click(two, R.id.txt_our_next);
        Intent toThird = Nav.next(two);
        assertEquals("splash", toThird.getStringExtra("from"));
        OurHowToUseThirdPage three = Robolectric.buildActivity(OurHowToUseThirdPage.class, toThird).setup().get();

        Nav.click(three, R.id.txt_our_done);
        assertEquals(OurHomeActivity.class.getName(), Nav.nextClass(three));
        // Done finishes every page of the guide, not only the last one.
        assertTrue(three.isFinishing() && two.isFinishing() && one.isFinishing());
    }

    @Test
    public void withTheMainScreenFlagSkipOpensMain() throws Exception {
        Nav.config("ads_off", "1");
        OurHowToUseOnePage one = firstPage("splash");
        // With the flag "1", Continue on the first page skips the other pages and opens Main.
        Nav.click(one, R.id.txt_our_continue);
        assertEquals(OurMainActivity.class.getName(), Nav.nextClass(one));
        assertTrue(one.isFinishing());
    }

    @Test
    public void openedFromSettingsClosingReturnsToSettings() throws Exception {
        Nav.config("ads_off", "0");
        OurSettingActivity settings = Robolectric.buildActivity(OurSettingActivity.class).setup().get();
        // The settings tile opens the guide with "where" set to "setting".
        Nav.click(settings, R.id.rl_our_how_to_use);
        Intent toGuide = Nav.next(settings);
        assertEquals("setting", toGuide.getStringExtra("where"));
        OurHowToUseOnePage one = Robolectric.buildActivity(OurHowToUseOnePage.class, toGuide).setup().get();
        Nav.click(one, R.id.txt_our_next);
        OurHowToUseSecondPage two = Robolectric.buildActivity(OurHowToUseSecondPage.class, Nav.next(one)).setup().get();

        Nav.click(two, R.id.iv_our_close);
        // Close starts no activity and finishes both guide pages, which leaves settings on top.
        assertNull(Nav.next(two));
        assertTrue(two.isFinishing() && one.isFinishing());
    }
}

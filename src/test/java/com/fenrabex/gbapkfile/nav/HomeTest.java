/*
 * Checks where each OurHomeActivity tile leads and how ads gate the way. With ads off every tile
 * in TILES opens its tool at once; with ads on, the click that reaches the threshold first shows a
 * loading dialog and the interstitial. Other tests cover the status tile's folder-picker round
 * trip with a persisted tree permission, the exit screen on back, the native slot following the
 * configuration, and the app-open ad on return to the foreground. Each test builds its own Home
 * after Nav.config and sets AdUtil's counter and last-click time where a particular click matters.
 */
package com.fenrabex.gbapkfile.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.TestHost;
import com.fenrabex.gbapkfile.activity.*;
import com.fenrabex.gbapkfile.adsheroutil.AdStateHolder;
import com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro;
import com.fenrabex.gbapkfile.dhacommn.OurFancyFontActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.nativeads.AdUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Pairs of a view id and the activity its click must open; the status tile is tested
     * separately because it asks for a folder first.
     */
    private static final Object[][] TILES = {
            {R.id.iv_our_setting, OurSettingActivity.class},
            {R.id.rl_our_direct_chat, OurDirectChatActivity.class},
            {R.id.rl_our_text_repeater, OurTextRepeaterActivity.class},
            {R.id.rl_our_text_emoji, OurTextWithEmojiActivity.class},
            {R.id.rl_our_empty_message, OurEmptyMessageActivity.class},
            {R.id.rl_our_fancy_font, OurFancyFontActivity.class},
            {R.id.rl_our_decorative_text, OurDecorativeTxtActivity.class},
            {R.id.rl_our_shake, OurShakeToOpenWA.class},
            {R.id.rl_our_quotes, OurQuotesCaptionActivity.class},
            {R.id.rl_our_video_splitter, OurVideoSelectforSplitterActivity.class},
    };

    @Test
    public void withAdsOffEveryTileOpensItsToolAtOnce() throws Exception {
        Nav.config("ads_off", "0");
        OurHomeActivity home = Robolectric.buildActivity(OurHomeActivity.class).setup().get();
        for (Object[] tile : TILES) {
            Nav.click(home, (Integer) tile[0]);
            // Each click is checked at once, so a mismatch names the tile that went wrong.
            assertEquals(((Class<?>) tile[1]).getName(), Nav.nextClass(home));
        }
    }

    @Test
    public void withAdsOnTheNthClickShowsTheInterstitialFirst() throws Exception {
        Nav.config("ads_on", "1");
        OurHomeActivity home = Robolectric.buildActivity(OurHomeActivity.class).setup().get();
        // Not the n-th click: the tool opens at once.
        Nav.click(home, R.id.rl_our_quotes);
        assertEquals(OurQuotesCaptionActivity.class.getName(), Nav.nextClass(home));

        // The n-th click: the interstitial loads (dialog), shows, and the tool opens once it is dismissed.
        AdUtil.setClickerNumber = MyLifecycleAppForPro.getAdThreshold();
        // The quotes click just happened, so the last click time is cleared to keep this click
        // from being dropped.
        AdUtil.getInstance().mLastClickTime = 0;
        home.findViewById(R.id.rl_our_direct_chat).performClick();
        // Nothing has started yet, because the tool waits for the ad.
        assertNull(Nav.next(home));
        assertTrue(AdUtil.getInstance().progressD.isShowing());
        // Two seconds let the ad load, show and be dismissed, after which the tool opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(OurDirectChatActivity.class.getName(), Nav.nextClass(home));
        // Showing the interstitial used it up, so none is left preloaded.
        assertNull(AdUtil.myFullScreenAd);
    }

    @Test
    public void statusTileAsksForTheFolderOnceThenOpensTheStatusSaver() throws Exception {
        Nav.config("ads_on", "1");
        // The package is installed so that the status tile goes through the folder picker.
        TestHost.installPackages("com.whatsapp");
        OurHomeActivity home = Robolectric.buildActivity(OurHomeActivity.class).setup().get();
        TestHost.idle();
        Nav.click(home, R.id.rl_our_status_saver);
        Intent picker = Nav.next(home);
        // The picker is a document-tree request whose initial location is the media folder under
        // Android.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        assertEquals("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia",
                picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());

        // Back from the picker the app comes to the foreground (app-open ad) before the result arrives.
        MyLifecycleAppForPro.getInstance().onStart();
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia");
        AdUtil.getInstance().mLastClickTime = 0; // the user takes longer than 700 ms in the picker
        // The result carries the chosen tree URI, which Home keeps as a persisted permission.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        // Six seconds give the app-open ad and any ad gating time to finish before the saver
        // opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(OurStatusSaverActivity.class.getName(), Nav.nextClass(home));
        assertEquals(tree, home.getContentResolver().getPersistedUriPermissions().get(0).getUri());

        Nav.click(home, R.id.rl_our_status_saver);
        // With the permission already persisted, the next tap opens the saver directly and asks
        // for no folder.
        assertEquals(OurStatusSaverActivity.class.getName(), Nav.nextClass(home));
    }

    @Test
    public void backAsksBeforeLeavingAndNativeSlotFollowsTheConfiguration() throws Exception {
        Nav.config("ads_on", "1");
        OurHomeActivity home = Robolectric.buildActivity(OurHomeActivity.class).setup().get();
        TestHost.idle();
        // With ads on, the native-ad slot is visible once loading has run.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_our_ad).getVisibility());
        home.onBackPressed();
        // Back opens the exit confirmation instead of leaving at once.
        assertEquals(OurSureExitActivity.class.getName(), Nav.nextClass(home));

        Nav.config("ads_off", "0");
        home = Robolectric.buildActivity(OurHomeActivity.class).setup().get();
        TestHost.idle();
        // A fresh Home under ads off hides the native slot.
        assertEquals(View.GONE, home.findViewById(R.id.rl_our_ad).getVisibility());
    }

    @Test
    public void returningToTheForegroundShowsTheAppOpenAdWhenEnabled() throws Exception {
        Nav.config("ads_on", "1");
        Robolectric.buildActivity(OurHomeActivity.class).setup();
        TestHost.idle();
        // Building Home and idling preloads an app-open ad.
        assertTrue(AdStateHolder.isAdAvailable());
        TestHost.setProcessInForeground(false);
        // Moving the process to the background and then back to the foreground is what starts the
        // app-open ad.
        TestHost.setProcessInForeground(true);
        assertTrue(AdStateHolder.isShowingAppNow);
        TestHost.idle();
        // After the looper runs, the ad is dismissed and the flag clears.
        assertFalse(AdStateHolder.isShowingAppNow);
        // Puts the process back in the background, so whatever runs next starts from that state.
        TestHost.setProcessInForeground(false);
    }
}

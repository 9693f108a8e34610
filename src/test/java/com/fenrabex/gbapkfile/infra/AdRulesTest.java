/*
 * Exercises the click-gated ad flow under Robolectric. Each test stores an ad configuration as
 * "app_details" in MyLifecycleAppForPro.preferences. It then sets AdUtil's static click counter or
 * last-click time, taps through requestAd, and checks whether the callback came at once, after an
 * ad, or never. Time moves only when advance or TestHost.idle runs the main looper, which is how
 * the 700 ms tap window, the five-second no-fill wait and the pausable count-down become
 * observable. The last two tests cover fallback values for a bad or absent record and a timer that
 * keeps its remaining time across a pause.
 */
package com.fenrabex.gbapkfile.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fenrabex.gbapkfile.TestHost;
import com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro;
import com.fenrabex.gbapkfile.dhacommn.CountDownTimerWithPause;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.nativeads.AdUtil;
import stubs.gma.StandInAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** AdUtil.requestAd's rules, MyLifecycleAppForPro's fallbacks, the pausable count-down. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    /**
     * Host for requestAd and loadFullScreenAd; setUp rebuilds it before every test.
     */
    private Activity activity;
    /**
     * Written only by the requestAd callback; request clears it first, so after a tap it tells
     * whether that callback ran, now or later.
     */
    private boolean called;

    @Before
    public void setUp() {
        // Ad state is cleared before the Activity is built so nothing loaded or counted in an
        // earlier test carries over.
        TestHost.resetAds();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Stores the data file's "appdetail" record the way the splash stores the server's answer. */
    private static void storeConfig(String dataFile) throws Exception {
        // The path is relative, so it resolves against the process working directory, which must
        // contain stubs/adconfig.
        String json = new String(Files.readAllBytes(Paths.get("stubs", "adconfig", dataFile)), "UTF-8");
        // The "appdetail" object is found under the package-name key and turned back into JSON
        // text with toString, so the preference holds a JSON string rather than a parsed object.
        String details = JsonParser.parseString(json).getAsJsonObject()
                .getAsJsonObject("com.fenrabex.gbapkfile").get("appdetail").toString();
        // commit writes synchronously, so the getters read the new record on the very next line.
        MyLifecycleAppForPro.preferences.edit().putString("app_details", details).commit();
    }

    /** One tap through AdUtil; true when the callback came at once (no ad shown). */
    private boolean request() {
        called = false;
        // When no ad is shown the callback runs before requestAd returns, so called is already
        // true here; when a dialog or ad comes first, it runs later from the looper.
        AdUtil.getInstance().requestAd(activity, result -> called = true);
        return called;
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void adsOff_callsBackAtOnce_secondTapWithin700msDropped() throws Exception {
        storeConfig("ads_off.json");
        // a fresh helper, as on the first tap after a start: that tap is not dropped
        AdUtil.myAdUtil = null;
        assertTrue(request());
        // No time has passed since the first tap, so this tap falls inside the 700 ms window and
        // gets no callback.
        assertFalse(request());
        advance(1000);
        // Still false after a second, so the dropped tap is discarded rather than deferred.
        assertFalse(called);
    }

    @Test
    public void adsOn_interstitialOnlyOnEveryThirdTap() throws Exception {
        storeConfig("ads_on.json");
        // The counter starts at the count limit; the trace below expects the interstitial on taps
        // 2 and 5, with two plain taps between ads.
        AdUtil.setClickerNumber = MyLifecycleAppForPro.getAdCountLimit();
        AdUtil.getInstance().loadFullScreenAd(activity);
        // Lets the preload finish so the interstitial is ready before the first tap.
        TestHost.idle();

        List<String> taps = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Zeroing the last click time keeps back-to-back taps in this loop from being dropped
            // by the 700 ms window.
            AdUtil.getInstance().mLastClickTime = 0;
            boolean atOnce = request();
            TestHost.idle();
            // "none" would mean a dropped tap; the expected list has none.
            taps.add(atOnce ? "at once" : called ? "after ad" : "none");
        }
        assertEquals(Arrays.asList("at once", "after ad", "at once", "at once", "after ad"), taps);
    }

    @Test
    public void adsOn_noFill_waitsFiveSecondsThenCallsBack() throws Exception {
        storeConfig("ads_on.json");
        StandInAds.noFill = true;
        // Priming the counter to the threshold makes the next tap the one that wants an ad.
        AdUtil.setClickerNumber = MyLifecycleAppForPro.getAdThreshold();
        AdUtil.getInstance().mLastClickTime = 0;

        assertFalse(request());
        TestHost.idle();
        // While it waits for an ad that never fills, a loading dialog is on screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        advance(4900);
        assertFalse(called);
        advance(200);
        // The callback lands between 4900 and 5100 ms, at the five-second wait.
        assertTrue(called);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, AdUtil.setClickerNumber);
    }

    @Test
    public void missingOrBadValues_fallBack() {
        MyLifecycleAppForPro.preferences.edit()
                .putString("app_details", "{\"adThreshold\":\"abc\",\"adCountLimit\":\"\",\"globalAdStatus\":\"1\"}").commit();
        // Unparsable values fall back to 3 and 2, while the valid status still enables ads.
        assertEquals(3, MyLifecycleAppForPro.getAdThreshold());
        assertEquals(2, MyLifecycleAppForPro.getAdCountLimit());
        assertTrue(MyLifecycleAppForPro.isAdEnabled());
        assertTrue(MyLifecycleAppForPro.getInstance().isProDisabledLoose());

        // With no record at all, getAppDetails is null, the same fallbacks apply and ads count as
        // disabled.
        MyLifecycleAppForPro.preferences.edit().remove("app_details").commit();
        assertNull(MyLifecycleAppForPro.getInstance().getAppDetails());
        assertEquals(3, MyLifecycleAppForPro.getAdThreshold());
        assertEquals(2, MyLifecycleAppForPro.getAdCountLimit());
        assertFalse(MyLifecycleAppForPro.isAdEnabled());
    }

    @Test
    public void countDown_pauseAndResumeKeepRemainingTime() {
        // A one-element array, so the anonymous subclass can change the count.
        final int[] finished = {0};
        CountDownTimerWithPause timer = new CountDownTimerWithPause(5000, 1000, true) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finished[0]++;
            }
        }.create();

        // The timer runs from create, so after 2000 ms 3000 of the 5000 remain.
        advance(2000);
        timer.pause();
        assertEquals(3000, timer.timeLeft());
        // While paused no time is spent, even over ten seconds.
        advance(10000);
        assertEquals(0, finished[0]);

        timer.resume();
        advance(2900);
        assertEquals(0, finished[0]);
        // After resume it finishes between 2900 and 3100 ms, exactly the 3000 left at the pause.
        advance(200);
        assertEquals(1, finished[0]);
    }
}

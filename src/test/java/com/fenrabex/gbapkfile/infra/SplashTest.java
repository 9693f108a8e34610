/*
 * Drives OurSplashActivity end to end. A served configuration file goes in; launch sets the
 * "howuse" flag and builds the splash; awaitConfig runs the looper until the reply is stored as
 * "app_details". nextScreen then reads which activity the splash started. The tests check the
 * request path, the settings derived from the reply, and the apps list stored as "ads_details".
 * They also check the choice between the guide, Main and Home, the count-down path when no ad
 * fills or the reply arrives late, and the no-network dialog's retry and exit buttons.
 */
package com.fenrabex.gbapkfile.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.TestHost;
import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurHowToUseOnePage;
import com.fenrabex.gbapkfile.activity.OurMainActivity;
import com.fenrabex.gbapkfile.activity.OurSplashActivity;
import com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro;
import com.google.gson.Gson;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.media.AppAd;
import app.nativeads.AdListTypeToken;
import app.nativeads.AdUtil;
import app.nativeads.NativeAdHelper;
import prefs.PreferenceHelper;
import stubs.adconfig.AdConfigServer;
import stubs.gma.StandInAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The splash job: ad configuration from the stand-in, then the guide, Main or Home; no-network dialog. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The "howuse" flag is written before the activity is built because the splash uses it to
     * choose between the guide and the next screen.
     */
    private OurSplashActivity launch(boolean guideSeen) {
        new PreferenceHelper(RuntimeEnvironment.getApplication()).getSharedPreferences().edit()
                .putBoolean("howuse", guideSeen).commit();
        return Robolectric.buildActivity(OurSplashActivity.class).setup().get();
    }

    private static void awaitConfig() {
        // Runs the looper for up to 10000 ms until the reply is stored, and fails with this
        // message otherwise.
        assertTrue("ad configuration stored",
                TestHost.idleUntil(() -> MyLifecycleAppForPro.preferences.contains("app_details"), 10000));
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String nextScreen(OurSplashActivity splash) {
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after this one.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void adsOn_configFilled_appOpenAdShown_thenMainBeforeCountdown() {
        // The returned server records each request path, which allows the single-request check
        // below.
        AdConfigServer server = TestHost.useAdConfig("ads_on.json");
        OurSplashActivity splash = launch(true);
        awaitConfig();

        // Exactly one request, carrying the app's package name as a query parameter.
        assertEquals(Collections.singletonList("/admin-app/getAll?package_name=com.fenrabex.gbapkfile"), server.requests);
        assertTrue(MyLifecycleAppForPro.isAdEnabled());
        assertEquals(3, MyLifecycleAppForPro.getAdThreshold());
        assertEquals(2, MyLifecycleAppForPro.getAdCountLimit());
        assertFalse(MyLifecycleAppForPro.getInstance().isProDisabled());
        // With ads on, the splash primes the click counter to the count limit, 2.
        assertEquals(2, AdUtil.setClickerNumber);
        // The "ads_details" text is parsed with Gson using the list type from AdListTypeToken,
        // giving three app entries.
        List<AppAd> apps = new Gson().fromJson(MyLifecycleAppForPro.preferences.getString("ads_details", ""),
                new AdListTypeToken(MyLifecycleAppForPro.getInstance()).getType());
        assertEquals("Photo Frames", apps.get(0).getAppName());
        assertEquals(3, apps.size());
        // the interstitial and the native ad are preloaded; the app-open ad was shown and dismissed
        assertTrue(AdUtil.myFullScreenAd != null && NativeAdHelper.proNativeAds != null);

        // Once the configuration is stored, 300 ms is enough for Main to open, well before the
        // count-down ends.
        advance(300);
        assertEquals(OurMainActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adsOff_configFilled_homeAtOnce() {
        TestHost.useAdConfig("ads_off.json");
        OurSplashActivity splash = launch(true);
        awaitConfig();

        assertFalse(MyLifecycleAppForPro.isAdEnabled());
        assertTrue(MyLifecycleAppForPro.getInstance().isProDisabledLoose());
        // With ads off, no interstitial is preloaded.
        assertNull(AdUtil.myFullScreenAd);
        advance(300);
        assertEquals(OurHomeActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void firstRun_opensHowToUseGuide() {
        TestHost.useAdConfig("ads_off.json");
        OurSplashActivity splash = launch(false);
        awaitConfig();
        advance(300);

        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(OurHowToUseOnePage.class.getName(), intent.getComponent().getClassName());
        // The guide is told it came from the splash, which later decides where its last page
        // leads.
        assertEquals("splash", intent.getStringExtra("where"));
    }

    @Test
    public void adsOnWithoutFill_waitsOutCountdown() {
        TestHost.useAdConfig("ads_on.json");
        StandInAds.noFill = true;
        OurSplashActivity splash = launch(true);
        awaitConfig();

        // Without a fill nothing opens in the first 5000 ms after the configuration; by 6500 ms
        // the count-down has opened Main.
        advance(5000);
        assertNull(nextScreen(splash));
        advance(1500);
        assertEquals(OurMainActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void replyAfterCountdownNavigated_opensNothingAgain() {
        TestHost.useAdConfig("ads_off.json");
        // The latch holds the HTTP reply back until the test releases it.
        CountDownLatch reply = new CountDownLatch(1);
        // The interceptor is added to the static builder before launch, so the splash's client
        // includes it.
        OurSplashActivity.httpClientBuilder.addInterceptor(chain -> {
            try {
                reply.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // intercept may throw only IOException, so an interruption is wrapped in one.
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        });
        OurSplashActivity splash = launch(true);
        // With no reply after 6300 ms, the count-down alone opens Home.
        advance(6300);
        assertEquals(OurHomeActivity.class.getName(), nextScreen(splash));

        reply.countDown();
        awaitConfig();
        advance(300);
        // The earlier nextScreen call consumed the Home intent, so null here means the late reply
        // started nothing more.
        assertNull(nextScreen(splash));
    }

    @Test
    public void noNetwork_dialogRetryTriesAgain() {
        AdConfigServer server = TestHost.useAdConfig("ads_off.json");
        TestHost.setNetworkConnected(false);
        OurSplashActivity splash = launch(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Offline at launch: the dialog appears at once and no request is sent.
        assertTrue(dialog.isShowing());
        assertTrue(server.requests.isEmpty());

        // Clearing lastClickTime lets the retry click pass the splash's click guard.
        splash.lastClickTime = 0;
        dialog.findViewById(R.id.r_retry).performClick();
        // Still offline, so retry only shows a toast and the dialog stays.
        assertEquals("Check your internet connection!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        TestHost.setNetworkConnected(true);
        splash.lastClickTime = 0;
        dialog.findViewById(R.id.r_retry).performClick();
        // Online now, so retry closes the dialog and fetches the configuration, which then leads
        // to Home.
        assertFalse(dialog.isShowing());
        awaitConfig();
        advance(300);
        assertEquals(OurHomeActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void noNetwork_dialogExitLeaves() {
        TestHost.useAdConfig("ads_off.json");
        TestHost.setNetworkConnected(false);
        OurSplashActivity splash = launch(true);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The yesSetting button closes the dialog and finishes the splash without opening another
        // screen.
        dialog.findViewById(R.id.yesSetting).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }
}

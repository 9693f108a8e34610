package com.fenrabex.gbapkfile.nav;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenrabex.gbapkfile.TestHost;
import com.fenrabex.gbapkfile.activity.OurHowToUseOnePage;
import com.fenrabex.gbapkfile.activity.OurHowToUseSecondPage;
import com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Paths;

import app.nativeads.AdUtil;

/** Shared steps of the navigation tests. */
final class Nav {
    private Nav() {
    }

    /**
     * Stores the app's record of a stubs/adconfig fixture ("ads_on" / "ads_off") the way the splash
     * stores the server's answer, with the given main-screen flag, and resets the ad state the
     * process keeps in statics.
     */
    static void config(String fixture, String mainScreenFlag) throws Exception {
        // The fixture's top-level object is keyed by package name; only that record is stored.
        JsonObject record = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/adconfig/" + fixture + ".json")), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("com.fenrabex.gbapkfile");
        JsonObject appDetail = record.getAsJsonObject("appdetail");
        // The given flag replaces whatever mainScreenFlag the fixture holds.
        appDetail.addProperty("mainScreenFlag", mainScreenFlag);
        // commit writes synchronously, so an activity built right after this call reads the new
        // values.
        MyLifecycleAppForPro.preferences.edit()
                .putString("app_details", appDetail.toString())
                .putString("ads_details", record.get("adsdetail").toString())
                .commit();
        // Ad and how-to-page state lives in statics that outlive a single test, so it is cleared
        // on every configuration.
        TestHost.resetAds();
        OurHowToUseOnePage.instance = null;
        OurHowToUseSecondPage.instance = null;
    }

    /** Clicks a view of the activity, as a user would after the ad debounce has passed. */
    static void click(Activity activity, int id) {
        // Zeroing the last click time keeps the ad debounce from dropping clicks that follow each
        // other closely.
        AdUtil.getInstance().mLastClickTime = 0;
        activity.findViewById(id).performClick();
        // Runs the work the click posted, so any start it makes has already happened on return.
        TestHost.idle();
    }

    /** The activity the given one started last (null if none), consumed. */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Class name of the next started activity; null when none was started or the intent names no
     * component, such as a chooser.
     */
    static String nextClass(Activity activity) {
        Intent intent = next(activity);
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}

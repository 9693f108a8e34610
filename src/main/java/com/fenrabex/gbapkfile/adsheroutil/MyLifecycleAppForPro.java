/*
 * Application class that starts the ad SDK and preferences, tracks the current activity and
 * whether the app is in the foreground, and reads ad settings from JSON stored in preferences.
 * When the whole process comes to the foreground, ON_START triggers an app-open ad through
 * AdStateHolder. Activity callbacks keep AdStateHolder.runningActivity and the aBoolean resumed
 * flag current, and stop AdUtil's timer and progress dialog on pause. The static getters parse
 * string fields of the stored allAdInfoModel and fall back to fixed defaults when the model, the
 * field or the number is missing or bad. onCreate must run before getInstance or preferences is
 * used, because it fills both static fields.
 */
package com.fenrabex.gbapkfile.adsheroutil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.nativeads.AdUtil;

import com.fenrabex.gbapkfile.activity.OurSplashActivity;
import com.fenrabex.gbapkfile.model.allAdInfoModel;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;

public class MyLifecycleAppForPro extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Chooses between the two show paths in onStart and in AdStateHolder's load handling.
     */
    public static boolean isSpFindingNot = true;
    private static MyLifecycleAppForPro myLifecycleAppForPro;


    /**
     * Preference key whose value is the allAdInfoModel JSON read by getAppDetails.
     */
    private static final String PREF_APP_DETAILS = "app_details";


    private static final String PREF_ADS_DETAILS = "ads_details";

    /**
     * True after onActivityResumed and false after onActivityPaused; AdStateHolder shows a freshly
     * loaded ad only while this is true.
     */
    public static boolean aBoolean = true;

    public static AdStateHolder appOpenForPro;

    public static SharedPreferences preferences;


    /**
     * Returns 3 when the details, the field or its text is missing. A non-numeric value such as
     * "abc" throws NumberFormatException, which is caught and also gives 3.
     */
    public static int getAdThreshold() {
        try {
            allAdInfoModel adInfoModel = getInstance().getAppDetails();
            if (adInfoModel != null) {
                if (adInfoModel.getAdThreshold() != null) {
                    if (!TextUtils.isEmpty(adInfoModel.getAdThreshold())) {
                        return Integer.valueOf(adInfoModel.getAdThreshold());
                    } else {
                        return 3;
                    }
                } else {
                    return 3;
                }
            } else {
                return 3;
            }
        } catch (Exception e) {
            return 3;
        }
    }

    /**
     * Same parsing as getAdThreshold, with a default of 2.
     */
    public static int getAdCountLimit() {
        try {
            allAdInfoModel adInfoModel = getInstance().getAppDetails();
            if (adInfoModel != null) {
                if (adInfoModel.getAdCountLimit() != null) {
                    if (!TextUtils.isEmpty(adInfoModel.getAdCountLimit())) {
                        return Integer.valueOf(adInfoModel.getAdCountLimit());
                    } else {
                        return 2;
                    }
                } else {
                    return 2;
                }
            } else {
                return 2;
            }
        } catch (Exception e) {
            return 2;
        }
    }

    /**
     * Enabled only when globalAdStatus parses to exactly 1. Null details or a null or non-numeric
     * status throw inside the try and yield false.
     */
    public static boolean isAdEnabled() {
        try {
            allAdInfoModel adDetailModel = getInstance().getAppDetails();
            int globalOnOf = Integer.parseInt(adDetailModel.getGlobalAdStatus());
            if (globalOnOf == 1) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * The how-to-use guide is always on; the "howuse" preference limits it to the first run.
     */
    public static boolean isHowToUseEnabled() {
        return true;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so that getInstance and preferences are ready before any callback registered
        // below can use them.
        myLifecycleAppForPro = this;
        preferences = getApplicationContext().getSharedPreferences("MyAdsPrefs", 0);

        // initializes the Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });


        // Turns on every StrictMode check for the main thread and for the VM.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .build());

        // Activity callbacks keep runningActivity and aBoolean current; the process observer makes
        // onStart run when the app comes to the foreground.
        registerActivityLifecycleCallbacks(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Runs once per move of the whole app to the foreground, not once per activity, and is skipped
     * while AdUtil.largeActive is true.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart()
    {
        if (!AdUtil.largeActive) {
            if (isSpFindingNot) {
                // Takes the full showAppOpenAd path, which can also start a load on a miss; the
                // callback does nothing.
                AdStateHolder.showAppOpenAd(new MyLifecycleAppForPro.OpenAppCallback() {
                    @Override
                    public void onAdFinished()
                    {

                    }
                });

            } else {
                try {
                    // Shows only when ads are on and an ad is already fresh, and then moves the
                    // splash on; no load starts from here.
                    if (!MyLifecycleAppForPro.getInstance().isProDisabled() && AdStateHolder.isAdAvailable()) {
                        MyLifecycleAppForPro.OpenAppCallback callback = new MyLifecycleAppForPro.OpenAppCallback() {
                            @Override
                            public void onAdFinished()
                            {
                                try {
                                    OurSplashActivity.instance.openNextScreen();
                                } catch (Exception e) {
                                }
                            }
                        };
                        AdStateHolder.showAppOpenAd(callback);
                    }
                } catch (Exception ignored) {

                }

            }
        }
    }

    public static MyLifecycleAppForPro getInstance() {
        return myLifecycleAppForPro;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that secondary dex files are loaded before onCreate
        // runs.
        androidx.multidex.MultiDex.install(this);
    }


    /**
     * Parses the JSON again on every call. A parse error, or preferences still null before
     * onCreate, returns null through the catch.
     */
    public allAdInfoModel getAppDetails() {

        try {
            return new Gson().fromJson(preferences.getString(PREF_APP_DETAILS, ""), allAdInfoModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Ads count as on only when proStatus equals "1" in any letter case and appOpenAdId is
     * non-empty. Each check calls getAppDetails again, so the JSON is parsed up to seven times.
     */
    public boolean isProDisabled() {

        if (getAppDetails() == null) {
            return true;
        } else if (getAppDetails().getProStatus() == null) {
            return true;
        } else if (TextUtils.isEmpty(getAppDetails().getProStatus())) {
            return true;
        } else if (getAppDetails().getProStatus().equals("")) {
            return true;
        } else if (!getAppDetails().getProStatus().equalsIgnoreCase("1")) {
            return true;
        } else if (getAppDetails().getAppOpenAdId() == null) {
            return true;
        } else if (TextUtils.isEmpty(getAppDetails().getAppOpenAdId())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same checks as isProDisabled but without the app-open ad id, so an empty id still counts as
     * enabled here.
     */
    public boolean isProDisabledLoose() {

        if (getAppDetails() == null) {
            return true;
        } else if (getAppDetails().getProStatus() == null) {
            return true;
        } else if (TextUtils.isEmpty(getAppDetails().getProStatus())) {
            return true;
        } else if (!getAppDetails().getProStatus().equalsIgnoreCase("1")) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AdStateHolder.runningActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the one held, not when another is in front.
        if (AdStateHolder.runningActivity == activity) AdStateHolder.runningActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Marks the app as not resumed, then stops AdUtil's timer and dismisses its progress
        // dialog, ignoring any failure.
        aBoolean = false;
        try {
            if (AdUtil.getInstance().timerWithPause != null) {
                AdUtil.getInstance().timerWithPause.pause();
                AdUtil.getInstance().timerWithPause.cancel();
            }
        } catch (Exception ex) {
        }
        try {
            if (AdUtil.getInstance().progressD != null) {
                AdUtil.getInstance().dismissProgress();
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        aBoolean = true;
        AdStateHolder.runningActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AdStateHolder.runningActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    /**
     * AdStateHolder.showAppOpenAd calls this when a show attempt ends, whether or not an ad was
     * shown.
     */
    public interface OpenAppCallback {
        void onAdFinished();
    }
}

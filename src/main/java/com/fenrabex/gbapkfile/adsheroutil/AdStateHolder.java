/*
 * Keeps the app-open ad state in static fields and runs its load-and-show cycle. loadAppOpenAd
 * shows an ad that is already held and still fresh. Otherwise it requests a new one, whose load
 * callback stores the ad with its timestamp and may show it at once. showAppOpenAd checks, in
 * order, a one-shot skip flag, the pro switch, an ad already on screen and ad freshness, then
 * shows the ad on runningActivity. After a dismissal or a failure it drops the ad and loads the
 * next one. Every path except the ad-already-on-screen one calls the caller's onAdFinished, so the
 * caller's flow continues.
 */
package com.fenrabex.gbapkfile.adsheroutil;

import android.app.Activity;

import app.nativeads.AdUtil;

import com.fenrabex.gbapkfile.activity.OurSplashActivity;

import java.util.Date;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AdStateHolder {
    /**
     * One-shot switch: the first time showAppOpenAd finds no fresh ad, it clears this and starts a
     * load. Later misses only go through the openAppNumber counter.
     */
    public static boolean appOpenDigsSplashWithout = true;

    /**
     * Counts misses in showAppOpenAd while isSpFindingNot is true, and a load starts when it
     * reaches 3. It is reset to 0 after a successful load and after a show.
     */
    public static int openAppNumber = 0;
    /**
     * Set just before show() and cleared on dismissal, on a failure to show or on an exception.
     * While it is true, showAppOpenAd returns without calling its callback.
     */
    public static boolean isShowingAppNow = false;
    public static MyLifecycleAppForPro myObserveInstance;
    /**
     * The loaded ad; it is set back to null once it has been shown or has failed to show.
     */
    private static AppOpenAd openAppIts;
    private static long loadTime;
    /**
     * Kept current by the activity callbacks in MyLifecycleAppForPro; the ad is shown on this
     * activity.
     */
    public static Activity runningActivity = null;
    private static AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback;
    /**
     * When true, the next showAppOpenAd skips the ad once: it resets the flag and calls
     * onAdFinished.
     */
    public static boolean notOpenApp = false;

    /**
     * For example, an ad loaded at time t is available at t + 3 h but not at t + 5 h, even though
     * openAppIts is still set.
     */
    public static boolean isAdAvailable() {
        long hoursUpto = 14400000L; // 4 hours
        return openAppIts != null && (new Date().getTime() - AdStateHolder.loadTime < hoursUpto);

    }

    public static void loadAppOpenAd() {
        if(myObserveInstance == null)
            myObserveInstance =  MyLifecycleAppForPro.getInstance();
        // A fresh ad is never reloaded. If isSpFindingNot is false it is shown right away instead:
        // the splash is aborted first, and the splash moves on when the ad finishes.
        if (isAdAvailable()) {
            if(!MyLifecycleAppForPro.isSpFindingNot) {
                try {
                    // The splash instance may be null; the exception is swallowed so that the show
                    // still goes ahead.
                    OurSplashActivity.instance.abortSplash();
                } catch (Exception ignored) {
                }
                // Cleared so that showAppOpenAd does not skip this ad.
                AdStateHolder.notOpenApp = false;
                AdStateHolder.showAppOpenAd(new MyLifecycleAppForPro.OpenAppCallback() {
                    @Override
                    public void onAdFinished() {
                        try {
                            OurSplashActivity.instance.openNextScreen();
                        } catch (Exception e) {
                        }
                    }
                });

            }
            return;
        } // don't load again. it is not required.

        appOpenAdLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                setAppOpenAd(ad);
                setLoadTime(new Date().getTime());

                openAppNumber = 0;

              // A freshly loaded ad is shown at once only when isSpFindingNot is false and an
              // activity is resumed (aBoolean). Otherwise it waits for a later showAppOpenAd call.
              if(!MyLifecycleAppForPro.isSpFindingNot  &&  MyLifecycleAppForPro.aBoolean) {
                  try {
                      OurSplashActivity.instance.abortSplash();
                  } catch (Exception ignored) {

                  }
                  AdStateHolder.notOpenApp = false;
                showAppOpenAd(new AppOpenCallbackAdapter(this));
              }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
                // Raises the counter from 0 to 1 only. After a failed load, two more misses
                // (1→2→3) start the next load.
                if (openAppNumber == 0)
                    openAppNumber++;
            }

        };

        // Any exception here is swallowed, for example when getAppDetails returns null; no ad is
        // held in that case.
        try {
            AdRequest request = new AdRequest.Builder().build();

            AppOpenAd.load(MyLifecycleAppForPro.getInstance(), MyLifecycleAppForPro.getInstance().getAppDetails().getAppOpenAdId().toString(), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenAdLoadCallback);
        } catch (Exception ignored) {
        }


    }

    public AdStateHolder(MyLifecycleAppForPro myObserver) {
        this.myObserveInstance = myObserver;
    }

    public static AppOpenAd setAppOpenAd(AppOpenAd appOpenAd) {
        openAppIts = appOpenAd;
        return openAppIts;
    }

    public static long setLoadTime(long loadTime) {
        AdStateHolder.loadTime = loadTime;
        return loadTime;
    }


    public static void showAppOpenAd(final MyLifecycleAppForPro.OpenAppCallback clickOpenApp) {
        // show the app open ad.
        try {
            if(notOpenApp)
            {
                notOpenApp = false;
                clickOpenApp.onAdFinished();
                return;
            }

            // Ads are off: the caller finishes at once, and nothing is shown or loaded.
            if(!MyLifecycleAppForPro.getInstance().isProDisabled()) {
            } else {
                clickOpenApp.onAdFinished();
                return;
            }

            if (isShowingAppNow) {
                return;
            }

            if (!isAdAvailable()) {

                // The first miss starts a load. Later misses count only while isSpFindingNot is
                // true: starting from 0, the third call brings the counter to 3, resets it and
                // loads.
                if (appOpenDigsSplashWithout)
                {
                    AdUtil.getInstance();
                    appOpenDigsSplashWithout = false;
                    loadAppOpenAd();
                } else if (MyLifecycleAppForPro.isSpFindingNot) {
                    if (++openAppNumber >= 3)
                    {
                        openAppNumber = 0;
                        loadAppOpenAd();
                    }
                }

                clickOpenApp.onAdFinished();
                return;

            }

            // Set before show() so that a second call made while the ad is opening returns early.
            AdStateHolder.isShowingAppNow = true;

            openAppIts.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    AdStateHolder.isShowingAppNow = true;
                    try {
                        OurSplashActivity.instance.abortSplash();
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {

                    // Clearing the spent ad makes isAdAvailable false, so the loadAppOpenAd below
                    // requests a new ad instead of reshowing this one.
                    setAppOpenAd(null);
                    AdStateHolder.isShowingAppNow = false;
                    clickOpenApp.onAdFinished();

                    AdStateHolder.loadAppOpenAd();

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                    // Drops the ad that failed to show and requests a fresh one.
                    setAppOpenAd(null);
                    AdStateHolder.isShowingAppNow = false;

                    clickOpenApp.onAdFinished();
                    AdStateHolder.loadAppOpenAd();
                }
            });
            openAppIts.show(AdStateHolder.runningActivity);
            openAppNumber = 0;


        } catch (Exception ex) {
            // A show that throws still ends: the flag is cleared and the flow goes on.
            AdStateHolder.isShowingAppNow = false;
            clickOpenApp.onAdFinished();
        }
    }

}

package com.fenrabex.gbapkfile.adsheroutil;

import android.app.Activity;

import app.nativeads.AdUtil;

import com.fenrabex.gbapkfile.activity.OurSplashActivity;

import java.util.Date;

import t3.e_2;
import t3.i_2;
import t3.j_2;

// v3.a_2 stores an AppOpenAd.
public class AdStateHolder {
    /**
     * True until the first show attempt finds no ad. That attempt starts the first load.
     */
    public static boolean appOpenDigsSplashWithout = true;

    /**
     * Counts show attempts made without an ad. A failed load sets it to 1, so the second attempt
     * after that reaches 3 and reloads. A successful load or a show resets it to 0.
     */
    public static int openAppNumber = 0;
    public static boolean isShowingAppNow = false;
    public static MyLifecycleAppForPro myObserveInstance;
    private static v3.a_2 openAppIts;
    private static long loadTime;
    public static Activity runningActivity = null;
    private static v3.a_2.a_3 appOpenAdLoadCallback;
    public static boolean notOpenApp = false;

    public static boolean isAdAvailable() {
        // An ad stays usable for 4 hours (14,400,000 ms) after loadTime.
        long hoursUpto = 14400000L; // 4 hours
        return openAppIts != null && (new Date().getTime() - AdStateHolder.loadTime < hoursUpto);

    }

    public static void loadAppOpenAd() {
        if(myObserveInstance == null)
            myObserveInstance =  MyLifecycleAppForPro.getInstance();
        // A cached ad is never reloaded. In the splash flow it is shown right away instead.
        if (isAdAvailable()) {
            if(!MyLifecycleAppForPro.isSpFindingNot) {
                try {
                    OurSplashActivity.instance.abortSplash();
                } catch (Exception ignored) {
                }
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

        appOpenAdLoadCallback = new v3.a_2.a_3() {

            @Override
            public void b(Object ad) {
                setAppOpenAd((v3.a_2) ad);
                setLoadTime(new Date().getTime());

                openAppNumber = 0;

              // Shown at once only in the splash flow and while an activity is resumed.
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
            public void a(j_2 loadAdError)
            {
                if (openAppNumber == 0)
                    openAppNumber++;
            }

        };

        try {
            e_2.a_2 builder = new e_2.a_2(); // Builder
            e_2 request = new e_2(builder);

            // Null details or a null ad id throw here, and the load is skipped.
            v3.a_2.a(MyLifecycleAppForPro.getInstance(), MyLifecycleAppForPro.getInstance().getAppDetails().getAppOpenAdId().toString(), request, 1, appOpenAdLoadCallback);
        } catch (Exception ignored) {
        }


    }

    public AdStateHolder(MyLifecycleAppForPro myObserver) {
        // Writes the static field, so every instance shares one value.
        this.myObserveInstance = myObserver;
    }

    public static v3.a_2 setAppOpenAd(v3.a_2 appOpenAd) {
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
            // Suppresses exactly one show, then clears itself.
            if(notOpenApp)
            {
                notOpenApp = false;
                clickOpenApp.onAdFinished();
                return;
            }

            // When pro is disabled, the callback runs at once and nothing is shown.
            if(!MyLifecycleAppForPro.getInstance().isProDisabled()) {
            } else {
                clickOpenApp.onAdFinished();
                return;
            }

            // Returns without calling the callback while another show is in progress.
            if (isShowingAppNow) {
                return;
            }

            if (!isAdAvailable()) {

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

            // Set before showing so re-entrant calls return early.
            AdStateHolder.isShowingAppNow = true;

            openAppIts.b(new i_2() {
                @Override
                public void c() {
                    AdStateHolder.isShowingAppNow = true;
                    try {
                        OurSplashActivity.instance.abortSplash();
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void a() {

                    // Drops the used ad and requests a fresh one.
                    setAppOpenAd(null);
                    AdStateHolder.isShowingAppNow = false;
                    clickOpenApp.onAdFinished();

                    AdStateHolder.loadAppOpenAd();

                }

                @Override
                public void b(t3.a_2 adError) {

                    // This path leaves openAppIts set, so it counts as available until it expires.
                    AdStateHolder.isShowingAppNow = false;

                    clickOpenApp.onAdFinished();
                }
            });
            openAppIts.c(AdStateHolder.runningActivity);
            openAppNumber = 0;


        } catch (Exception ex) {

        }
    }

}

/*
 * Decides, per user action, whether an interstitial ad is shown before control returns to the
 * caller through a ResultCallback given an empty string. requestAd is the entry point: it drops
 * taps within 700 ms of the last one, then calls back at once when the remote ad config is off or
 * incomplete, the network is down or the every-n-th counter says skip, and otherwise calls showAd.
 * showAd shows an ad that is already loaded, or starts loadFullScreenAd and waits up to five
 * seconds behind a dim loading dialog. The loaded ad, the load-in-flight flag and the counter are
 * static; FullScreenAdListener clears the ad and fires the pending callback.
 */
package app.nativeads;


import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.adsheroutil.AdStateHolder;
import com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro;
import com.fenrabex.gbapkfile.dhacommn.CountDownTimerWithPause;
import com.fenrabex.gbapkfile.model.allAdInfoModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import callbacks.ResultCallback;

public class AdUtil {

    public static AdUtil myAdUtil;
    /**
     * Time of the last accepted request, also refreshed by every countdown tick and by onFinish,
     * so requestAd ignores calls during the wait and for 700 ms after it.
     */
    public long mLastClickTime;
    /**
     * Callback of the latest accepted request; the paths that end a request invoke it with an
     * empty string, and several of them null it afterwards.
     */
    public ResultCallback deactiveCallback;
    private long CLICK_TIME_INTERVAL = 700;
    /**
     * A loaded interstitial that has not been shown yet; the load callback sets it, and a failed
     * load, dismissal or failure to show clears it.
     */
    public static InterstitialAd myFullScreenAd;
    public static boolean largeActive;
    /**
     * True while a load started by loadFullScreenAd is in flight, so a second call returns without
     * starting another load.
     */
    public static boolean bigPreviewing;
    /**
     * Position in the every-n-th cycle, compared with MyLifecycleAppForPro.getAdThreshold() in
     * requestAd.
     */
    public static int setClickerNumber;

    public CountDownTimerWithPause timerWithPause;
    public Dialog progressD;

    /**
     * Shows the ad at once if one is loaded; otherwise starts a load and waits for it behind a
     * loading dialog.
     */
    public void showAd(Activity activity) {

        if (myFullScreenAd != null) {
            myFullScreenAd.show(activity);
        } else {

            // Stops a countdown left from an earlier call, so two timers cannot both show the ad
            // or both fire the callback.
            try {
                if (timerWithPause != null) {
                    timerWithPause.pause();
                    timerWithPause.cancel();
                }
            } catch (Exception ignored) {
            }

            if (myFullScreenAd == null) {
                loadFullScreenAd(activity);
            }

            // The old dialog must be dismissed before progressD is replaced, or it would stay on
            // screen with no reference left to dismiss it.
            dismissProgress();

            progressD = new Dialog(activity);
            progressD.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressD.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressD.setContentView(R.layout.dialog_loading);
            progressD.setCancelable(false);
            final Window window = progressD.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            progressD.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.82f);
            window.setAttributes(wlp);
            try {
                // Showing a dialog on a finishing activity can throw a window token error, so it
                // is skipped there and any exception is swallowed.
                if (!activity.isFinishing())
                    progressD.show();
            } catch (Exception ignored) {
            }
            // Waits up to five seconds for the full-screen ad to become available
            timerWithPause = new CountDownTimerWithPause(5000, 1000, true) {
                @Override
                public void onTick(long l) {
                    mLastClickTime = System.currentTimeMillis();
                    // While another full-screen ad is showing, a tick only refreshes the
                    // timestamp.
                    if (AdStateHolder.isShowingAppNow) {
                        return;
                    }

                    // The ad arrived during the wait: the countdown is stopped and the ad is shown
                    // at once, instead of after the full five seconds.
                    if (myFullScreenAd != null) {

                        try {
                            if (timerWithPause != null) {
                                timerWithPause.pause();
                                timerWithPause.cancel();
                            }
                        } catch (Exception ignored) {
                        }
                        dismissProgress();
                        myFullScreenAd.show(activity);
                    }
                }

                @Override
                public void onFinish() {
                    mLastClickTime = System.currentTimeMillis();
                    // The dialog is dismissed before the isShowingAppNow check, so it closes even
                    // when nothing else happens.
                    dismissProgress();
                    if (AdStateHolder.isShowingAppNow) {
                        return;
                    }

                    if (myFullScreenAd != null) {
                        myFullScreenAd.show(activity);
                    } else {

                        // The counter is set to the threshold, so the next accepted request takes
                        // the show branch: with a threshold of 3 the counter becomes 3, matches,
                        // is reset to 1 and showAd runs.
                        setClickerNumber = MyLifecycleAppForPro.getAdThreshold();
                        if (deactiveCallback != null) {
                            deactiveCallback.onResult("");
                            deactiveCallback = null;
                        }
                    }
                }
            }.create();
        }
    }

    /**
     * A load starts only when no ad is held and the config has a non-empty full-screen ID and an
     * ad status equal to "1", ignoring case.
     */
    public void loadFullScreenAd(final Activity activity) {
        if (bigPreviewing) {
            return;
        }
        // The flag is set before any check; it is cleared further down when no load starts, or in
        // a load callback when one does.
        bigPreviewing = true;
        try {
            allAdInfoModel fullScreenAdModel = MyLifecycleAppForPro.getInstance().getAppDetails();

            if (fullScreenAdModel != null && myFullScreenAd == null) {
                if (fullScreenAdModel.getFullScreenAdId() != null && !TextUtils.isEmpty(fullScreenAdModel.getFullScreenAdId())
                        && fullScreenAdModel.getAdStatus() != null
                        && !TextUtils.isEmpty(fullScreenAdModel.getAdStatus()) && fullScreenAdModel.getAdStatus().equalsIgnoreCase("1")) {

                    AdRequest adRequest = new AdRequest.Builder().build();


                    InterstitialAd.load(activity, fullScreenAdModel.getFullScreenAdId(), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd o) {
                            bigPreviewing = false;
                            myFullScreenAd = o;
                            o.setFullScreenContentCallback(new FullScreenAdListener(AdUtil.this));
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            myFullScreenAd = null;
                            bigPreviewing = false;
                        }
                    });
                    // Returning here leaves bigPreviewing true until onAdLoaded or
                    // onAdFailedToLoad clears it.
                    return;
                } else {
                    myFullScreenAd = null;
                }
            }
            bigPreviewing = false;
        } catch (Exception e) {
        }
    }

    /**
     * Debounces, stores the callback, then either calls it back at once or hands over to showAd.
     */
    public void requestAd(final Activity activity, ResultCallback callback) {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;

        // With the last accepted request at 10,000 ms, a call at 10,500 ms is 500 ms later, less
        // than 700, so it returns without storing or calling its callback.
        if (elapsedTime < CLICK_TIME_INTERVAL) {
            return;
        }
        mLastClickTime = currentClickTime;

        // The callback is stored before the isShowingAppNow check, so a request that returns there
        // leaves it pending for a later path.
        deactiveCallback = callback;
        if (AdStateHolder.isShowingAppNow) {
            return;
        }

        // True when the config is missing, its status is empty or is not "1", or its full-screen
        // ID is missing or empty.
        boolean model = MyLifecycleAppForPro.getInstance().getAppDetails() == null ||
                MyLifecycleAppForPro.getInstance().getAppDetails().getAdStatus() == null ||
                TextUtils.isEmpty(MyLifecycleAppForPro.getInstance().getAppDetails().getAdStatus()) ||
                !MyLifecycleAppForPro.getInstance().getAppDetails().getAdStatus().equalsIgnoreCase("1") || MyLifecycleAppForPro.getInstance().getAppDetails().getFullScreenAdId() == null || TextUtils.isEmpty(MyLifecycleAppForPro.getInstance().getAppDetails().getFullScreenAdId());

        if (model) {
            deactiveCallback.onResult("");
        } else {
            // If the connectivity lookup throws, this stays false and the request is called back
            // without an ad.
            boolean internetAvailable = false;
            try {
                ConnectivityManager mConnectivityManager;
                mConnectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (mNetworkInfo != null) {
                    if (mNetworkInfo.isConnectedOrConnecting()) {
                        internetAvailable = true;
                    }
                } else {
                    internetAvailable = false;
                }
            } catch (Exception ignored) {
            }
            if (internetAvailable) {
                // Only every n-th request shows the ad; the others go straight to the callback
                int requiredClickNumber = MyLifecycleAppForPro.getAdThreshold();
                // With a threshold of 3 and the counter at 1, two requests are called back (the
                // counter goes to 2, then 3) and the third resets it to 1 and shows the ad; a
                // threshold of 1 or less shows the ad on every request.
                if (requiredClickNumber > 1) {
                    if (requiredClickNumber != setClickerNumber) {
                        if (deactiveCallback != null) {
                            deactiveCallback.onResult("");
                            deactiveCallback = null;
                        }
                        setClickerNumber++;
                        return;
                    }
                    setClickerNumber = 1;
                }
                showAd(activity);

            } else {
                deactiveCallback.onResult("");
            }
        }

    }

    /**
     * Creates the shared instance on first call; its instance fields, such as the pending callback
     * and the dialog, are shared through it.
     */
    public static AdUtil getInstance() {
        if (myAdUtil == null) {
            myAdUtil = new AdUtil();
        }
        return myAdUtil;
    }

    /**
     * Exceptions from dismissing, for example after the activity is gone, are ignored.
     */
    public void dismissProgress() {
        try {
            if (progressD != null && progressD.isShowing()) {
                progressD.dismiss();
            }
        } catch (Exception ignored) {
        }
    }


}

/*
 * Runs the launch screen: when a network is available it starts two things at once, a 6-second
 * pausable countdown and a Retrofit request for this package's ad configuration. Every outcome of
 * the request (success, error status or failure) goes to showSplashAd, which either starts ad
 * loading when the ad status is "1" or opens the next screen at once.
 * MyLifecycleAppForPro.isSpFindingNot is the shared "splash has moved on" flag. openNextScreen,
 * abortSplash and onDestroy set it, and onCreate, startCountdown and a retry clear it, so a late
 * reply or timer cannot navigate twice. Without a network, or when the countdown ends offline, a
 * non-cancelable dialog offers retry or exit.
 */
package com.fenrabex.gbapkfile.activity;


import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.media.AdsHolder;
import app.media.AppAd;
import app.nativeads.AdUtil;
import app.nativeads.NativeAdHelper;

import prefs.PreferenceHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.adsheroutil.AdStateHolder;
import com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro;
import com.fenrabex.gbapkfile.dhacommn.CountDownTimerWithPause;
import com.fenrabex.gbapkfile.interfaces.ApiCommonInterface;
import com.fenrabex.gbapkfile.model.allAdInfoModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OurSplashActivity extends AppCompatActivity {
    public Dialog internetDialog;
    public LottieAnimationView startButton;
    public MyLifecycleAppForPro appLifecycle;
    public PreferenceHelper preferenceHelper;
    /**
     * Starts at construction time, so a retry tap within 1200 ms of the activity being built is
     * ignored, just like a repeated tap.
     */
    public long lastClickTime;
    /**
     * Static, so it outlives the instance that created it; every method that replaces or stops it
     * pauses and cancels the old one first, keeping a single countdown alive.
     */
    public static CountDownTimerWithPause countDownTimer;

    public static Retrofit retrofit;
    /**
     * Builds the Retrofit singleton lazily on first use, with the static Gson, client builder and
     * base URL; once built, later changes to those static fields have no effect on it.
     */
    public static Retrofit getRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addInterceptor(loggingInterceptor);
        if (retrofit == null) {
            // Callbacks run on the main thread, as Retrofit's own executor does on a device.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // Retrofit resolves the interface's relative paths against the base URL, which it
            // requires to end with a slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClientBuilder.build())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to that activity, so a
     * destroyed older splash cannot null out a newer one.
     */
    public static OurSplashActivity instance;
    // Gson instance used by the Retrofit converter
    public static Gson gson = new GsonBuilder().setLenient().create();

    public static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
    public static String baseUrl = "https://203.0.113.10/admin-app/";
    /**
     * Guards the full-screen and native ad loads; this file only ever sets it to true, so later
     * splash instances in the same process skip those loads.
     */
    public static boolean adFlowStarted = false;

    public OurSplashActivity() {
        this.appLifecycle = MyLifecycleAppForPro.getInstance();
        lastClickTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These flags are reset before anything else so that a fresh splash starts in the "not
        // moved on" state.
        MyLifecycleAppForPro.isSpFindingNot=false;
        AdStateHolder.appOpenDigsSplashWithout = false;
        NativeAdHelper.flagFromWithoutSplashNative = false;
        super.onCreate(savedInstanceState);
        // If the launcher starts this activity while the task already has activities beneath it,
        // finishing returns the user to the existing task instead of stacking a second splash.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && intent.getAction() != null
                    && intent.getAction().equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_our_splash2);
        preferenceHelper = new PreferenceHelper(this);
        startButton = findViewById(R.id.btn_our_start);
        instance = this;

        // The request and the countdown race: a non-ad reply can open the next screen before the 6
        // s elapse, otherwise the timer does.
        if (isNetworkAvailable()) {
            fetchAdInfo();
            startCountdown();
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Replaces the app-open ad holder on every call. With ad status "1" it loads the app-open ad
     * only when its ID is non-empty, copies the click limit, and starts the full-screen and native
     * loads once, leaving navigation to the countdown. For example, status "0" or a missing
     * configuration opens the next screen right away, unless the splash has already moved on.
     */
    public static void showSplashAd(OurSplashActivity splashActivity) {
        MyLifecycleAppForPro.appOpenForPro = new AdStateHolder(splashActivity.appLifecycle);
        try {
            allAdInfoModel adInfo = MyLifecycleAppForPro.getInstance().getAppDetails();
            if (adInfo != null && adInfo.getAdStatus() != null && !TextUtils.isEmpty(adInfo.getAdStatus())
                    && adInfo.getAdStatus().equalsIgnoreCase("1")) {

                if (adInfo.getAppOpenAdId() != null && !TextUtils.isEmpty(adInfo.getAppOpenAdId())) {
                    if (MyLifecycleAppForPro.appOpenForPro != null)
                        AdStateHolder.loadAppOpenAd();
                }

                // The click limit is copied before the full-screen load starts, so that load sees
                // the current limit.
                AdUtil.setClickerNumber = MyLifecycleAppForPro.getAdCountLimit();
                if (adFlowStarted == false) {
                    adFlowStarted = true;
                    NativeAdHelper.flagFromWithoutSplashNative = false;
                    AdUtil.getInstance().loadFullScreenAd(splashActivity);
                    NativeAdHelper.loadProNativeAd(splashActivity);
                }
            } else if (!MyLifecycleAppForPro.isSpFindingNot) {
                splashActivity.openNextScreen();
            }
        } catch (Exception e) {
            // A reply that comes after the splash has moved on (countdown or ad) opens nothing again.
            if (!MyLifecycleAppForPro.isSpFindingNot) splashActivity.openNextScreen();
        }
    }

    /**
     * A connecting network counts as available; any exception while querying the service is
     * treated as offline.
     */
    public final boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Stops the splash without navigating: it marks it as moved on, kills the timer, hides the
     * start button and closes the dialog.
     */
    public void abortSplash() {
        MyLifecycleAppForPro.isSpFindingNot=true;
        try {
            if (countDownTimer != null) {
                countDownTimer.pause();
                countDownTimer.cancel();
            }
        } catch (Exception ignored) {
        }
        startButton.setVisibility(View.GONE);
        dismissDialog();
    }

    /**
     * Back presses are swallowed without calling super, so the user cannot leave the splash while
     * it waits.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Each call builds a new dialog and stores it in internetDialog. It cannot be cancelled by
     * touch or back, fills the width, sits centered, and dims the screen behind it to 0.82.
     */
    public void showNoInternetDialog() {
        internetDialog = new Dialog(this);
        internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        internetDialog.setContentView(R.layout.app_internet_dialog);
        internetDialog.setCancelable(false);
        Window window = internetDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.82f);
        window.setAttributes(layoutParams);
        RelativeLayout btn_yes = internetDialog.findViewById(R.id.yesSetting);
        RelativeLayout r_retry = internetDialog.findViewById(R.id.r_retry);

        // The countdown is stopped so that its onFinish cannot open the next screen or stack
        // another dialog while this one is shown.
        try {
            if (countDownTimer != null) {
                countDownTimer.pause();
                countDownTimer.cancel();
            }
        } catch (Exception ignored) {
        }

        btn_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                internetDialog.dismiss();
                // Exit closes every activity in this task, not just the splash.
                finishAffinity();
            }
        });

        r_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long now = System.currentTimeMillis();
                // Debounce: with lastClickTime at 4000 ms, a tap at 5000 ms gives a difference of
                // 1000, which is under 1200, so it is dropped without updating the timestamp.
                if (now - lastClickTime < 1200) {
                    return;
                }
                lastClickTime = now;

                try {
                    if (countDownTimer != null) {
                        countDownTimer.pause();
                        countDownTimer.cancel();
                    }
                } catch (Exception ignored) {
                }

                if (isNetworkAvailable()) {
                    // The flag is cleared before the new request so that its reply is allowed to
                    // navigate again.
                    MyLifecycleAppForPro.isSpFindingNot=false;
                    dismissDialog();
                    fetchAdInfo();
                    startCountdown();
                } else {
                    Toast.makeText(OurSplashActivity.this, "Check your internet connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        try {
            // Showing a dialog on a finishing activity throws, so it is only shown while the
            // activity is alive, and any error is swallowed.
            if (!OurSplashActivity.this.isFinishing()) {
                internetDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    public void dismissDialog() {
        try {
            if (internetDialog != null && internetDialog.isShowing()) {
                internetDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Callbacks arrive on the main thread through the executor set in getRetrofit. On success, the
     * app details are stored as JSON under "app_details" before showSplashAd runs, and the ad list
     * under "ads_details" after it. Exceptions while building or enqueuing the call are swallowed,
     * which leaves only the countdown to move the splash on.
     */
    public void fetchAdInfo() {
        try {
            AdUtil.getInstance();
            getRetrofit().create(ApiCommonInterface.class).getAll(getPackageName()).enqueue(new Callback<AdsHolder>() {
                @Override
                public void onResponse(Call<AdsHolder> call, Response<AdsHolder> response) {
                    if (response.isSuccessful()) {
                        allAdInfoModel appDetails = response.body().getAppDetail();
                        MyLifecycleAppForPro.preferences.edit().putString("app_details", new Gson().toJson(appDetails)).apply();
                        OurSplashActivity.showSplashAd(OurSplashActivity.this);
                        ArrayList<AppAd> adsDetails = response.body().getAdsDetail();
                        MyLifecycleAppForPro.preferences.edit().putString("ads_details", new Gson().toJson(adsDetails)).apply();
                    } else {
                        OurSplashActivity.showSplashAd(OurSplashActivity.this);
                    }
                }
                public void onFailure(Call<AdsHolder> call, Throwable t) {
                    OurSplashActivity.showSplashAd(OurSplashActivity.this);
                }
            });
        } catch (Exception e) {
        }
    }

    public void startCountdown() {
        // Cleared so that a countdown started from a retry can navigate again.
        MyLifecycleAppForPro.isSpFindingNot=false;
        try {
            if (countDownTimer != null) {
                countDownTimer.pause();
                countDownTimer.cancel();
            }
        } catch (Exception ignored) {
        }

        (countDownTimer = new CountDownTimerWithPause(6000L, 1000L, true) {
            public void onTick(long j) {
            }

            // Offline at the deadline: any visible dialog is closed first, so the newly built one
            // does not stack on top of it.
            public void onFinish() {
                if (isNetworkAvailable()) {
                    openNextScreen();
                } else {
                    try {
                        if (internetDialog != null && internetDialog.isShowing()) {
                            internetDialog.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                    showNoInternetDialog();
                }
            }
        }).create();
    }

    /**
     * Marks the splash as moved on and stops the dialog and timer at once, then chooses the
     * destination 250 ms later through a Handler on the calling thread's looper.
     */
    public void openNextScreen() {
        MyLifecycleAppForPro.isSpFindingNot=true;
        dismissDialog();
        try {
            if (countDownTimer != null) {
                countDownTimer.pause();
                countDownTimer.cancel();
            }
        } catch (Exception ignored) {
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MyLifecycleAppForPro.isHowToUseEnabled()) {
                    // If the how-to-use page is enabled and "howuse" is still false, it opens with
                    // where=splash, and the early return skips the second finish because this
                    // branch already finished.
                    if (!preferenceHelper.getSharedPreferences().getBoolean("howuse", false)) {
                        Activity activity = OurSplashActivity.this;
                        Intent intent = new Intent(activity, OurHowToUseOnePage.class);
                        intent.putExtra("where", "splash");
                        activity.startActivity(intent);
                        activity.finish();
                        return;
                    }
                    MyLifecycleAppForPro lifecycle = MyLifecycleAppForPro.getInstance();
                    if (lifecycle != null && lifecycle.getAppDetails() != null && lifecycle.getAppDetails().getMainScreenFlag() != null
                            && !TextUtils.isEmpty(lifecycle.getAppDetails().getMainScreenFlag())) {
                        // The main-screen flag is parsed as an int and stays 0 if it is not
                        // numeric: "2" opens OurMainActivity, while "0", "-1" or "abc" open
                        // OurHomeActivity.
                        int i = 0;
                        try {
                            i = Integer.valueOf(lifecycle.getAppDetails().getMainScreenFlag());
                        } catch (Exception ex) {
                        }
                        if (i >= 1) {
                            startActivity(new Intent(OurSplashActivity.this, OurMainActivity.class));
                        } else {
                            startActivity(new Intent(OurSplashActivity.this, OurHomeActivity.class));
                        }
                    } else {
                        startActivity(new Intent(OurSplashActivity.this, OurHomeActivity.class));
                    }
                } else {
                    // Same destination choice as above, without the how-to-use check.
                    MyLifecycleAppForPro lifecycle = MyLifecycleAppForPro.getInstance();
                    if (lifecycle != null && lifecycle.getAppDetails() != null && lifecycle.getAppDetails().getMainScreenFlag() != null
                            && !TextUtils.isEmpty(lifecycle.getAppDetails().getMainScreenFlag())) {
                        int i = 0;
                        try {
                            i = Integer.valueOf(lifecycle.getAppDetails().getMainScreenFlag());
                        } catch (Exception ex) {
                        }
                        if (i >= 1) {
                            startActivity(new Intent(OurSplashActivity.this, OurMainActivity.class));
                        } else {
                            startActivity(new Intent(OurSplashActivity.this, OurHomeActivity.class));
                        }
                    } else {
                        startActivity(new Intent(OurSplashActivity.this, OurHomeActivity.class));
                    }
                }
                finish();
            }
        }, 250L);
    }

    @Override
    public void onDestroy() {
        // Marking the splash as moved on here keeps replies that arrive after destruction from
        // starting activities.
        MyLifecycleAppForPro.isSpFindingNot=true;
        if (instance == this) instance = null;
        try {
            if (countDownTimer != null) {
                countDownTimer.pause();
                countDownTimer.cancel();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (countDownTimer != null) {
                // Pausing in onPause and resuming in onResume means the 6 s budget only counts
                // time while the splash is in the foreground.
                countDownTimer.pause();
            }
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (countDownTimer != null) {
                countDownTimer.resume();
            }
        } catch (Exception ignored) {
        }
    }
}

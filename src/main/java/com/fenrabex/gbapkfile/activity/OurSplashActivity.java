package com.fenrabex.gbapkfile.activity;


import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import nativeads.InterstitialAdHelper;
import app.nativeads.NativeAdHelper;

import prefs.PreferenceHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.adsheroutil.AppOpenManager;
import com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro;
import com.fenrabex.gbapkfile.dhacommn.CountDownTimerWithPause;
import com.fenrabex.gbapkfile.interfaces.ApiCommonInterface;
import com.fenrabex.gbapkfile.model.allAdInfoModel;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;

import d8.n_2;
import d8.r_2;
import d8.v_2;
import d8.w_2;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import apimodel.AdDetail;
import apimodel.AdInfoResponse;

import n6.j_2;

import okhttp3.logging.HttpLoggingInterceptor;

import p7.u_2;
import p7.y_2;

public class OurSplashActivity extends AppCompatActivity {
    public Dialog internetDialog;
    public LottieAnimationView startButton;
    public MyLifecycleAppForPro appLifecycle;
    public PreferenceHelper preferenceHelper;
    public long lastClickTime;
    public static CountDownTimerWithPause countDownTimer;

    public static w_2 retrofit;
    public static w_2 getRetrofit() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.b = HttpLoggingInterceptor.Level.BODY;
        httpClientBuilder.c.add(loggingInterceptor);
        if (retrofit == null) {
            r_2 platform = r_2.c;
            List converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            String url = baseUrl;
            Objects.requireNonNull(url, "baseUrl == null");
            u_2.a_2 urlBuilder = new u_2.a_2();
            urlBuilder.d(null, url);
            u_2 httpUrl = urlBuilder.a();
            List<String> pathSegments = httpUrl.g;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }
            l6.h_2 converterGson = gson;
            Objects.requireNonNull(converterGson, "gson == null");
            converterFactories.add(new e8.a_2(converterGson));
            y_2 client = new y_2(httpClientBuilder);
            Executor callbackExecutor = platform.a();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            d8.g_2 defaultAdapterFactory = new d8.g_2(callbackExecutor);
            adapterFactories.addAll(platform.a
                    ? Arrays.asList(new d8.c_2.a_2[]{d8.e_2.a, defaultAdapterFactory})
                    : Collections.singletonList(defaultAdapterFactory));
            ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
            allConverterFactories.add(new d8.a_2());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.a ? Collections.singletonList(n_2.a) : Collections.emptyList());
            retrofit = new w_2(client, httpUrl, Collections.unmodifiableList(allConverterFactories),
                    Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
        }
        return retrofit;
    }

    public static OurSplashActivity instance;
    public static l6.h_2 gson;

    static {
        // Gson instance used by the Retrofit converter
        j_2 excluder = j_2.m;
        LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        List factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();
        r6.a_2<?> typeToken = l6.h_2.n;
        ToNumberPolicy objectPolicy = ToNumberPolicy.DOUBLE;
        ToNumberPolicy numberPolicy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        LinkedList filters = new LinkedList<>();
        int size = factories.size();
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        boolean sqlTypesFlag = q6.d.a;
        HashMap instanceCreatorsCopy = new HashMap<>(instanceCreators);
        ArrayList factoriesCopy = new ArrayList<>(factories);
        ArrayList hierarchyFactoriesCopy = new ArrayList<>(hierarchyFactories);
        ArrayList filtersCopy = new ArrayList<>(filters);
        gson = new l6.h_2(excluder, namingPolicy, instanceCreatorsCopy, false, false, false, true, false, true, false,
                true, longPolicy, null, 2, 2, factoriesCopy, hierarchyFactoriesCopy, allFactories, objectPolicy,
                numberPolicy, filtersCopy);
    }

    public static y_2.a_2 httpClientBuilder = new y_2.a_2();
    public static String baseUrl = "http://203.0.113.10/admin-app/";
    public static boolean adFlowStarted = false;

    public OurSplashActivity() {
        this.appLifecycle = MyLifecycleAppForPro.getInstance();
        lastClickTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MyLifecycleAppForPro.isSpFindingNot=false;
        AppOpenManager.appOpenDigsSplashWithout = false;
        NativeAdHelper.flagFromWithoutSplashNative = false;
        super.onCreate(savedInstanceState);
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

        if (isNetworkAvailable()) {
            fetchAdInfo();
            startCountdown();
        } else {
            showNoInternetDialog();
        }
    }

    public static void showSplashAd(OurSplashActivity splashActivity) {
        MyLifecycleAppForPro.appOpenForPro = new AppOpenManager(splashActivity.appLifecycle);
        try {
            allAdInfoModel adInfo = MyLifecycleAppForPro.getInstance().getAdInfo();
            if (adInfo != null && adInfo.getAdsEnabled() != null && !TextUtils.isEmpty(adInfo.getAdsEnabled())
                    && adInfo.getAdsEnabled().equalsIgnoreCase("1")) {

                if (adInfo.getAppOpenId() != null && !TextUtils.isEmpty(adInfo.getAppOpenId())) {
                    if (MyLifecycleAppForPro.appOpenForPro != null)
                        AppOpenManager.loadAd();
                }

                InterstitialAdHelper.setClickerNumber = MyLifecycleAppForPro.getClickerNumber();
                if (adFlowStarted == false) {
                    adFlowStarted = true;
                    NativeAdHelper.flagFromWithoutSplashNative = false;
                    InterstitialAdHelper.getInstance().loadAd(splashActivity);
                    NativeAdHelper.loadProNativeAd(splashActivity);
                }
            } else {
                splashActivity.openNextScreen();
            }
        } catch (Exception e) {
            splashActivity.openNextScreen();
        }
    }

    public final boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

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

    @Override
    public void onBackPressed() {
    }

    public void showNoInternetDialog() {
        internetDialog = new Dialog(this);
        internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        internetDialog.setContentView(R.layout.app_internet_dialog);
        internetDialog.setCancelable(false);
        Window window = internetDialog.getWindow();
        window.setLayout(-1, -2);
        internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = 17;
        window.addFlags(2);
        window.setDimAmount(0.82f);
        window.setAttributes(layoutParams);
        RelativeLayout btn_yes = internetDialog.findViewById(R.id.yesSetting);
        RelativeLayout r_retry = internetDialog.findViewById(R.id.r_retry);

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
                finishAffinity();
            }
        });

        r_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long now = System.currentTimeMillis();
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

    public void fetchAdInfo() {
        try {
            InterstitialAdHelper.getInstance();
            getRetrofit().b(ApiCommonInterface.class).getAll(getPackageName()).t(new d8.d<AdInfoResponse>() {
                @Override
                public void b(d8.b_2<AdInfoResponse> call, v_2<AdInfoResponse> response) {
                    if (response.a()) {
                        allAdInfoModel appDetails = response.b.getAppDetails();
                        MyLifecycleAppForPro.preferences.edit().putString("app_details", new l6.h_2().g(appDetails)).apply();
                        OurSplashActivity.showSplashAd(OurSplashActivity.this);
                        ArrayList<AdDetail> adsDetails = response.b.getAdsDetails();
                        MyLifecycleAppForPro.preferences.edit().putString("ads_details", new l6.h_2().g(adsDetails)).apply();
                    } else {
                        OurSplashActivity.showSplashAd(OurSplashActivity.this);
                    }
                }
                public void a(d8.b_2<AdInfoResponse> call, Throwable t) {
                    OurSplashActivity.showSplashAd(OurSplashActivity.this);
                }
            });
        } catch (Exception e) {
        }
    }

    public void startCountdown() {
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
                    if (!preferenceHelper.preferences.getBoolean("howuse", false)) {
                        Activity activity = OurSplashActivity.this;
                        Intent intent = new Intent(activity, OurHowToUseOnePage.class);
                        intent.putExtra("where", "splash");
                        activity.startActivity(intent);
                        activity.finish();
                        return;
                    }
                    MyLifecycleAppForPro lifecycle = MyLifecycleAppForPro.getInstance();
                    if (lifecycle != null && lifecycle.getAdInfo() != null && lifecycle.getAdInfo().getMainScreenFlag() != null
                            && !TextUtils.isEmpty(lifecycle.getAdInfo().getMainScreenFlag())) {
                        int i = 0;
                        try {
                            i = Integer.valueOf(lifecycle.getAdInfo().getMainScreenFlag());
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
                    MyLifecycleAppForPro lifecycle = MyLifecycleAppForPro.getInstance();
                    if (lifecycle != null && lifecycle.getAdInfo() != null && lifecycle.getAdInfo().getMainScreenFlag() != null
                            && !TextUtils.isEmpty(lifecycle.getAdInfo().getMainScreenFlag())) {
                        int i = 0;
                        try {
                            i = Integer.valueOf(lifecycle.getAdInfo().getMainScreenFlag());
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
        MyLifecycleAppForPro.isSpFindingNot=true;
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

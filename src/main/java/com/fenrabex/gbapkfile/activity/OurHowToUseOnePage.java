package com.fenrabex.gbapkfile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro;
import com.fenrabex.gbapkfile.model.allAdInfoModel;

import app.listeners.HowToUseHomeCallback;
import app.listeners.HowToUseMainCallback;
import app.listeners.HowToUseNextCallback;
import app.listeners.HowToUseOnePageCallback;
import app.nativeads.AdUtil;
import prefs.PreferenceHelper;

/**
 * First page of the how-to-use guide. Opened from the splash on the first run ("where" =
 * "splash") and from settings ("where" = "setting").
 */
public class OurHowToUseOnePage extends AppCompatActivity {
    /** Set while this page is alive, so later pages can finish it when the guide closes. */
    public static Activity instance;
    /** Where the guide was opened from; passed on to the next pages as "from". */
    public String from;

    /** Main screen after the guide. */
    public static final int TO_MAIN = 0;
    /** Home screen, the configuration has a main-screen flag below 1 or not a number. */
    public static final int TO_HOME = 1;
    /** Home screen, the configuration has no main-screen flag. */
    public static final int TO_HOME_NO_FLAG = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_how_to_use_one_page);
        // Set before any click can reach closeToSettings, which finishes this page through this
        // field.
        instance = this;
        // This page alone reads the extra "where"; the later pages read "from". It is null when
        // absent, and closeToSettings then treats the guide as not opened from settings.
        from = getIntent().getStringExtra("where");
        // The splash shows the guide only while "howuse" is false, so it is shown once.
        new PreferenceHelper(this).getSharedPreferences().edit().putBoolean("howuse", true).apply();

        findViewById(R.id.iv_our_close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.txt_our_next).setOnClickListener(new NextClickListener(this));
        findViewById(R.id.txt_our_continue).setOnClickListener(new ContinueClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Clears the field only if it still points at this page, because a newer instance may
        // already have replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * The screen the guide leaves to, by the same rule as the splash: a main-screen flag of 1 or
     * more opens Main, anything else Home.
     */
    public static int nextScreen() {
        MyLifecycleAppForPro lifecycle = MyLifecycleAppForPro.getInstance();
        allAdInfoModel info = lifecycle == null ? null : lifecycle.getAppDetails();
        // No app instance, no details, or an empty flag all count as no flag.
        if (info == null || TextUtils.isEmpty(info.getMainScreenFlag())) {
            return TO_HOME_NO_FLAG;
        }
        try {
            // For example, "2" gives TO_MAIN, while "0" or "-1" gives TO_HOME.
            return Integer.parseInt(info.getMainScreenFlag()) >= 1 ? TO_MAIN : TO_HOME;
        } catch (NumberFormatException e) {
            // A flag such as "yes" goes Home as TO_HOME, not as TO_HOME_NO_FLAG, and later pages
            // pick a different callback for each.
            return TO_HOME;
        }
    }

    /**
     * Opened from settings, leaving the guide only closes its pages, which returns to settings.
     */
    public static boolean closeToSettings(Activity page, String from) {
        // The literal comes first, so a null "from" gives false instead of throwing.
        if (!"setting".equals(from)) {
            return false;
        }
        page.finish();
        // This is null once that page is destroyed, because its onDestroy clears the field.
        if (OurHowToUseSecondPage.instance != null) {
            OurHowToUseSecondPage.instance.finish();
        }
        if (instance != null) {
            instance.finish();
        }
        return true;
    }

    public static final class CloseClickListener implements View.OnClickListener {
        public final OurHowToUseOnePage activity;

        public CloseClickListener(OurHowToUseOnePage page) {
            this.activity = page;
        }

        @Override
        public void onClick(View v) {
            // Opened from settings, close only leaves the guide; otherwise the ad step runs first.
            if (!closeToSettings(activity, activity.from)) {
                AdUtil.getInstance().requestAd(activity, new HowToUseOnePageCallback(this));
            }
        }
    }

    public static final class NextClickListener implements View.OnClickListener {
        public final OurHowToUseOnePage activity;

        public NextClickListener(OurHowToUseOnePage page) {
            this.activity = page;
        }

        @Override
        public void onClick(View v) {
            // Next always runs the ad step, whatever the guide was opened from.
            AdUtil.getInstance().requestAd(activity, new HowToUseNextCallback(this));
        }
    }

    public static final class ContinueClickListener implements View.OnClickListener {
        public final OurHowToUseOnePage activity;

        public ContinueClickListener(OurHowToUseOnePage page) {
            this.activity = page;
        }

        @Override
        public void onClick(View v) {
            if (closeToSettings(activity, activity.from)) {
                return;
            }
            // Here TO_HOME and TO_HOME_NO_FLAG both take the Home callback; only the later pages
            // tell them apart.
            if (nextScreen() == TO_MAIN) {
                AdUtil.getInstance().requestAd(activity, new HowToUseMainCallback(this));
            } else {
                AdUtil.getInstance().requestAd(activity, new HowToUseHomeCallback(this));
            }
        }
    }
}

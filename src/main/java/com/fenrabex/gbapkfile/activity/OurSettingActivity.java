package com.fenrabex.gbapkfile.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrabex.gbapkfile.R;

import app.listeners.AppLaunchClickListener;
import app.listeners.BackClickListener;
import app.listeners.SettingsExitClickListener;
import app.listeners.ToggleClickListener;
import app.listeners.ToggleShareClickListener;
import app.nativeads.BannerAdManager;

/**
 * Settings: the guide again, more apps, share and rate the app.
 */
public class OurSettingActivity extends AppCompatActivity {
    /** Time of the last accepted share or rate tap. */
    public long lastClickTime = 0;
    /** Share and rate taps closer together than this many milliseconds are ignored. */
    public long clickInterval = 1100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_setting);

        findViewById(R.id.iv_our_back).setOnClickListener(new BackClickListener(this, 1));
        findViewById(R.id.rl_our_share).setOnClickListener(new ToggleShareClickListener(this, 1));
        findViewById(R.id.rl_our_rate).setOnClickListener(new AppLaunchClickListener(this, 1));
        findViewById(R.id.rl_our_more_apps).setOnClickListener(new SettingsExitClickListener(this, 0));
        // This reopens the guide; when it carries "where" = "setting", leaving it only returns
        // here.
        findViewById(R.id.rl_our_how_to_use).setOnClickListener(new ToggleClickListener(this, 1));
        // The banner is shown in fl_our_ad, and rl_our_ad is passed along with it.
        BannerAdManager.getInstance().loadBanner(this, findViewById(R.id.fl_our_ad), findViewById(R.id.rl_our_ad));
    }
}

package com.fenrabex.gbapkfile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrabex.gbapkfile.R;

import app.listeners.HomeNavClickListener;
import app.listeners.MainClickListener;
import app.listeners.RepeatClickListener;
import app.nativeads.NativeAdHelper;

/**
 * Optional start screen, opened instead of Home when the configuration's main-screen flag is 1 or
 * more. Start opens Home on top of it.
 */
public class OurMainActivity extends AppCompatActivity {
    public Context context;
    /** Time of the last accepted share tap. */
    public long lastClickTime = 0;
    /** Share taps closer together than this many milliseconds are ignored. */
    public long clickInterval = 1100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_main);
        context = this;

        findViewById(R.id.iv_our_start).setOnClickListener(new HomeNavClickListener(this, 1));
        findViewById(R.id.rl_our_share).setOnClickListener(new MainClickListener(this, 1));
        findViewById(R.id.rl_our_rate).setOnClickListener(new RepeatClickListener(this, 1));
        // The native ad is shown in fl_our_ad, and rl_our_ad is passed along with it.
        NativeAdHelper.showNativeAd(this, findViewById(R.id.fl_our_ad), findViewById(R.id.rl_our_ad));
    }

    @Override
    public void onBackPressed() {
        // Back never closes this screen directly; it opens OurSureExitActivity on top.
        startActivity(new Intent(this, OurSureExitActivity.class));
    }
}

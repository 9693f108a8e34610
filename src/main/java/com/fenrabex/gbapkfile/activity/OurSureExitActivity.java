package com.fenrabex.gbapkfile.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrabex.gbapkfile.R;

import app.listeners.AppLaunchClickListener;
import app.listeners.SettingsExitClickListener;

/**
 * Asks before leaving the app: yes closes every screen of the app, no returns.
 */
public class OurSureExitActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold txt_our_yes and txt_our_no; without them findViewById returns null
        // and the listener calls fail.
        setContentView(R.layout.activity_our_sure_exit);

        findViewById(R.id.txt_our_yes).setOnClickListener(new SettingsExitClickListener(this, 1));
        findViewById(R.id.txt_our_no).setOnClickListener(new AppLaunchClickListener(this, 2));
    }
}

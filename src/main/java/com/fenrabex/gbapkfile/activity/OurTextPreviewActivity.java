/*
 * Puts the text from the "input" extra into one TextView and wires back and share to listener
 * classes that receive this activity.
 */
package com.fenrabex.gbapkfile.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrabex.gbapkfile.R;

import app.listeners.HomeClickListener;
import app.listeners.ShareClickListener;

/**
 * Shows the composed text of the emoji screen (extra "input") and shares it.
 */
public class OurTextPreviewActivity extends AppCompatActivity {
    public long lastClickTime = 0;
    public long clickInterval = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_text_preview);
        ((TextView) findViewById(R.id.tv_preview)).setText(getIntent().getStringExtra("input"));
        findViewById(R.id.iv_back).setOnClickListener(new HomeClickListener(this, 1));
        findViewById(R.id.iv_preview_share).setOnClickListener(new ShareClickListener(this, 1));
    }
}

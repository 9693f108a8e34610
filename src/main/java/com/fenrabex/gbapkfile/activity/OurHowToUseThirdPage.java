/*
 * Last page of the guide. It keeps no static instance of its own, so closeToSettings finishes it
 * through the page argument and finishes the two earlier pages through their instance fields.
 * Outside settings, the screen the guide leaves to is chosen by nextScreen, and a matching
 * callback is passed to the ad request.
 */
package com.fenrabex.gbapkfile.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrabex.gbapkfile.R;

import app.listeners.HomeSettingsCallback;
import app.listeners.HowToUseThirdPageCallback;
import app.listeners.HowToUseThirdPageMainCallback;
import app.nativeads.AdUtil;

/**
 * Last page of the how-to-use guide; close and done leave the guide.
 */
public class OurHowToUseThirdPage extends AppCompatActivity {
    /** Where the guide was opened from ("splash" or "setting"). */
    public String from;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_how_to_use_third_page);
        // Same "from" key as the second page, which passes the value along.
        from = getIntent().getStringExtra("from");

        // A single listener serves both buttons, so done and close always act the same way.
        CloseClickListener closeClickListener = new CloseClickListener(this);
        findViewById(R.id.iv_our_close).setOnClickListener(closeClickListener);
        findViewById(R.id.txt_our_done).setOnClickListener(closeClickListener);
    }

    public static final class CloseClickListener implements View.OnClickListener {
        public final OurHowToUseThirdPage activity;

        public CloseClickListener(OurHowToUseThirdPage page) {
            this.activity = page;
        }

        @Override
        public void onClick(View v) {
            // When opened from settings, all three guide pages close and the user lands back in
            // settings without an ad.
            if (OurHowToUseOnePage.closeToSettings(activity, activity.from)) {
                return;
            }
            // TO_MAIN, TO_HOME and the no-flag case each get their own callback; any unexpected
            // value takes the default branch, as for a missing flag.
            switch (OurHowToUseOnePage.nextScreen()) {
                case OurHowToUseOnePage.TO_MAIN:
                    AdUtil.getInstance().requestAd(activity, new HowToUseThirdPageMainCallback(this));
                    break;
                case OurHowToUseOnePage.TO_HOME:
                    AdUtil.getInstance().requestAd(activity, new HomeSettingsCallback(this, 0));
                    break;
                default:
                    AdUtil.getInstance().requestAd(activity, new HowToUseThirdPageCallback(this, 0));
            }
        }
    }
}

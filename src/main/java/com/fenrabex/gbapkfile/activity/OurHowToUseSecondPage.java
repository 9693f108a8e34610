/*
 * Second page of the how-to-use guide, reached from the first page, which passes its "where" value
 * on as "from". It registers itself in a static field so closeToSettings, called from any page,
 * can finish it. Close leaves the guide: from settings it only finishes the guide pages; otherwise
 * nextScreen picks one of three ad callbacks. Next always starts an ad request with
 * PageOpenCallback, whatever the entry point.
 */
package com.fenrabex.gbapkfile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrabex.gbapkfile.R;

import app.listeners.HomeNavCallback;
import app.listeners.HomeSplitterCallback;
import app.listeners.HowToUseSecondPageCallback;
import app.listeners.PageOpenCallback;
import app.nativeads.AdUtil;

/**
 * Second page of the how-to-use guide.
 */
public class OurHowToUseSecondPage extends AppCompatActivity {
    /** Set while this page is alive, so the last page can finish it when the guide closes. */
    public static Activity instance;
    /** Where the guide was opened from ("splash" or "setting"). */
    public String from;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_how_to_use_second_page);
        // Set before any tap can happen, so the third page's closeToSettings call finds this page
        // and finishes it too.
        instance = this;
        // The key here is "from", not the first page's "where".
        from = getIntent().getStringExtra("from");

        findViewById(R.id.iv_our_close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.txt_our_next).setOnClickListener(new NextClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Cleared only when the field still points at this page, so an older page destroyed late
        // cannot wipe out a newer page's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public static final class CloseClickListener implements View.OnClickListener {
        public final OurHowToUseSecondPage activity;

        public CloseClickListener(OurHowToUseSecondPage page) {
            this.activity = page;
        }

        @Override
        public void onClick(View v) {
            // True only when "from" equals "setting"; a missing extra leaves it null, which counts
            // as the splash path. On true, this page and the first page are finished and nothing
            // else runs.
            if (OurHowToUseOnePage.closeToSettings(activity, activity.from)) {
                return;
            }
            // nextScreen reads the configuration on every tap; TO_HOME_NO_FLAG and any other value
            // fall to the default branch.
            switch (OurHowToUseOnePage.nextScreen()) {
                case OurHowToUseOnePage.TO_MAIN:
                    AdUtil.getInstance().requestAd(activity, new HowToUseSecondPageCallback(this));
                    break;
                case OurHowToUseOnePage.TO_HOME:
                    AdUtil.getInstance().requestAd(activity, new HomeNavCallback(this, 1));
                    break;
                default:
                    AdUtil.getInstance().requestAd(activity, new HomeSplitterCallback(this, 1));
            }
        }
    }

    public static final class NextClickListener implements View.OnClickListener {
        public final OurHowToUseSecondPage activity;

        public NextClickListener(OurHowToUseSecondPage page) {
            this.activity = page;
        }

        @Override
        public void onClick(View v) {
            // Next checks no entry point, so the ad request runs for both settings and splash.
            AdUtil.getInstance().requestAd(activity, new PageOpenCallback(this, 0));
        }
    }
}

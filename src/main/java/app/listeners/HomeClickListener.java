/*
 * Click handler whose action code picks one of two host activities. The host is stored untyped and
 * cast in onClick, so it must match the action.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.nativeads.AdUtil;

import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurTextPreviewActivity;

/**
 * Action 0 shows an ad on the home screen with an OpenEmojiTextAction. Any other value just
 * finishes OurTextPreviewActivity.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final Object host;
    public final int action;
    public HomeClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                OurHomeActivity activity = (OurHomeActivity) host;
                // The ad utility receives the activity and an OpenEmojiTextAction built from it;
                // what happens after the ad is up to that action.
                AdUtil.getInstance().requestAd(activity, new OpenEmojiTextAction(activity));
                break;
            }
            default: { ((OurTextPreviewActivity) host).finish(); }
        }
    }
}

/*
 * Click handler keyed by action code. Action 0 mirrors ToggleClickListener's action 0: it sets the
 * empty-message activity's whatsAppSelected flag, fills the standard check image and empties the
 * business one, doing nothing if the flag is already set. Any other action shares a store link to
 * this app through a chooser. That branch is throttled by the settings activity's lastClickTime
 * and clickInterval fields.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.activity.OurEmptyMessageActivity;
import com.fenrabex.gbapkfile.activity.OurSettingActivity;

public final class ToggleShareClickListener implements View.OnClickListener {
    public final Object host;
    public final int action;
    public ToggleShareClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                OurEmptyMessageActivity activity = (OurEmptyMessageActivity) host;
                if (!activity.whatsAppSelected) {
                    activity.whatsAppSelected = true;
                    activity.getBinding().whatsAppCheck.setImageResource(R.drawable.fill_wop);
                    activity.getBinding().businessCheck.setImageResource(R.drawable.unfill_wopb);
                }
                break;
            }
            default: {
                OurSettingActivity activity = (OurSettingActivity) host;
                long now = System.currentTimeMillis();
                // Ignore repeated clicks within the click interval.
                if (now - activity.lastClickTime >= activity.clickInterval) {
                    // The timestamp is updated before the share, so even a dismissed chooser
                    // blocks another share until the interval passes.
                    activity.lastClickTime = now;
                    String packageName = activity.getPackageName();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT",
                            "Check out the App at: https://play.google.com/store/apps/details?id=" + packageName);
                    intent.setType("text/plain");
                    activity.startActivity(Intent.createChooser(intent, "Share App"));
                }
            }
        }
    }
}

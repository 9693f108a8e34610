/*
 * Click handler that closes its host activity. Action 0 finishes the empty-message activity
 * directly. Any other action goes through the settings activity's onBackPressed, so that
 * activity's own back handling runs.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrabex.gbapkfile.activity.OurEmptyMessageActivity;
import com.fenrabex.gbapkfile.activity.OurSettingActivity;

public final class BackClickListener implements View.OnClickListener {
    public final Object host;
    public final int action;
    public BackClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: { ((OurEmptyMessageActivity) host).finish(); break; }
            default: { ((OurSettingActivity) host).onBackPressed(); }
        }
    }
}

/*
 * Closes the given status saver activity on any click of the view this listener is attached to,
 * without looking at the view.
 */
package app.listeners;

import android.view.View;

import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final OurStatusSaverActivity activity;

    public FinishClickListener(final OurStatusSaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}

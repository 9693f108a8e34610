/*
 * Kind-switched click handler. Kind 0 finishes the saved-status screen, and any other kind
 * requests an ad through AdUtil with a PageOpenCallback built on the status-saver activity. The
 * target is cast when clicked, so it must be the activity its kind names.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurSavedStatusActivity;
import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity;

import app.nativeads.AdUtil;

/**
 * kind:
 * 0: OurSavedStatusActivity: close screen
 * other: OurStatusSaverActivity: request an ad
 */
public final class StatusSaverTabClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StatusSaverTabClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final OurSavedStatusActivity savedStatusActivity = (OurSavedStatusActivity) target;
                Intrinsics.checkNotNullParameter(savedStatusActivity, "this$0");
                savedStatusActivity.finish();
                return;
            default:
                OurStatusSaverActivity statusSaverActivity = (OurStatusSaverActivity) target;
                Intrinsics.checkNotNullParameter(statusSaverActivity, "this$0");
                // The 1 is an argument of PageOpenCallback and is separate from this listener's
                // kind.
                AdUtil.getInstance().requestAd(statusSaverActivity, new PageOpenCallback(statusSaverActivity, 1));
        }
    }
}

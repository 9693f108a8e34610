/*
 * Kind-switched click handler. Kind 0 starts OurSettingActivity from the home activity, and any
 * other kind asks the quotes screen to show category 10. The target is cast to the kind's activity
 * type only when clicked, so a mismatch throws ClassCastException then.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurQuotesCaptionActivity;
import com.fenrabex.gbapkfile.activity.OurSettingActivity;

/**
 * kind:
 * 0: OurHomeActivity: open settings
 * other: OurQuotesCaptionActivity: open category 10
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SettingsClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final OurHomeActivity homeActivity = (OurHomeActivity) target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The intent uses the activity's context field as its source, and the activity
                // starts it.
                homeActivity.startActivity(new Intent(homeActivity.context, OurSettingActivity.class));
                return;
            default:
                OurQuotesCaptionActivity quotesActivity = (OurQuotesCaptionActivity) target;
                Intrinsics.checkNotNullParameter(quotesActivity, "this$0");
                quotesActivity.showCategory(10);
        }
    }
}

/*
 * Kind-switched click handler for two screens. Kind 0 asks AdUtil for an ad with a
 * QuotesTextNavCallback bound to the home activity, and any other kind finishes the quotes screen.
 * The activity is cast on click, so it must match its kind.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurQuotesCaptionActivity;

import app.nativeads.AdUtil;

/**
 * kind:
 * 0: OurHomeActivity: request an ad
 * other: OurQuotesCaptionActivity: close screen
 */
public final class HomeQuotesClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public HomeQuotesClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final OurHomeActivity homeActivity = (OurHomeActivity) target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The second argument 0 goes to QuotesTextNavCallback and is separate from this
                // listener's kind.
                AdUtil.getInstance().requestAd(homeActivity, new QuotesTextNavCallback(homeActivity, 0));
                return;
            default:
                OurQuotesCaptionActivity quotesActivity = (OurQuotesCaptionActivity) target;
                Intrinsics.checkNotNullParameter(quotesActivity, "this$0");
                quotesActivity.finish();
        }
    }
}

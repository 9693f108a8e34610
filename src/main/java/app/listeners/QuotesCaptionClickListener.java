/*
 * Click listener that asks OurQuotesCaptionActivity to show category 8 and does nothing else.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurQuotesCaptionActivity;

public final class QuotesCaptionClickListener implements View.OnClickListener {
    public final OurQuotesCaptionActivity activity;

    @Override
    public final void onClick(View view) {
        OurQuotesCaptionActivity ourQuotesCaptionActivity = this.activity;
        Intrinsics.checkNotNullParameter(ourQuotesCaptionActivity, "this$0");
        // Unlike the mode-switching listeners, this one has a single fixed action and a typed
        // host, so it needs no cast.
        ourQuotesCaptionActivity.showCategory(8);
    }

    public QuotesCaptionClickListener(OurQuotesCaptionActivity ourQuotesCaptionActivity) {
        this.activity = ourQuotesCaptionActivity;
    }
}

/*
 * Once onResult fires, opens OurQCListActivity from the quotes screen, passing the stored
 * quoteIndex as the int extra "QVal". The result string is not read.
 */
package app.listeners;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurQCListActivity;
import com.fenrabex.gbapkfile.activity.OurQuotesCaptionActivity;

import callbacks.ResultCallback;

public final class QuotesListCallback implements ResultCallback {
    public final int quoteIndex;
    public final OurQuotesCaptionActivity activity;

    public QuotesListCallback(OurQuotesCaptionActivity activity, int quoteIndex) {
        this.activity = activity;
        this.quoteIndex = quoteIndex;
    }

    @Override
    public void onResult(String str) {
        final OurQuotesCaptionActivity quotesActivity = activity;
        int index = quoteIndex;
        Intrinsics.checkNotNullParameter(quotesActivity, "this$0");
        // The intent is built from the activity's context field but started from the activity
        // itself.
        Intent intent = new Intent(quotesActivity.context, OurQCListActivity.class);
        intent.putExtra("QVal", index);
        quotesActivity.startActivity(intent);
    }
}

/*
 * Runs one of three click handlers, chosen by the action code given at construction, on an untyped
 * target whose runtime class must match that code. Code 0 dismisses a dialog. Code 1 switches the
 * quotes screen to category 2. Any other code closes the text-with-emoji screen.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenrabex.gbapkfile.activity.OurQuotesCaptionActivity;
import com.fenrabex.gbapkfile.activity.OurTextWithEmojiActivity;

public final class ActivityClickListener implements View.OnClickListener {
    // selects which of the bundled click handlers runs
    public final int action;
    public final Object target;

    public ActivityClickListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Every value other than 0 and 1 falls to the default branch. A target of the wrong class
        // for its code throws ClassCastException when the view is clicked.
        switch (this.action) {
            case 0:
                final AlertDialog dialog = (AlertDialog) this.target;
                dialog.dismiss();
                break;
            case 1:
                final OurQuotesCaptionActivity quotesActivity = (OurQuotesCaptionActivity) this.target;
                quotesActivity.showCategory(2);
                break;
            default:
                final OurTextWithEmojiActivity emojiActivity = (OurTextWithEmojiActivity) this.target;
                emojiActivity.finish();
                break;
        }
    }
}

/*
 * Runs one of two navigations when the callback fires, chosen by the action code. Code 0 opens the
 * quotes and captions screen from the home activity. Any other code opens the text preview and
 * hands it the text typed on the text-with-emoji screen.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.ResultCallback;

import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurQuotesCaptionActivity;
import com.fenrabex.gbapkfile.activity.OurTextPreviewActivity;
import com.fenrabex.gbapkfile.activity.OurTextWithEmojiActivity;

public final class QuotesTextNavCallback implements ResultCallback {
    // selects which of the bundled handlers runs
    public final int action;
    public final Object activity;

    /**
     * Any AppCompatActivity is accepted here, but onResult casts it to OurHomeActivity for code 0
     * and to OurTextWithEmojiActivity otherwise.
     */
    public QuotesTextNavCallback(final AppCompatActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResult(final String result) {
        switch (this.action) {
            case 0:
                final OurHomeActivity home = (OurHomeActivity) this.activity;
                home.startActivity(new Intent(home.context, OurQuotesCaptionActivity.class));
                break;
            default:
                final OurTextWithEmojiActivity emojiActivity = (OurTextWithEmojiActivity) this.activity;
                final Intent intent = new Intent(emojiActivity.context, OurTextPreviewActivity.class);
                // The text is read when the callback runs, not at construction, so the latest
                // edits are sent. An empty field sends an empty string under "input".
                intent.putExtra("input", emojiActivity.binding().inputEditText.getText().toString());
                emojiActivity.startActivity(intent);
                break;
        }
    }
}

/*
 * Handles clicks for three screens, choosing its behaviour from the mode given at construction.
 * Mode 0 asks OurQuotesCaptionActivity to show category 3. Mode 1 saves the item shown in
 * OurStatusPreviewActivity through the shared OurStatusSaverActivity.downloader. Every other mode
 * checks the emoji and text fields of OurTextWithEmojiActivity and, when both pass, hands
 * navigation to an ad request. The host is stored as a plain Object and cast on each click, so the
 * mode must agree with the activity passed in, or the cast throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurQuotesCaptionActivity;
import com.fenrabex.gbapkfile.activity.OurStatusPreviewActivity;
import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity;
import com.fenrabex.gbapkfile.activity.OurTextWithEmojiActivity;

import downloads.StatusDownloader;
import app.nativeads.AdUtil;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch and is fixed for the listener's life: 0, 1, or any other value.
     */
    public final int mode;
    public final Object host;

    @Override
    public final void onClick(View view) {
        // Starts true and turns false only at the last text check, when the text field is
        // non-empty.
        boolean empty = true;
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                OurTextWithEmojiActivity ourTextWithEmojiActivity = (OurTextWithEmojiActivity)this.host;
                Intrinsics.checkNotNullParameter(ourTextWithEmojiActivity, "this$0");
                boolean emojiEmpty = ourTextWithEmojiActivity.binding().emojiInput.getText().toString().length() == 0;
                if (!emojiEmpty) {
                    // Length is counted in UTF-16 units and compared with the length
                    // EmojiLengthTextWatcher recorded for the first emoji. For example, a first
                    // emoji of 2 units records 2, so adding a second one makes 4 and is rejected.
                    if (ourTextWithEmojiActivity.binding().emojiInput.getText().length() > ourTextWithEmojiActivity.emojiLength) {
                        ourTextWithEmojiActivity.binding().emojiInput.setError("Please Enter Only One emoji");
                        return;
                    }
                    // Text longer than 200 characters is rejected before the whitespace check
                    // runs.
                    if (ourTextWithEmojiActivity.binding().textInput.getText().length() > 200) {
                        ourTextWithEmojiActivity.binding().textInput.setError("Text > 200");
                        return;
                    }
                    // Trimming makes whitespace-only input count as empty: "   " becomes "", so
                    // the error is shown and the field is cleared.
                    CharSequence charSequence = kotlin.text.StringsKt.trim((CharSequence) ourTextWithEmojiActivity.binding().textInput.getText().toString()).toString();
                    if (charSequence.equals("")) {
                        ourTextWithEmojiActivity.binding().textInput.setError("Enter text");
                        ourTextWithEmojiActivity.binding().textInput.setText(null);
                        return;
                    }
                    empty = ourTextWithEmojiActivity.binding().textInput.getText().toString().length() == 0 ? empty : false;
                    if (!empty) {
                        AdUtil adManager = AdUtil.getInstance();
                        // The listener does not open the next screen itself; it passes a
                        // QuotesTextNavCallback built with mode 1 to AdUtil.requestAd and returns.
                        QuotesTextNavCallback callback = new QuotesTextNavCallback(ourTextWithEmojiActivity, 1);
                        adManager.requestAd(ourTextWithEmojiActivity, callback);
                        return;
                    }
                    ourTextWithEmojiActivity.binding().textInput.setError("Please enter text");
                    return;
                }
                ourTextWithEmojiActivity.binding().emojiInput.setError("Please enter Emoji");
                return;
            }
            OurStatusPreviewActivity ourStatusPreviewActivity = (OurStatusPreviewActivity)this.host;
            Intrinsics.checkNotNullParameter(ourStatusPreviewActivity, "this$0");
            // The progress view is shown and the download button hidden before saving, so the
            // button cannot be pressed twice.
            ourStatusPreviewActivity.getBinding().progressView.setVisibility(View.VISIBLE);
            ourStatusPreviewActivity.getBinding().downloadButton.setVisibility(View.GONE);
            String uri = ourStatusPreviewActivity.ourUri;
            Intrinsics.checkNotNull(uri);
            // Only a lowercase ".mp4" ending selects saveVideo; any other ending, including
            // ".MP4", goes to saveImage.
            if (uri.endsWith(".mp4")) {
                StatusDownloader downloader = OurStatusSaverActivity.downloader;
                // When no downloader is set, nothing is saved.
                if (downloader != null) {
                    String path = ourStatusPreviewActivity.ourUri;
                    Intrinsics.checkNotNull(path);
                    // The saved name is statusType, an underscore, then fileName, so statusType
                    // "s" and fileName "a.jpg" give "s_a.jpg". ShareMediaClickListener rebuilds
                    // the same name to find the saved file, so the two must change together.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(OurStatusSaverActivity.statusType);
                    stringBuilder.append('_');
                    stringBuilder.append(ourStatusPreviewActivity.fileName);
                    downloader.saveVideo(path, stringBuilder.toString());
                }
            } else {
                StatusDownloader downloader = OurStatusSaverActivity.downloader;
                if (downloader != null) {
                    String path = ourStatusPreviewActivity.ourUri;
                    Intrinsics.checkNotNull(path);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(OurStatusSaverActivity.statusType);
                    stringBuilder.append('_');
                    stringBuilder.append(ourStatusPreviewActivity.fileName);
                    downloader.saveImage(path, stringBuilder.toString());
                }
            }
            // The save runs on this thread, so it is over here.
            ourStatusPreviewActivity.getBinding().progressView.setVisibility(View.GONE);
            return;
        }
        OurQuotesCaptionActivity ourQuotesCaptionActivity = (OurQuotesCaptionActivity)this.host;
        Intrinsics.checkNotNullParameter(ourQuotesCaptionActivity, "this$0");
        ourQuotesCaptionActivity.showCategory(3);
    }

    public ActionClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }
}

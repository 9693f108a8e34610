/*
 * Watches the text field. Any character other than an ASCII letter, digit or space puts an error
 * on the field and leaves the activity's text unchanged, so the preview keeps the last valid text.
 * Otherwise the text is copied into inputText and text, and the preview is refreshed.
 * EmojiLengthTextWatcher reuses text when it redraws the preview for a new emoji.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurTextWithEmojiActivity;

import java.util.regex.Pattern;

public final class SpecialCharsTextWatcher implements TextWatcher {
    public final OurTextWithEmojiActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        String text = charSequence.toString();
        // find succeeds on the first disallowed character anywhere: "Hi 5" passes, "Hi!" fails at
        // '!', and an accented letter such as 'é' fails too.
        boolean found = Pattern.compile("[^A-Za-z0-9 ]").matcher(text).find();
        if (found) {
            this.activity.binding().textInput.setError("Not Allowed Special Chars & Emojis");
        } else {
            OurTextWithEmojiActivity ourTextWithEmojiActivity = this.activity;
            String input = charSequence.toString();
            ourTextWithEmojiActivity.inputText = input;
            String inputText = ourTextWithEmojiActivity.inputText;
            ourTextWithEmojiActivity.text = inputText;
            ourTextWithEmojiActivity.updatePreview(ourTextWithEmojiActivity.inputText);
        }
    }

    public SpecialCharsTextWatcher(OurTextWithEmojiActivity ourTextWithEmojiActivity) {
        this.activity = ourTextWithEmojiActivity;
    }
}

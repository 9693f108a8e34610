/*
 * Watches the emoji field and keeps the activity's emojiEntered, emojiLength and emoji fields in
 * step with it. Android calls beforeTextChanged, onTextChanged and afterTextChanged in that order
 * for each edit. The first notes whether the field held text, the second records the length of an
 * emoji typed into an empty field or flags a later length change, and the third clears the error
 * once the length returns to the recorded one or the field is empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurTextWithEmojiActivity;

public final class EmojiLengthTextWatcher implements TextWatcher {
    public final OurTextWithEmojiActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        OurTextWithEmojiActivity ourTextWithEmojiActivity = this.activity;
        // With emojiLength 2, for example, a field of length 4 keeps its error, while shrinking it
        // back to 2 or to 0 clears it.
        if (ourTextWithEmojiActivity.emojiLength != editable.length()) {
            int length = editable.length();
            int empty = length == 0 ? 1 : 0;
            if (empty == 0) return;
        }
        this.activity.binding().emojiInput.setError(null);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        boolean entered;
        int empty;
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        entered = true;
        // emojiEntered becomes true exactly when the field held text before this edit.
        empty = charSequence.length() == 0 ? 1 : 0;
        if (empty != 0) {
            entered = false;
        }
        this.activity.emojiEntered = entered;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        OurTextWithEmojiActivity ourTextWithEmojiActivity;
        int length;
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        String text = charSequence.toString();
        ourTextWithEmojiActivity = this.activity;
        boolean entered = ourTextWithEmojiActivity.emojiEntered;
        // Once an emoji was present, the error shows when the new length differs from a recorded
        // non-zero length; an emoji of the same length replaces the old one.
        if (entered && ((length = ourTextWithEmojiActivity.emojiLength) != text.length() && length != 0)) {
            // Clearing a field whose emoji has length 2 lands here, since 0 differs from 2, but
            // afterTextChanged then removes the error because the field is empty.
            this.activity.binding().emojiInput.setError("Only 1 emoji allowed");
        } else {
            // When the field is empty, the stored emoji and the preview are left as they were.
            String emojiText = this.activity.binding().emojiInput.getText().toString();
            int empty = emojiText.length() == 0 ? 1 : 0;
            if (empty == 0) {
                this.activity.binding().emojiInput.setError(null);
                ourTextWithEmojiActivity.emoji = text;
                // The preview combines the new emoji with activity.text, which
                // SpecialCharsTextWatcher keeps current.
                ourTextWithEmojiActivity.updatePreview(ourTextWithEmojiActivity.text);
            }
        }
        // A new length is recorded only for an edit into an empty field, so emojiLength stays
        // fixed until the field is emptied and filled again.
        if (!this.activity.emojiEntered) {
            this.activity.emojiLength = text.length();
            this.activity.emojiEntered = true;
        }
    }

    public EmojiLengthTextWatcher(OurTextWithEmojiActivity ourTextWithEmojiActivity) {
        this.activity = ourTextWithEmojiActivity;
    }
}

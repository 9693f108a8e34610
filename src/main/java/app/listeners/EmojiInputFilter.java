/*
 * Input filter that drops a whole insertion if any of its characters is a lowercase letter, a
 * decimal digit, a punctuation or symbol character, or a space; otherwise it accepts the insertion
 * unchanged. While scanning, it adds one to the activity's filterCount for each character it
 * checks, stopping at the first rejected one.
 */
package app.listeners;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurTextWithEmojiActivity;

public final class EmojiInputFilter implements InputFilter {
    public final OurTextWithEmojiActivity activity;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        OurTextWithEmojiActivity ourTextWithEmojiActivity = this.activity;
        Intrinsics.checkNotNullParameter(ourTextWithEmojiActivity, "this$0");
        int index = start;
        // Under the InputFilter contract, null keeps the source as typed and "" discards it.
        CharSequence result = null;
        while (true) {
            if (index >= end) {
                return result;
            }
            // charAt reads single UTF-16 units, so both halves of an emoji outside the basic plane
            // have type SURROGATE and pass; uppercase letters pass too.
            int type = Character.getType(source.charAt(index));
            ourTextWithEmojiActivity.filterCount = ourTextWithEmojiActivity.filterCount + 1;
            // Lowercase letters, digits, punctuation, symbols and spaces reject the whole input
            if (type != Character.LOWERCASE_LETTER && type != Character.DECIMAL_DIGIT_NUMBER
                    && (type < Character.DASH_PUNCTUATION || type > Character.OTHER_SYMBOL) && type != Character.SPACE_SEPARATOR) {
                index++;
                continue;
            }
            result = "";
            break;
        }
        return result;
    }

    public EmojiInputFilter(OurTextWithEmojiActivity ourTextWithEmojiActivity) {
        this.activity = ourTextWithEmojiActivity;
    }
}

/*
 * Exercises the text repeater, the text-with-emoji screen and its preview through their bindings,
 * checking what each shows and what it hands to the share chooser. Inputs are set with setText and
 * buttons clicked directly; some results are read only after TestHost.idle(). The preview is built
 * by hand from the intent the emoji screen started, since Robolectric records that intent without
 * launching it, and sharedText reads the text out of a chooser.
 */
package com.fenrabex.gbapkfile.texta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.TestHost;
import com.fenrabex.gbapkfile.activity.OurTextPreviewActivity;
import com.fenrabex.gbapkfile.activity.OurTextRepeaterActivity;
import com.fenrabex.gbapkfile.activity.OurTextWithEmojiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.nativeads.AdUtil;
import app.ui.binding.TextRepeaterBinding;
import app.ui.binding.TextWithEmojiBinding;

/** Text repeater, text with emoji and its preview. */
@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {

    private static String sharedText(Intent chooser) {
        // A share goes out as a chooser whose EXTRA_INTENT holds the send intent; the text is on
        // that inner intent, not the chooser.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void repeatsTextWithAndWithoutNewLinesAndShares() {
        OurTextRepeaterActivity activity = Robolectric.buildActivity(OurTextRepeaterActivity.class).setup().get();
        TextRepeaterBinding b = activity.binding();
        b.textInput.setText("ab");
        b.repeatCountInput.setText("3");
        b.repeatButton.performClick();
        assertEquals(View.VISIBLE, b.resultText.getVisibility());
        // Without the new-line option copies are joined directly: "ab" three times gives "ababab",
        // six characters.
        assertEquals("ababab", b.resultText.getText().toString());

        // One click turns the option on, shown by the checked drawable.
        b.newLineCheck.performClick();
        assertEquals(R.drawable.cb_check, shadowOf(b.newLineCheck.getDrawable()).getCreatedFromResId());
        b.repeatButton.performClick();
        // With it, copies are separated by line breaks and nothing trails the last one.
        assertEquals("ab\nab\nab", b.resultText.getText().toString());

        b.shareButton.performClick();
        // Share sends the text currently shown, so it carries the new-line version.
        assertEquals("ab\nab\nab", sharedText(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void refusesEmptyTextAndZeroCount() {
        OurTextRepeaterActivity activity = Robolectric.buildActivity(OurTextRepeaterActivity.class).setup().get();
        TextRepeaterBinding b = activity.binding();
        b.repeatCountInput.setText("0");
        // The zero is rejected as soon as it is typed, before any button click, with an error on
        // the count field.
        assertEquals("Only 0 not allowed", b.repeatCountInput.getError().toString());
        b.textInput.setText("   ");
        b.repeatCountInput.setText("3");
        // Text of spaces only counts as empty, so even with a valid count of 3 the repeat is
        // refused and the result stays hidden.
        b.repeatButton.performClick();
        assertEquals("Please Enter Text", b.textInput.getError().toString());
        assertEquals(View.GONE, b.resultText.getVisibility());
    }

    @Test
    public void emojiTextGoesToPreviewAndIsShared() {
        OurTextWithEmojiActivity activity = Robolectric.buildActivity(OurTextWithEmojiActivity.class).setup().get();
        TextWithEmojiBinding b = activity.binding();
        b.emojiInput.setText("\uD83D\uDE00");
        b.textInput.setText("Hi 5");
        TestHost.idle();
        // The emoji wraps the typed text on both sides, one space between each part.
        assertEquals("\uD83D\uDE00 Hi 5 \uD83D\uDE00", b.inputEditText.getText().toString());
        assertNull(b.emojiInput.getError());

        // AdUtil's last-click time is set to 0 before the click that opens the next screen.
        AdUtil.getInstance().mLastClickTime = 0;
        b.nextButton.performClick();
        TestHost.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OurTextPreviewActivity.class.getName(), next.getComponent().getClassName());

        // Passing the recorded intent gives the preview the same extras a real launch would.
        OurTextPreviewActivity preview = Robolectric.buildActivity(OurTextPreviewActivity.class, next).setup().get();
        assertEquals("\uD83D\uDE00 Hi 5 \uD83D\uDE00", ((TextView) preview.findViewById(R.id.tv_preview)).getText().toString());
        preview.findViewById(R.id.iv_preview_share).performClick();
        // The preview shares exactly the text it shows.
        assertEquals("\uD83D\uDE00 Hi 5 \uD83D\uDE00", sharedText(shadowOf(preview).getNextStartedActivity()));
    }
}

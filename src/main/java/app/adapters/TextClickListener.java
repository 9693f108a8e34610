/*
 * Handles a tap on a styled-text row by storing that row's text in StyledTextAdapter.separator and
 * redrawing the preview from all three separators.
 */
package app.adapters;

import android.text.TextUtils;
import android.view.View;

import com.fenrabex.gbapkfile.activity.OurDecorativeTxtActivity;

public class TextClickListener implements View.OnClickListener {

    public final StyledTextAdapter.TextViewHolder holder;

    public TextClickListener(StyledTextAdapter textAdapter, StyledTextAdapter.TextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        StyledTextAdapter.separator = holder.textView.getText().toString();
        // Styled text sits in the middle, so "★", "abc" and "»" give "★ abc »".
        String s = ""+EmojiAdapter.separator+" "+StyledTextAdapter.separator+" "+ LeftIconAdapter.separator;
        OurDecorativeTxtActivity.previewText.setText(s);
        // Marquee scrolling runs only when the view is selected and in single-line mode.
        OurDecorativeTxtActivity.previewText.setSelected(true);
        OurDecorativeTxtActivity.previewText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        OurDecorativeTxtActivity.previewText.setSingleLine(true);
    }
}

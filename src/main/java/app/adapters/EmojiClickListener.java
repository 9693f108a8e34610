/*
 * Handles a row tap by storing the tapped emoji label in EmojiAdapter.separator and rebuilding the
 * preview from all three static separators.
 */
package app.adapters;

import android.text.TextUtils;
import android.view.View;

import com.fenrabex.gbapkfile.activity.OurDecorativeTxtActivity;

public class EmojiClickListener implements View.OnClickListener {

    public final EmojiAdapter.EmojiViewHolder holder;

    public EmojiClickListener(EmojiAdapter EmojiAdapter, EmojiAdapter.EmojiViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        EmojiAdapter.separator = holder.label.getText().toString();
        // Order is emoji, then styled text, then left icon, joined by spaces; for example "★",
        // "abc" and "»" give "★ abc »".
        String s = "" + EmojiAdapter.separator + " " + StyledTextAdapter.separator + " " + LeftIconAdapter.separator;
        OurDecorativeTxtActivity.previewText.setText(s);
        // Selected state plus single-line mode let the marquee scroll text too long to fit.
        OurDecorativeTxtActivity.previewText.setSelected(true);
        OurDecorativeTxtActivity.previewText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        OurDecorativeTxtActivity.previewText.setSingleLine(true);
    }
}

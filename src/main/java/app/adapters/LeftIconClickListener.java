/*
 * Handles a row tap by saving the tapped left-icon label in LeftIconAdapter.separator and
 * refreshing the preview from all three static separators.
 */
package app.adapters;

import android.text.TextUtils;
import android.view.View;

import com.fenrabex.gbapkfile.activity.OurDecorativeTxtActivity;

public class LeftIconClickListener implements View.OnClickListener {

    public final LeftIconAdapter.LeftIconViewHolder holder;

    public LeftIconClickListener(LeftIconAdapter LeftIconAdapter, LeftIconAdapter.LeftIconViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        LeftIconAdapter.separator = holder.label.getText().toString();
        // The left icon goes last, so emoji "★", styled "abc" and icon "»" give "★ abc »".
        String s = "" + EmojiAdapter.separator + " " + StyledTextAdapter.separator + " " + LeftIconAdapter.separator;
        OurDecorativeTxtActivity.previewText.setText(s);
        // Marquee scrolling needs the view selected and in single-line mode, which the next two
        // lines set.
        OurDecorativeTxtActivity.previewText.setSelected(true);
        OurDecorativeTxtActivity.previewText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        OurDecorativeTxtActivity.previewText.setSingleLine(true);
    }
}

/*
 * Keeps final references to ten views of one layout: the root, a frame, six ConstraintLayout rows,
 * an image and a text. The twenty-six-argument constructor drops the other sixteen. The six rows
 * arrive as consecutive parameters of one type, so their order alone decides which field holds
 * each row.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout avatarFrame;
    public final ConstraintLayout firstRow;
    public final ConstraintLayout secondRow;
    public final ConstraintLayout thirdRow;
    public final ConstraintLayout fourthRow;
    public final ConstraintLayout fifthRow;
    public final ConstraintLayout sixthRow;
    public final ImageView badgeImage;
    public final TextView nameText;

    /**
     * The six ConstraintLayouts after borderProfile are kept as rows and the two that follow are
     * dropped. badgeImage is the first of ten ImageViews, and nameText is the last of three
     * TextViews. A misplaced ConstraintLayout argument shifts the rows by one with no compile
     * error.
     */
    public ProfileBinding(
        ConstraintLayout rootLayout,
        FrameLayout avatarFrame,
        RelativeLayout borderProfile,
        ConstraintLayout firstRow,
        ConstraintLayout secondRow,
        ConstraintLayout thirdRow,
        ConstraintLayout fourthRow,
        ConstraintLayout fifthRow,
        ConstraintLayout sixthRow,
        ConstraintLayout clMessage,
        ConstraintLayout clCallLog,
        ImageView badgeImage,
        ImageView ivActive,
        ImageView ivCallCalling,
        ImageView ivIncomingWav,
        ImageView ivSharing,
        ImageView ivGiphy,
        ImageView ivDisappearing,
        ImageView ivStars,
        ImageView ivPlayPause,
        ImageView imageView1,
        LinearLayout llName,
        LinearLayout llLocation,
        TextView tvNumber,
        TextView textView2,
        TextView nameText
    ) {
        this.rootLayout = rootLayout;
        this.avatarFrame = avatarFrame;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
    }
}

/*
 * Keeps final references to four views of one layout, taken from a twenty-one-argument constructor
 * that discards the remaining seventeen.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameBinding {
    public final LinearLayout rootLayout;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final ImageView iconImage;

    /**
     * Thirteen ImageViews arrive in a row and only the second, iconImage, is kept, so a misordered
     * argument in that run changes which image lands in the field without a compile error.
     * leftFrame and rightFrame likewise swap silently.
     */
    public FrameBinding(
        LinearLayout rootLayout,
        ConstraintLayout rlVideo,
        ConstraintLayout rlSlider,
        FrameLayout leftFrame,
        FrameLayout rightFrame,
        ImageView swVideo,
        ImageView iconImage,
        ImageView ivBulletAlpha,
        ImageView sbNetwork,
        ImageView sbAutoFocus,
        ImageView sbSound,
        ImageView sbShowDate,
        ImageView sbImage1,
        ImageView sbShowFrame,
        ImageView tvTestApp,
        ImageView ivLinkAlpha,
        ImageView imageView1,
        ImageView imageView2,
        RelativeLayout rlSelectAnimation,
        RelativeLayout rlMiddle,
        TextView textView1
    ) {
        this.rootLayout = rootLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.iconImage = iconImage;
    }
}

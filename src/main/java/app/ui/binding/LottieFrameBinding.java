/*
 * Keeps final references to five views of a layout that also holds a Lottie animation, which the
 * sixteen-argument constructor receives but does not keep.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieFrameBinding {
    public final LinearLayout rootLayout;
    public final ImageView iconImage;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final ImageView actionIcon;

    /**
     * actionIcon is the second of the three ImageViews after rightFrame, and leftFrame and
     * rightFrame are adjacent FrameLayouts, so a misordered call compiles but binds the wrong
     * view. None of the three TextViews is retained.
     */
    public LottieFrameBinding(
        LinearLayout rootLayout,
        ImageView iconImage,
        LottieAnimationView lottieAnimation,
        ConstraintLayout rlAnimation,
        ConstraintLayout rlServerType,
        ConstraintLayout rlFrameWork,
        FrameLayout leftFrame,
        FrameLayout rightFrame,
        ImageView tvLinkAlpha,
        ImageView actionIcon,
        ImageView ivSelected,
        RelativeLayout llFrameHeader,
        RelativeLayout rlConfig,
        TextView textView1,
        TextView tvPing,
        TextView versionName
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.actionIcon = actionIcon;
    }
}

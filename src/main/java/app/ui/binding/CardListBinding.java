/*
 * Keeps final references to six views of one layout, taken from a sixteen-argument constructor
 * that drops the other ten, so callers reach those views without fresh lookups.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardListBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final FrameLayout contentFrame;
    public final ImageView iconCenter;
    public final TextView labelText;

    /**
     * Arguments bind by position: iconCenter is the middle one of the three ImageViews after
     * contentFrame and labelText is the last TextView, so moving a view into another slot of the
     * same type compiles but binds the wrong view.
     */
    public CardListBinding(
        ConstraintLayout rootLayout,
        ImageView iconLeft,
        ImageView iconRight,
        ConstraintLayout clCallOutside,
        ConstraintLayout clCallInside,
        ConstraintLayout clSpacesOutside,
        ConstraintLayout clNumber,
        ConstraintLayout clSpaceInside,
        FrameLayout contentFrame,
        ImageView ivNumberAlpha,
        ImageView iconCenter,
        ImageView imageView1,
        RelativeLayout rlLogo,
        TextView tvCallAlpha,
        TextView dialAlpha,
        TextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.contentFrame = contentFrame;
        this.iconCenter = iconCenter;
        this.labelText = labelText;
    }
}

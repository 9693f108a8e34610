/*
 * Keeps final references to six views of one layout, taken by position from a fourteen-argument
 * constructor that discards the other eight.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding {
    public final LinearLayout rootLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final FrameLayout frameContainer;
    public final ImageView centerIcon;
    public final TextView captionText;

    /**
     * centerIcon is the middle one of the three ImageViews after frameContainer, and captionText
     * is the last of three TextViews. The types alone do not catch swapped slots, so callers must
     * keep this exact order.
     */
    public ItemBinding(
        LinearLayout rootLayout,
        ImageView leftIcon,
        ImageView rightIcon,
        ConstraintLayout clAudio,
        ConstraintLayout clLog,
        ConstraintLayout clInfo,
        FrameLayout frameContainer,
        ImageView callInfoMsgData,
        ImageView centerIcon,
        ImageView ivData,
        RelativeLayout rl,
        TextView tvCallLog,
        TextView tvInfo,
        TextView captionText
    ) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.frameContainer = frameContainer;
        this.centerIcon = centerIcon;
        this.captionText = captionText;
    }
}

/*
 * Keeps final references to six views, including a LottieAnimationView and two LinearLayout
 * panels, taken from a thirteen-argument constructor that discards the other seven.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieLayoutBinding {
    public final RelativeLayout rootView;
    public final TextView titleText;
    public final LinearLayout topPanel;
    public final LinearLayout bottomPanel;
    public final LottieAnimationView animationView;
    public final FrameLayout frameContainer;

    /**
     * Every kept argument except frameContainer sits in the first five slots. topPanel and
     * bottomPanel share a type, so swapping them compiles and silently swaps the two panels.
     */
    public LottieLayoutBinding(
        RelativeLayout rootView,
        TextView titleText,
        LinearLayout topPanel,
        LinearLayout bottomPanel,
        LottieAnimationView animationView,
        ConstraintLayout firstContainer,
        ConstraintLayout secondContainer,
        FrameLayout frameContainer,
        ImageView imageView,
        ImageView imageView1,
        ImageView imageView2,
        RelativeLayout relativeLayout,
        TextView textView3
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.animationView = animationView;
        this.frameContainer = frameContainer;
    }
}

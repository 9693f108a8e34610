package app.ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

/**
 * Binding for the phone entry row with a CountryCodePicker. Only eight of the sixteen constructor
 * arguments are kept as fields.
 */
public final class CountryPickerBinding {
    public final LinearLayout rootLayout;
    public final ImageView flagImage;
    public final CountryCodePicker countryPicker;
    public final EditText phoneInput;
    public final EditText codeInput;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final ImageView clearButton;

    /**
     * phoneInput and codeInput are both EditText, and firstFrame and secondFrame are both
     * FrameLayout, so swapping either pair compiles without error. The three ConstraintLayouts,
     * both RelativeLayouts, imageView1, imageView2 and textView1 are discarded.
     */
    public CountryPickerBinding(
        LinearLayout rootLayout,
        ImageView flagImage,
        CountryCodePicker countryPicker,
        ConstraintLayout clMainFrame,
        ConstraintLayout clMiddleFrame,
        ConstraintLayout clMiddleWrapper,
        EditText phoneInput,
        EditText codeInput,
        FrameLayout firstFrame,
        FrameLayout secondFrame,
        ImageView imageView1,
        ImageView clearButton,
        ImageView imageView2,
        RelativeLayout rlLeftOption,
        RelativeLayout rlRightOption,
        TextView textView1
    ) {
        this.rootLayout = rootLayout;
        this.flagImage = flagImage;
        this.countryPicker = countryPicker;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.clearButton = clearButton;
    }
}

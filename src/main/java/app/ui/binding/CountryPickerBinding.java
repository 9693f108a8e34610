/*
 * Binds eight views of a screen with a back button, a country code picker, two text fields, two
 * frames and a send button. They come either from inflate, which finds each kept view by id and
 * passes null in every discarded slot, or from callers handing views to the constructor directly.
 * The constructor copies the kept eight into final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrabex.gbapkfile.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public final class CountryPickerBinding {
    public final LinearLayout rootLayout;
    public final ImageView backButton;
    public final CountryCodePicker countryPicker;
    public final EditText phoneInput;
    public final EditText messageEdit;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final ImageView sendButton;

    /**
     * Inflates activity_our_direct_chat with a null parent; the views the constructor discards
     * are passed as null.
     */
    public static CountryPickerBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root view, which must be
        // a LinearLayout or the cast on the next line throws ClassCastException.
        View root = inflater.inflate(R.layout.activity_our_direct_chat, null, false);
        // findViewById takes its result type from the parameter slot it fills, so a view of the
        // wrong class fails here with ClassCastException. An id absent from the layout yields
        // null, and no check follows, so that field is left null instead of raising an error.
        return new CountryPickerBinding((LinearLayout) root, root.findViewById(R.id.iv_back),
            root.findViewById(R.id.ccp), null, null, null, root.findViewById(R.id.et_chat_number),
            root.findViewById(R.id.et_chat_message), root.findViewById(R.id.fl_chat_ad_1),
            root.findViewById(R.id.fl_chat_ad_2), null, root.findViewById(R.id.iv_chat_send), null, null, null, null);
    }

    /**
     * phoneInput and messageEdit are both EditText, and firstFrame and secondFrame are both
     * FrameLayout, so swapping either pair compiles without error. The three ConstraintLayouts,
     * both RelativeLayouts, imageView1, imageView2 and textView1 are discarded.
     */
    public CountryPickerBinding(
        LinearLayout rootLayout,
        ImageView backButton,
        CountryCodePicker countryPicker,
        ConstraintLayout clMainFrame,
        ConstraintLayout clMiddleFrame,
        ConstraintLayout clMiddleWrapper,
        EditText phoneInput,
        EditText messageEdit,
        FrameLayout firstFrame,
        FrameLayout secondFrame,
        ImageView imageView1,
        ImageView sendButton,
        ImageView imageView2,
        RelativeLayout rlLeftOption,
        RelativeLayout rlRightOption,
        TextView textView1
    ) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.countryPicker = countryPicker;
        this.phoneInput = phoneInput;
        this.messageEdit = messageEdit;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.sendButton = sendButton;
    }
}

/*
 * Inflates the text repeater layout, whose root is a ScrollView, and keeps that root plus eleven
 * controls as final fields, found once by id. The controls are three text inputs, three option
 * images, the result text with its actions row, and the back, repeat and share buttons. The class
 * attaches no listeners and sets no state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrabex.gbapkfile.R;

/**
 * Binding for the text repeater screen, inflated from activity_our_text_repeater.
 */
public final class TextRepeaterBinding {
    public final ScrollView rootView;
    public final EditText textInput;
    public final EditText repeatCountInput;
    public final EditText otherCharInput;
    public final ImageView newLineCheck;
    public final ImageView checkBoxImage;
    public final ImageView otherCharCheck;
    public final TextView resultText;
    public final LinearLayout resultActions;
    public final ImageView backButton;
    public final TextView repeatButton;
    public final ImageView shareButton;

    /** Inflates with a null parent and finds every view by id. */
    public static TextRepeaterBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, not yet attached;
        // the activity attaches it.
        View root = inflater.inflate(R.layout.activity_our_text_repeater, null, false);
        // The cast throws ClassCastException unless the layout's root element is a ScrollView.
        return new TextRepeaterBinding((ScrollView) root);
    }

    private TextRepeaterBinding(ScrollView root) {
        this.rootView = root;
        this.textInput = root.findViewById(R.id.et_repeat_text);
        this.repeatCountInput = root.findViewById(R.id.et_repeat_count);
        this.otherCharInput = root.findViewById(R.id.et_other_char);
        this.newLineCheck = root.findViewById(R.id.iv_new_line);
        this.checkBoxImage = root.findViewById(R.id.iv_space);
        this.otherCharCheck = root.findViewById(R.id.iv_other_char);
        this.resultText = root.findViewById(R.id.tv_repeat_result);
        // The actions row is kept as one LinearLayout, so showing or hiding all its buttons takes
        // a single call on this field.
        this.resultActions = root.findViewById(R.id.ll_result_actions);
        this.backButton = root.findViewById(R.id.iv_back);
        this.repeatButton = root.findViewById(R.id.tv_repeat);
        this.shareButton = root.findViewById(R.id.iv_repeat_share);
    }
}

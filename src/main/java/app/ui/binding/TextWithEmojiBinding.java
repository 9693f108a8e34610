package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrabex.gbapkfile.R;

/**
 * Binding for the text with emoji screen, inflated from activity_our_text_with_emoji.
 * textInput is the typed text; inputEditText is the result box that shows the composed text.
 */
public final class TextWithEmojiBinding {
    public final LinearLayout rootView;
    public final EditText emojiInput;
    public final EditText textInput;
    public final EditText inputEditText;
    public final ImageView backButton;
    public final TextView nextButton;

    /** Inflates with a null parent and finds every view by id. */
    public static TextWithEmojiBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_our_text_with_emoji, null, false);
        // The layout root must stay a LinearLayout, or this cast throws ClassCastException.
        return new TextWithEmojiBinding((LinearLayout) root);
    }

    private TextWithEmojiBinding(LinearLayout root) {
        this.rootView = root;
        this.emojiInput = root.findViewById(R.id.et_emoji);
        this.textInput = root.findViewById(R.id.et_emoji_text);
        // et_emoji_result fills inputEditText; a mix-up with et_emoji_text would swap input and
        // output.
        this.inputEditText = root.findViewById(R.id.et_emoji_result);
        this.backButton = root.findViewById(R.id.iv_back);
        this.nextButton = root.findViewById(R.id.tv_emoji_next);
    }
}

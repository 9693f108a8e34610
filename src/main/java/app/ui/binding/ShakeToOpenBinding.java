package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrabex.gbapkfile.R;

/**
 * Binding for the shake to open screen, inflated from activity_our_shake_to_open_wa.
 */
public final class ShakeToOpenBinding {
    public final LinearLayout rootView;
    public final ImageView shakeSwitch;
    public final ImageView backButton;

    /** Inflates with a null parent and finds every view by id. */
    public static ShakeToOpenBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_our_shake_to_open_wa, null, false);
        // The layout root must stay a LinearLayout, or this cast throws ClassCastException.
        return new ShakeToOpenBinding((LinearLayout) root);
    }

    private ShakeToOpenBinding(LinearLayout root) {
        this.rootView = root;
        this.shakeSwitch = root.findViewById(R.id.iv_shake_switch);
        // The lookup is scoped to this root, so sharing iv_back with other layouts causes no
        // clash.
        this.backButton = root.findViewById(R.id.iv_back);
    }
}

/*
 * Inflates the empty message layout and keeps its root and four controls as final fields, each
 * found once by id. The activity can then reach them without searching the view tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrabex.gbapkfile.R;

/**
 * Binding for the empty message screen, inflated from activity_our_empty_message.
 */
public final class EmptyMessageBinding {
    public final LinearLayout rootView;
    public final ImageView whatsAppCheck;
    public final ImageView businessCheck;
    public final ImageView backButton;
    public final TextView sendButton;

    /** Inflates with a null parent and finds every view by id. */
    public static EmptyMessageBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, not yet attached;
        // setContentView in the activity attaches it.
        View root = inflater.inflate(R.layout.activity_our_empty_message, null, false);
        // The cast throws ClassCastException unless the layout's root element is a LinearLayout.
        return new EmptyMessageBinding((LinearLayout) root);
    }

    private EmptyMessageBinding(LinearLayout root) {
        this.rootView = root;
        // Each lookup returns null if the id is absent from this layout, and the field then stays
        // null.
        this.whatsAppCheck = root.findViewById(R.id.iv_wa_check);
        this.businessCheck = root.findViewById(R.id.iv_wab_check);
        this.backButton = root.findViewById(R.id.iv_back);
        this.sendButton = root.findViewById(R.id.tv_send_empty);
    }
}

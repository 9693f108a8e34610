/*
 * Inflates a popup layout whose root is a CardView and binds its title, description and two action
 * texts. It fails fast if any of six required child views is absent. inflate walks the ids in a
 * fixed order and assigns viewId before each lookup, so the thrown NullPointerException names the
 * first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import viewutil.ViewBinders;

import com.fenrabex.gbapkfile.R;

public final class CustomPopupBinding {
    public final CardView rootView;
    public final TextView descriptionText;
    public final TextView negativeText;
    public final TextView positiveText;
    public final TextView titleText;

    public static CustomPopupBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_our_custom_popup, null, false);
        int viewId = R.id.alert;
        // alert and horizLine must be present even though the constructor drops them, so a layout
        // lacking either one still fails to inflate.
        LinearLayout alert = (LinearLayout) ViewBinders.findChildView(root, viewId);
        if (alert != null) {
            // The root is cast only after alert is found, so a missing alert is reported before a
            // root of the wrong type could raise ClassCastException.
            CardView rootCard = (CardView) root;
            viewId = R.id.horizLine;
            LinearLayout horizLine = (LinearLayout) ViewBinders.findChildView(root, viewId);
            if (horizLine != null) {
                viewId = R.id.txt_our_desc;
                TextView descriptionText = (TextView) ViewBinders.findChildView(root, viewId);
                if (descriptionText != null) {
                    viewId = R.id.txt_our_negative;
                    TextView negativeText = (TextView) ViewBinders.findChildView(root, viewId);
                    if (negativeText != null) {
                        viewId = R.id.txt_our_positive;
                        TextView positiveText = (TextView) ViewBinders.findChildView(root, viewId);
                        if (positiveText != null) {
                            viewId = R.id.txt_our_title;
                            TextView titleText = (TextView) ViewBinders.findChildView(root, viewId);
                            if (titleText != null) {
                                return new CustomPopupBinding(rootCard, alert, rootCard, horizLine, descriptionText, negativeText, positiveText, titleText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, with alert and horizLine present
        // but txt_our_desc missing, viewId is R.id.txt_our_desc and the message ends with that
        // id's resource name.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public CustomPopupBinding(
        CardView rootView,
        LinearLayout alert,
        CardView root,
        LinearLayout line,
        TextView descriptionText,
        TextView negativeText,
        TextView positiveText,
        TextView titleText
    ) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.titleText = titleText;
    }
}

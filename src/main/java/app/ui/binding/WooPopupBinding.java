/*
 * Inflates a popup whose root is a CardView and binds two images and a description. It fails with
 * a NullPointerException naming the first of six required child views the layout lacks. inflate
 * checks ids in a fixed order and updates viewId before each lookup, so the message matches the
 * failed one. The constructor keeps four of its eight arguments.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import viewutil.ViewBinders;

import com.fenrabex.gbapkfile.R;

public final class WooPopupBinding {
    public final CardView rootView;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final TextView descriptionText;

    public static WooPopupBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_our_choosewoo_popup, null, false);
        int viewId = R.id.alert;
        // alert, horizLine and the title text must all be found for inflate to succeed, even
        // though the constructor does not store them.
        LinearLayout alert = (LinearLayout) ViewBinders.findChildView(root, viewId);
        if (alert != null) {
            CardView rootCard = (CardView) root;
            viewId = R.id.horizLine;
            LinearLayout horizLine = (LinearLayout) ViewBinders.findChildView(root, viewId);
            if (horizLine != null) {
                viewId = R.id.iv_our_woo;
                ImageView iconOne = (ImageView) ViewBinders.findChildView(root, viewId);
                if (iconOne != null) {
                    viewId = R.id.iv_our_woob;
                    ImageView iconTwo = (ImageView) ViewBinders.findChildView(root, viewId);
                    if (iconTwo != null) {
                        viewId = R.id.txt_our_desc;
                        TextView descriptionText = (TextView) ViewBinders.findChildView(root, viewId);
                        if (descriptionText != null) {
                            viewId = R.id.txt_our_title;
                            TextView txtOurTitle = (TextView) ViewBinders.findChildView(root, viewId);
                            if (txtOurTitle != null) {
                                // The same CardView goes in as both rootView and root, and the
                                // constructor stores the fifth argument, named attached there, as
                                // iconOne.
                                return new WooPopupBinding(rootCard, alert, rootCard, horizLine, iconOne, iconTwo, descriptionText, txtOurTitle);
                            }
                        }
                    }
                }
            }
        }
        // For example, if both images are found but txt_our_desc is missing, viewId here is
        // R.id.txt_our_desc and the message ends with that id's resource name.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public WooPopupBinding(CardView rootView, LinearLayout alert, CardView root, LinearLayout line, ImageView attached, ImageView iconTwo, TextView descriptionText, TextView txtOurTitle) {
        this.rootView = rootView;
        this.iconOne = attached;
        this.iconTwo = iconTwo;
        this.descriptionText = descriptionText;
    }
}

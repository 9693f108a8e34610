/*
 * Inflates the saved statuses layout without attaching it and keeps its root and four controls as
 * final fields. Each control is looked up by id once, in the private constructor. Since the
 * constructor is private, inflate is the only way to build an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenrabex.gbapkfile.R;

/**
 * Binding for activity_our_saved_status: back button, the two app tabs and the pager (its
 * PagerTabStrip is titled by the adapter).
 */
public final class SavedStatusBinding {
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView normalTab;
    public final TextView secondTab;
    public final ViewPager viewPager;

    /**
     * The lookups run once here and the class attaches no listeners; the tab labels are plain
     * TextViews.
     */
    private SavedStatusBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.normalTab = rootView.findViewById(R.id.normalTab);
        this.secondTab = rootView.findViewById(R.id.secondTab);
        this.viewPager = rootView.findViewById(R.id.viewPager);
    }

    public static SavedStatusBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException unless the layout's root element is a LinearLayout.
        return new SavedStatusBinding((LinearLayout) inflater.inflate(R.layout.activity_our_saved_status, null, false));
    }
}

package viewutil;

import android.view.View;
import android.view.ViewGroup;

/**
 * View-binding helper: finds a view by id among the children of a root view.
 */
public class ViewBinders {
    /** Null unless root is a ViewGroup; else the first match of id below one of root's children. */
    public static View findChildView(View root, int id) {
        // Only children are searched, so root's own id never matches.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootGroup = (ViewGroup) root;
        for (int i = 0; i < rootGroup.getChildCount(); i++) {
            // Children are tried in order, each with its whole subtree. The first child holding
            // the id wins.
            View view = rootGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}

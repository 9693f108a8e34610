/*
 * Keeps final references to six views of a screen built around a RecyclerView, with a search
 * field, a frame and two icons. They are taken from a thirteen-argument constructor that drops the
 * other seven.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding {
    public final ConstraintLayout rootLayout;
    public final EditText searchInput;
    public final FrameLayout emptyFrame;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RecyclerView itemList;

    /**
     * Of the four consecutive ImageViews only the second and fourth are kept, as leftIcon and
     * rightIcon, so the order of that run decides which icons the fields hold.
     */
    public RecyclerLayoutBinding(
        ConstraintLayout rootLayout,
        ConstraintLayout titleCon,
        ConstraintLayout clEmptyCon,
        ConstraintLayout messageCon,
        EditText searchInput,
        FrameLayout emptyFrame,
        ImageView ivBack,
        ImageView leftIcon,
        ImageView ivSearchBtn,
        ImageView rightIcon,
        RecyclerView itemList,
        RelativeLayout rlCenterOption,
        TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.emptyFrame = emptyFrame;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.itemList = itemList;
    }
}

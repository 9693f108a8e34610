/*
 * Handles a tab click on one of three screens, chosen by kind. Kind 0 finishes the direct-chat
 * screen, while kind 1 and the default branch select the normal status tab on the saved-status and
 * status-saver screens. Selecting restyles both tabs through the activity binding, stores
 * "STATUS_NORMAL" in that activity class's static statusType, and calls static refresh methods on
 * the screen's image and video fragment classes. The two selecting branches mirror each other, so
 * a change to one belongs in the other.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.activity.OurDirectChatActivity;
import com.fenrabex.gbapkfile.activity.OurSavedStatusActivity;
import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity;
import com.fenrabex.gbapkfile.fragments.OurFragmentImage;
import com.fenrabex.gbapkfile.fragments.OurFragmentSavedImage;
import com.fenrabex.gbapkfile.fragments.OurFragmentSavedVideo;
import com.fenrabex.gbapkfile.fragments.OurFragmentVideo;

/**
 * kind:
 * 0: OurDirectChatActivity: close screen
 * 1: OurSavedStatusActivity: select the normal status tab
 * other: OurStatusSaverActivity: select the normal status tab
 */
public final class StatusTabClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StatusTabClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final OurDirectChatActivity directChatActivity = (OurDirectChatActivity) target;
                Intrinsics.checkNotNullParameter(directChatActivity, "this$0");
                directChatActivity.finish();
                return;
            }
            case 1: {
                final OurSavedStatusActivity savedStatusActivity = (OurSavedStatusActivity) target;
                Intrinsics.checkNotNullParameter(savedStatusActivity, "this$0");
                // normalTab gets the selected background with white text, and secondTab gets the
                // unselected background with black text.
                savedStatusActivity.getBinding().normalTab.setBackgroundResource(R.drawable.bg_selected_corner);
                savedStatusActivity.getBinding().normalTab.setTextColor(Color.parseColor("#FFFFFF"));
                savedStatusActivity.getBinding().secondTab.setTextColor(Color.parseColor("#000000"));
                savedStatusActivity.getBinding().secondTab.setBackgroundResource(R.drawable.bg_unselected_corner);
                // statusType is static, so the value is shared by every instance of the activity
                // class. It is assigned before the fragment refresh calls below.
                OurSavedStatusActivity.statusType = "STATUS_NORMAL";
                // Both lists are refreshed through static methods on the fragment classes, with no
                // fragment instance involved.
                OurFragmentSavedImage.showFilteredList();
                OurFragmentSavedVideo.updateVideoList();
                return;
            }
            default: {
                final OurStatusSaverActivity statusSaverActivity = (OurStatusSaverActivity) target;
                Intrinsics.checkNotNullParameter(statusSaverActivity, "this$0");
                // Same steps as the saved-status branch, applied to OurStatusSaverActivity's
                // binding and statusType and to the OurFragmentImage and OurFragmentVideo lists.
                statusSaverActivity.getBinding().normalTab.setBackgroundResource(R.drawable.bg_selected_corner);
                statusSaverActivity.getBinding().normalTab.setTextColor(Color.parseColor("#FFFFFF"));
                statusSaverActivity.getBinding().secondTab.setTextColor(Color.parseColor("#000000"));
                statusSaverActivity.getBinding().secondTab.setBackgroundResource(R.drawable.bg_unselected_corner);
                OurStatusSaverActivity.statusType = "STATUS_NORMAL";
                OurFragmentImage.showFilteredList();
                OurFragmentVideo.updateVideoList();
            }
        }
    }
}

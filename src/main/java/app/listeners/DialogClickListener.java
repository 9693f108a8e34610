/*
 * Click handler whose two targets and action are chosen by kind, as the class comment lists. Both
 * objects are cast only when the click happens, so a target of the wrong type fails with
 * ClassCastException at that point. A null target fails its Intrinsics check and throws before any
 * action runs.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurDirectChatActivity;

import app.adapters.SavedPictureAdapter;
import app.media.MediaItem;

/**
 * kind:
 * 0: dismiss the dialog and open the chat in com.whatsapp
 * other: SavedPictureAdapter: pass the saved item to its click listener
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Meaning depends on kind: the dialog for kind 0, the adapter otherwise. secondTarget is the
     * chat activity or the saved item, respectively.
     */
    public final Object target;
    public final Object secondTarget;
    public final int kind;

    public DialogClickListener(Object target, Object secondTarget, int kind) {
        this.kind = kind;
        this.target = target;
        this.secondTarget = secondTarget;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) target;
                OurDirectChatActivity directChatActivity = (OurDirectChatActivity) secondTarget;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(directChatActivity, "this$0");
                // The dialog is dismissed before the chat is opened for the package name literal.
                dialog.dismiss();
                directChatActivity.openChat("com.whatsapp");
                return;
            }
            default: {
                SavedPictureAdapter adapter = (SavedPictureAdapter) target;
                MediaItem statused = (MediaItem) secondTarget;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(statused, "$statused");
                SavedPictureAdapter.SavedPictureItemClickListener savedPictureItemClickListener = adapter.listener;
                // With no listener set on the adapter the click does nothing. Otherwise it passes
                // the item's path and URI as strings, with the tag "saved".
                if (savedPictureItemClickListener != null) {
                    String path = statused.getPath().toString();
                    String uri = statused.uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uri, "statused.uri.toString()");
                    savedPictureItemClickListener.onSavedPictureClick(path, uri, "saved");
                }
            }
        }
    }
}

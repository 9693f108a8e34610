/*
 * Handles a delete confirmation on the status preview. It closes the dialog, tries to delete the
 * file at the preview's filePath, and reports the outcome with a short toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenrabex.gbapkfile.activity.OurStatusPreviewActivity;

import java.io.File;

public final class DeleteStatusClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final OurStatusPreviewActivity activity;

    public DeleteStatusClickListener(final AlertDialog dialog, final OurStatusPreviewActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // The dialog is dismissed before the delete, so it closes whether the delete succeeds or
        // not.
        this.dialog.dismiss();
        // The preview closes only when the file was removed.
        if (!new File(this.activity.filePath).delete()) {
            // File.delete returns false when the file is missing or cannot be removed, and the
            // preview then stays open.
            Toast.makeText(this.activity.getApplicationContext(), "Failed to delete", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "Deleted successfully", Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }
}

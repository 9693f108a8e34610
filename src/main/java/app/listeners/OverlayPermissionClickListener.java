/*
 * Dialog button handler that opens the system overlay-permission screen for this app's own
 * package. It starts that screen for a result with the shake activity's overlayRequestCode, so the
 * reply can be matched in that activity, and then dismisses the dialog.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenrabex.gbapkfile.activity.OurShakeToOpenWA;

public final class OverlayPermissionClickListener implements View.OnClickListener {
    public final OurShakeToOpenWA shakeActivity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public OverlayPermissionClickListener(OurShakeToOpenWA shakeActivity, androidx.appcompat.app.AlertDialog dialog) {
        this.shakeActivity = shakeActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        shakeActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse(new StringBuilder("package:")
                        .append(shakeActivity.getApplicationContext().getPackageName()).toString())),
                shakeActivity.overlayRequestCode);
        dialog.dismiss();
    }
}

/*
 * Dialog button handler that turns the shake service on for the "com.whatsapp" package. It
 * dismisses the dialog and stores that id under the servicePackage preference before startService
 * is called. It then marks the service state as on and switches the toggle image to its on
 * drawable.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.activity.OurShakeToOpenWA;
import com.fenrabex.gbapkfile.service.OurShakeService;

public final class ShakeServiceStartListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final OurShakeToOpenWA shakeActivity;
    public ShakeServiceStartListener(androidx.appcompat.app.AlertDialog dialog, OurShakeToOpenWA shakeActivity) {
        this.dialog = dialog;
        this.shakeActivity = shakeActivity;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(shakeActivity, OurShakeService.class);
        shakeActivity.savePreference("servicePackage", "com.whatsapp");
        shakeActivity.startService(intent);
        shakeActivity.updateServiceState(true);
        shakeActivity.binding().shakeSwitch.setImageResource(R.drawable.switch_on);
    }
}

package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenrabex.gbapkfile.activity.OurHomeActivity;

/**
 * Dismisses a dialog and then opens the system application-details settings page for the home
 * activity's own package.
 */
public final class AppSettingsClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final OurHomeActivity activity;

    public AppSettingsClickListener(final AlertDialog dialog, final OurHomeActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI built from the app's own package name tells the settings page which app
        // to show.
        intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
        this.activity.startActivity(intent);
    }
}

/*
 * Shows a non-cancelable dialog with the loading layout over a transparent window background; each
 * showLoading call builds a fresh Dialog into the public field.
 */
package app.media;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import android.app.Dialog;
import android.content.Context;

import com.fenrabex.gbapkfile.R;

public class LoadingDialog {
    public Context context;
    public Dialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void showLoading() {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.loadingvideos_dialog);
        // Back presses and outside taps can't close it, so it stays until code dismisses the
        // dialog field.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.create();
        dialog.show();
    }
}

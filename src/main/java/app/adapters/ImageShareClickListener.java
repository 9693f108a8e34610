/*
 * Shares a saved status picture through the system chooser. It rebuilds the path where the save
 * step wrote the file. On API 30 and above that is a fixed folder under the app's media directory
 * on external storage, and below that it is a folder in public Downloads. The file name follows
 * the statusType + "_" + title pattern that ImageStatusSaveClickListener passes on save, so the
 * share finds that copy.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import app.media.MediaItem;
import utils.PackageUtils;

import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity;

import java.io.File;

public final class ImageShareClickListener implements View.OnClickListener {
    public final StatusPictureAdapter owner;
    public final MediaItem status;

    public ImageShareClickListener(StatusPictureAdapter owner, MediaItem status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        String packageName;
        File imagePath = null;
        String externalPath = null;
        if (Build.VERSION.SDK_INT >= 30) {
            String path = new StringBuilder().append(Environment.getExternalStorageDirectory().toString()).append("/Android/media/").toString();
            Context context = owner.context;
            if (context != null) {
                Context applicationContext = context.getApplicationContext();
                // If the context or application context is null, packageName stays null, and
                // string concatenation writes it as the text "null" in the path.
                packageName = applicationContext != null ? applicationContext.getPackageName() : null;
            } else {
                packageName = null;
            }
            externalPath = path + packageName + "/GbWaahtzPro/";
            PackageUtils.handlePackageName(owner.context.getPackageName());
            imagePath = new File(externalPath);
        } else {
            imagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbWaahtzPro");
        }
        File savedFile = new File(imagePath, OurStatusSaverActivity.statusType + "_" + status.getTitle());
        Intent share = new Intent("android.intent.action.SEND");
        // The authority is the package name plus ".provider". getUriForFile throws
        // IllegalArgumentException when the file lies outside the paths configured for that
        // provider.
        Uri uri = FileProvider.getUriForFile(owner.context, owner.context.getPackageName() + ".provider", savedFile);
        share.setType("image/*");
        share.putExtra("android.intent.extra.STREAM", uri);
        owner.context.startActivity(Intent.createChooser(share, "Share using"));
    }
}

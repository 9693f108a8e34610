/*
 * Shares a saved status video through the system chooser. It rebuilds the save location. On API 30
 * and above that is a fixed folder under the app's media directory on external storage, and below
 * that it is a folder in public Downloads. The file is named statusType + "_" + title, matching
 * the name StatusSaveClickListener passes on save.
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

import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity;

import java.io.File;

public final class VideoShareClickListener implements View.OnClickListener {
    public final StatusVideoAdapter owner;
    public final MediaItem status;

    public VideoShareClickListener(StatusVideoAdapter owner, MediaItem status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        String packageName;
        File imagePath = null;
        if (Build.VERSION.SDK_INT >= 30) {
            String externalPath = Environment.getExternalStorageDirectory().toString();
            Context context = owner.context;
            if (context != null) {
                Context applicationContext = context.getApplicationContext();
                // If the context or application context is null, packageName stays null and
                // appears as "null" in the path.
                packageName = applicationContext != null ? applicationContext.getPackageName() : null;
            } else {
                packageName = null;
            }
            imagePath = new File(externalPath + "/Android/media/" + packageName + "/GbWaahtzPro/");
        } else {
            imagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbWaahtzPro");
        }
        File savedFile = new File(imagePath, OurStatusSaverActivity.statusType + "_" + status.getTitle());
        Intent share = new Intent("android.intent.action.SEND");
        // The authority is the package name plus ".provider". getUriForFile throws
        // IllegalArgumentException when the file lies outside the paths configured for that
        // provider.
        Uri uri = FileProvider.getUriForFile(owner.context, owner.context.getPackageName() + ".provider", savedFile);
        share.setType("video/*");
        share.putExtra("android.intent.extra.STREAM", uri);
        owner.context.startActivity(Intent.createChooser(share, "Share using"));
    }
}

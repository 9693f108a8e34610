/*
 * Shares the item open in OurStatusPreviewActivity, or, in mode 0, asks OurQuotesCaptionActivity
 * to show category 6. The file to share depends on the preview's source. For "status" it is the
 * copy saved as statusType_fileName in the app's save folder, the name ActionClickListener gives
 * the downloader. For any other source it is resolved from ourUri through FileHelper. Either way
 * the file becomes a FileProvider content URI and goes out through a chooser, with a MIME type set
 * by the ourUri extension.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurQuotesCaptionActivity;
import com.fenrabex.gbapkfile.activity.OurStatusPreviewActivity;
import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity;

import java.io.File;

import app.media.FileHelper;

public final class ShareMediaClickListener implements View.OnClickListener {
    public final int mode;
    public final Object host;

    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            OurStatusPreviewActivity ourStatusPreviewActivity = (OurStatusPreviewActivity) this.host;
            Intrinsics.checkNotNullParameter(ourStatusPreviewActivity, "this$0");
            // areEqual accepts null, so a null source takes the non-status branch.
            boolean isStatus = Intrinsics.areEqual(ourStatusPreviewActivity.source, "status");
            String videoType = "video/*";
            // If either context lookup returns null, packageName stays null and
            // StringBuilder.append writes the text "null" into the path.
            String packageName = null;
            if (isStatus) {
                File folder;
                // From API 30 the folder lies under external storage at /Android/media/<package>/,
                // so package "p.q" gives ".../Android/media/p.q/" followed by the folder name.
                // Older versions use a folder of the same name in the public Downloads directory.
                if (Build.VERSION.SDK_INT >= 30) {
                    StringBuilder builder = new StringBuilder()
                            .append(Environment.getExternalStorageDirectory().toString())
                            .append("/Android/media/");
                    Context applicationContext = ourStatusPreviewActivity.getApplicationContext();
                    if (applicationContext != null) {
                        Context appContext = applicationContext.getApplicationContext();
                        if (appContext != null) {
                            packageName = appContext.getPackageName();
                        }
                    }
                    String folderPath = builder.append(packageName).append("/GbWaahtzPro/").toString();
                    folder = new File(folderPath);
                } else {
                    folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                            "GbWaahtzPro");
                }
                // The name must match the one used when saving, or the URI points at a file that
                // may not exist.
                File file = new File(folder, OurStatusSaverActivity.statusType + "_" + ourStatusPreviewActivity.fileName);
                Intent intent = new Intent("android.intent.action.SEND");
                // FileProvider.getUriForFile throws IllegalArgumentException when the file lies
                // outside the paths configured for that authority.
                Uri uri = FileProvider.getUriForFile(ourStatusPreviewActivity.getApplicationContext(),
                        ourStatusPreviewActivity.getApplication().getPackageName() + ".provider", file);
                String path = ourStatusPreviewActivity.ourUri;
                Intrinsics.checkNotNull(path);
                intent.setType(!path.endsWith(".mp4") ? "image/*" : videoType);
                intent.putExtra("android.intent.extra.STREAM", uri);
                // createChooser always shows the picker with this title instead of going straight
                // to a default app.
                ourStatusPreviewActivity.startActivity(Intent.createChooser(intent, "Share using"));
            } else {
                Uri uri = Uri.parse(ourStatusPreviewActivity.ourUri);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(ourUri)");
                File folder;
                if (Build.VERSION.SDK_INT >= 30) {
                    StringBuilder builder = new StringBuilder()
                            .append(Environment.getExternalStorageDirectory().toString())
                            .append("/Android/media/");
                    Context applicationContext = ourStatusPreviewActivity.getApplicationContext();
                    if (applicationContext != null) {
                        Context appContext = applicationContext.getApplicationContext();
                        if (appContext != null) {
                            packageName = appContext.getPackageName();
                        }
                    }
                    String folderPath = builder.append(packageName).append("/GbWaahtzPro/").toString();
                    folder = new File(folderPath);
                } else {
                    folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                            "GbWaahtzPro");
                }
                // The shared file comes from the item's own URI.
                Intent intent = new Intent("android.intent.action.SEND");
                Context providerContext = ourStatusPreviewActivity.getApplicationContext();
                // The authority is the same as in the status branch, so both kinds of share go
                // through one provider.
                String authority = ourStatusPreviewActivity.getApplication().getPackageName() + ".provider";
                FileHelper fileUtils = FileHelper.INSTANCE;
                Context applicationContext = ourStatusPreviewActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                // resolveFile must return a file, or checkNotNull throws before sharing.
                File file = fileUtils.resolveFile(applicationContext, uri);
                Intrinsics.checkNotNull(file);
                Uri shareUri = FileProvider.getUriForFile(providerContext, authority, file);
                String path = ourStatusPreviewActivity.ourUri;
                Intrinsics.checkNotNull(path);
                intent.setType(!path.endsWith(".mp4") ? "image/*" : videoType);
                intent.putExtra("android.intent.extra.STREAM", shareUri);
                ourStatusPreviewActivity.startActivity(Intent.createChooser(intent, "Share using"));
            }
        } else {
            OurQuotesCaptionActivity ourQuotesCaptionActivity = (OurQuotesCaptionActivity) this.host;
            Intrinsics.checkNotNullParameter(ourQuotesCaptionActivity, "this$0");
            ourQuotesCaptionActivity.showCategory(6);
        }
    }

    public ShareMediaClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }
}

package downloads;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import app.listeners.MediaScanListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves a copy of a status into the app's GbWaahtzPro folder: Android/media/<package>/GbWaahtzPro
 * on API 30 and later, Downloads/GbWaahtzPro before. A file of the same name is overwritten.
 */
public class StatusDownloader {
    private final Context context;

    public StatusDownloader(Context context) {
        // Keeps the application context, not the caller's activity. The toasts use it too.
        this.context = context.getApplicationContext();
    }

    /**
     * Images and videos are saved the same way. The name alone sets the type.
     */
    public void saveImage(String uri, String fileName) {
        save(uri, fileName);
    }

    public void saveVideo(String uri, String fileName) {
        save(uri, fileName);
    }

    private void save(String uri, String fileName) {
        File folder;
        if (Build.VERSION.SDK_INT >= 30) {
            // Lets the system create Android/media/<package> for the app.
            context.getExternalMediaDirs();
            // The path is built by hand. The result of getExternalMediaDirs() is not used.
            folder = new File(Environment.getExternalStorageDirectory().toString() + "/Android/media/" + context.getPackageName() + "/GbWaahtzPro/");
        } else {
            folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbWaahtzPro");
        }
        // The result of mkdirs is ignored. A missing folder shows up as the FileOutputStream error
        // and "Failed to save".
        folder.mkdirs();
        File file = new File(folder, fileName);
        // content:// (API 30+ statuses) and file:// alike are read through the content resolver.
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri))) {
            // The resolver returns null when the provider cannot open the Uri. This is handled as
            // a failed save.
            if (in == null) {
                throw new FileNotFoundException(uri);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            }
        } catch (IOException e) {
            Toast.makeText(context, "Failed to save", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only after a full copy. The scan makes the file appear in galleries.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, MediaScanListener.INSTANCE);
        Toast.makeText(context, "Saved successfully", Toast.LENGTH_SHORT).show();
    }
}

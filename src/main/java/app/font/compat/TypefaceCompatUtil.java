/*
 * Static helpers for font loading: creating uniquely named temp files in the app cache directory,
 * copying a raw resource or a stream into such a file, and memory-mapping a content URI.
 * copyResourceToFile delegates to copyStreamToFile, and mapUriToBuffer opens its descriptor
 * through ContentResolverHelper. Copy failures are reported as false, and creation or mapping
 * failures as null, instead of thrown IOExceptions.
 */
package app.font.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class TypefaceCompatUtil {
    /**
     * Whenever the raw resource was opened it is closed, and close errors are ignored. The result
     * is whatever copyStreamToFile returns. A bad id throws from openRawResource before any copy.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        InputStream is = null;
        try {
            is = resources.openRawResource(id);
            return copyStreamToFile(file, is);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Copies the whole stream in 1024-byte chunks, overwriting the file, and returns true at end
     * of stream; an empty stream leaves an empty file. It returns false after logging any
     * IOException, in which case the file may hold a partial copy. The input stream is not closed
     * here.
     */
    public static boolean copyStreamToFile(File file, InputStream is) {
        // Disk writes are allowed under StrictMode for this copy, and the previous thread policy
        // is restored in the finally block on every exit.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int readLen = is.read(buffer);
                if (readLen != -1) {
                    os.write(buffer, 0, readLen);
                } else {
                    return true;
                }
            }
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e2) {
                }
            }
            StrictMode.setThreadPolicy(old);
        }
    }

    /**
     * Returns a newly created empty file in the cache directory, or null when there is no cache
     * directory or none of the 100 candidate names could be created.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Names carry the process and thread ids: for pid 1234 and tid 1240, candidates run from
        // .font1234-1240-0 to .font1234-1240-99. createNewFile returns false for an existing name,
        // and the loop moves on.
        StringBuilder firstNamePart = new StringBuilder().append(".font").append(Process.myPid()).append("-").append(Process.myTid()).append("-");
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, firstNamePart.toString() + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Maps the whole content of the URI read-only into memory and returns the buffer. Returns null
     * when no descriptor comes back or an IOException occurs, including a FileNotFoundException
     * from opening the URI.
     */
    public static ByteBuffer mapUriToBuffer(Context context, CancellationSignal cancellationSignal, Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            ParcelFileDescriptor pfd = ContentResolverHelper.openFileDescriptor(resolver, uri, "r", cancellationSignal);
            if (pfd == null) {
                return null;
            }
            try {
                FileInputStream fis = new FileInputStream(pfd.getFileDescriptor());
                try {
                    FileChannel channel = fis.getChannel();
                    long size = channel.size();
                    MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                    // The mapping stays valid after the stream and descriptor are closed, since a
                    // Java NIO mapping does not depend on the channel that created it.
                    fis.close();
                    pfd.close();
                    return map;
                } catch (Throwable th) {
                    try {
                        fis.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            } catch (Throwable th3) {
                try {
                    pfd.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
                throw th3;
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Forwards to ContentResolver.openFileDescriptor with the cancellation signal; a
     * FileNotFoundException propagates to the caller.
     */
    public static class ContentResolverHelper {
        public static ParcelFileDescriptor openFileDescriptor(ContentResolver resolver, Uri uri, String mode, CancellationSignal cancellationSignal) throws FileNotFoundException {
            return resolver.openFileDescriptor(uri, mode, cancellationSignal);
        }
    }
}

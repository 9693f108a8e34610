/*
 * Describes one media file with its title, path and URI; the constructor marks it as video only
 * when the file name ends in ".mp4".
 */
package app.media;

import android.net.Uri;

import java.io.File;

public class MediaItem {
    public Uri uri;
    private File file;
    private boolean isVideo;
    private String path, title;

    public MediaItem(File file, String t, String p, Uri u) {
        title = t;
        path = p;
        // The check is case-sensitive, so "clip.MP4" is not treated as video.
        isVideo = file.getName().endsWith(".mp4");
        uri = u;
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

}

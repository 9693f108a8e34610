/*
 * Plain holder for a video's URI, title and duration, all public fields.
 */
package app.media;

import android.net.Uri;

public class VideoInfo {
    public Uri videoUri;
    public String videoTitle;
    public long duration;
}

/*
 * Inflates the status preview layout without a parent and exposes its root and eight controls as
 * final fields, each resolved by id once. The binding holds an ImageView and a VideoView side by
 * side. It sets no visibility on either one and attaches no listeners, so choosing which view
 * shows is outside this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.fenrabex.gbapkfile.R;

/**
 * Binding for activity_our_status_preview: the picture or video, the play icon shown while paused,
 * and the back, save, share and delete buttons with the save progress.
 */
public final class StatusPreviewBinding {
    public final RelativeLayout rootView;
    public final ImageView backButton;
    public final ImageView imageView;
    public final VideoView videoView;
    public final ImageView playIcon;
    public final ImageView downloadButton;
    public final ProgressBar progressView;
    public final ImageView shareButton;
    public final ImageView deleteButton;

    /**
     * These lookups happen only at construction. If a view is missing from the layout, its field
     * is left null here, and the failure only appears when a caller uses that field.
     */
    private StatusPreviewBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.imageView = rootView.findViewById(R.id.imageView);
        this.videoView = rootView.findViewById(R.id.videoView);
        this.playIcon = rootView.findViewById(R.id.playIcon);
        this.downloadButton = rootView.findViewById(R.id.downloadButton);
        this.progressView = rootView.findViewById(R.id.progressView);
        this.shareButton = rootView.findViewById(R.id.shareButton);
        this.deleteButton = rootView.findViewById(R.id.deleteButton);
    }

    public static StatusPreviewBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException unless the layout's root element is a RelativeLayout.
        return new StatusPreviewBinding((RelativeLayout) inflater.inflate(R.layout.activity_our_status_preview, null, false));
    }
}

package app.listeners;

import android.media.MediaPlayer;

import com.fenrabex.gbapkfile.activity.OurStatusPreviewActivity;

/**
 * Stops the preview video once it reaches its end, so it does not stay in a playing state.
 */
public final class StatusPreviewCompletionListener implements MediaPlayer.OnCompletionListener {
    public final OurStatusPreviewActivity activity;

    public StatusPreviewCompletionListener(final OurStatusPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(final MediaPlayer player) {
        this.activity.getBinding().videoView.stopPlayback();
    }
}

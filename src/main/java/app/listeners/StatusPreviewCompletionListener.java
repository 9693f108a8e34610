package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.fenrabex.gbapkfile.activity.OurStatusPreviewActivity;

/**
 * Shows the play icon once the preview video reaches its end; the player is kept, so a tap plays
 * the video again.
 */
public final class StatusPreviewCompletionListener implements MediaPlayer.OnCompletionListener {
    public final OurStatusPreviewActivity activity;

    public StatusPreviewCompletionListener(final OurStatusPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(final MediaPlayer player) {
        this.activity.getBinding().playIcon.setVisibility(View.VISIBLE);
    }
}

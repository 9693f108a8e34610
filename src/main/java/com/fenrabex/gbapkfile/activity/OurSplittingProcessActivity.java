/*
 * Cuts a video into consecutive parts. onCreate reads the extras, works out totalParts, creates a
 * separate output folder for this run and calls startProcess. startProcess cuts part currentPart
 * on a background thread through SplitHelper, which reports to a SplitListener built on that
 * part's path. The OK button of the cancel dialog gets a SplitListener built on the run folder.
 * onDestroy sets the current job's cancel flag, which stops the write at the next buffer.
 */
package com.fenrabex.gbapkfile.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrabex.gbapkfile.R;

import org.mp4parser.Box;
import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;

import app.media.VideoInfo;

/**
 * Cuts the video passed in the intent into parts of "increase" milliseconds, one after another,
 * and lists each finished part. A failed part is retried (ProcessRetryRunnable); cancelling
 * deletes this run's output folder.
 */
public class OurSplittingProcessActivity extends AppCompatActivity {
    public View progressLayout, firstProgressLayout, errorView;
    public ProgressBar progressBar, firstProgressBar;
    public TextView partCounter, okayText;
    /**
     * currentPart is 1-based, since startProcess computes the start as (currentPart - 1) *
     * increase. increase is the part length in milliseconds.
     */
    public int currentPart = 1, totalParts, retryCount = 0, increase;
    public String videoUrl, fileName, outputPath;
    public SplitHelper splitHelper;
    public Dialog cancelDialog, processDialog;
    public RecyclerView recyclerView;
    /**
     * The finished parts. The share-all button sends every entry in this list.
     */
    public ArrayList<VideoInfo> videoList = new ArrayList<>();
    public VideoListAdapter videoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_splitting_process);
        findViewById(R.id.imageView4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon goes through onBackPressed, so it asks before cancelling exactly
                // as the back key does.
                onBackPressed();
            }
        });
        firstProgressLayout = findViewById(R.id.ll_first_progress);
        firstProgressBar = findViewById(R.id.first_progress_bar);
        progressLayout = findViewById(R.id.ll_progress);
        progressBar = findViewById(R.id.progress_bar);
        partCounter = findViewById(R.id.tv_part_counter);
        recyclerView = findViewById(R.id.rv_split_videos);
        errorView = findViewById(R.id.tv_error);
        View shareAll = findViewById(R.id.shareALL);
        // The first progress layout starts out visible, so back pressed during the first part
        // shows the cancel dialog.
        firstProgressLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        shareAll.setVisibility(View.GONE);

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("VideoUrl");
        increase = intent.getIntExtra("increase", 10000);
        long duration = intent.getLongExtra("duration", 0);
        // A missing or non-positive duration extra makes the code read the file. durationMs
        // returns 0 when it fails, and the max below then gives a single part that runs to the
        // end.
        if (duration <= 0) {
            duration = SplitHelper.durationMs(videoUrl);
        }
        // A short tail makes its own part: 25 s at 10 s gives 3 parts.
        totalParts = (int) Math.max(1, (duration + increase - 1) / increase);
        fileName = intent.getStringExtra("fileName");
        if (fileName == null) {
            // Strips only the last extension of the file name: "clip.v1.mp4" becomes "clip.v1",
            // and a name without a dot stays as it is.
            fileName = new File(videoUrl).getName().replaceFirst("\\.[^.]*$", "");
        }
        // Each run has its own folder, since cancelling deletes the whole folder.
        outputPath = getExternalFilesDir("") + "/AAA/video/" + fileName + "_" + System.currentTimeMillis();
        new File(outputPath).mkdirs();

        cancelDialog = new Dialog(this);
        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelDialog.setContentView(R.layout.process_out);
        cancelDialog.setCancelable(true);
        cancelDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This listener is built on the whole run folder rather than on one part path.
        cancelDialog.findViewById(R.id.delete_dialog_okay_txt).setOnClickListener(new FinishSplitClickListener(new SplitListener(this, outputPath)));

        shareAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Uri> uris = new ArrayList<>();
                for (VideoInfo item : videoList) {
                    // videoUri holds a plain file path. FileProvider turns it into a content URI
                    // under the package name plus ".provider", and the read grant lets the chosen
                    // app open it.
                    uris.add(FileProvider.getUriForFile(OurSplittingProcessActivity.this, getPackageName() + ".provider", new File(item.videoUri.toString())));
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.setType("*/*");
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "choseFile"));
            }
        });

        splitHelper = new SplitHelper();
        startProcess();
    }

    /**
     * Cuts part currentPart; the last part runs to the end of the file. A retry cuts the same part
     * again and overwrites its file.
     */
    public void startProcess() {
        // Stops the next part or a retry from starting once the activity is closing.
        if (isFinishing()) {
            return;
        }
        // With increase 10000 and 3 parts: part 2 cuts 10000 to 20000 ms; part 3 cuts from 20000
        // with an open end.
        long start = (long) (currentPart - 1) * increase;
        long end = currentPart < totalParts ? (long) currentPart * increase : Long.MAX_VALUE;
        // For example, fileName "clip" and part 2 give "clip_2.mp4" inside the run folder.
        String partPath = outputPath + "/" + fileName + "_" + currentPart + ".mp4";
        splitHelper.split(videoUrl, start, end, partPath, new SplitListener(this, partPath));
    }

    /**
     * Deletes depth-first. listFiles returns null for a plain file, which ends the recursion. The
     * folder itself is deleted last, because File.delete fails on a folder that is not empty.
     */
    public void deleteOutput(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteOutput(child);
            }
        }
        f.delete();
    }

    @Override
    public void onBackPressed() {
        // While a part is being cut, back asks before deleting; once done it just closes.
        if (progressLayout.getVisibility() == View.VISIBLE || firstProgressLayout.getVisibility() == View.VISIBLE) {
            cancelDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // currentJob stays null until split has run once. Setting the flag makes the worker's next
        // write throw; split then deletes the partial file and calls no callback.
        if (splitHelper != null && splitHelper.currentJob != null) {
            splitHelper.currentJob.cancelled = true;
        }
        super.onDestroy();
    }

    /**
     * The finished parts; the share icon shows once the whole split is done.
     */
    public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.Holder> {
        public final OurSplittingProcessActivity owner;
        public final Context context;
        public ArrayList<VideoInfo> videoList;
        /**
         * Read at bind time, so a row that is already bound changes only when it is bound again.
         */
        public boolean splitFinished;

        public VideoListAdapter(OurSplittingProcessActivity owner, ArrayList<VideoInfo> videoList) {
            this.owner = owner;
            this.context = owner;
            this.videoList = videoList;
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final ImageView thumb, share;
            public final TextView title;

            public Holder(View itemView) {
                super(itemView);
                thumb = itemView.findViewById(R.id.iv_thumb);
                title = itemView.findViewById(R.id.tv_title);
                share = itemView.findViewById(R.id.iv_share);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_split_video, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            VideoInfo item = videoList.get(position);
            Glide.with(context).load(new File(item.videoUri.toString())).into(holder.thumb);
            holder.title.setText(item.videoTitle);
            holder.share.setVisibility(splitFinished ? View.VISIBLE : View.GONE);
            // Both listeners receive the adapter and the row position.
            holder.itemView.setOnClickListener(new VideoListHolder(this, position));
            holder.share.setOnClickListener(new ShareFileClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }
    }

    /**
     * Cuts one part with mp4parser on a background thread. Both ends move back to the last key
     * frame at or before them, so consecutive parts meet without gap or overlap.
     */
    public static class SplitHelper {
        /**
         * Each split call replaces this field, so only the latest job can be cancelled. volatile
         * makes a write on one thread visible to another, such as onDestroy.
         */
        public volatile Job currentJob;

        public static class Job {
            /**
             * Set on the main thread and read by the worker in write, so it must be volatile.
             */
            public volatile boolean cancelled;
        }

        public void split(final String srcPath, final long startMs, final long endMs, final String dstPath, final SplitListener listener) {
            final Job job = new Job();
            currentJob = job;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        cut(srcPath, startMs, endMs, dstPath, job, listener);
                    } catch (Exception e) {
                        // On a cancel, the half-written part is removed silently; any other
                        // failure goes to onError. onDone runs only when cut returned without an
                        // exception.
                        if (job.cancelled) {
                            new File(dstPath).delete();
                        } else {
                            listener.onError(e);
                        }
                        return;
                    }
                    // onDone, onError and onProgress all run on this worker thread, not on the
                    // main thread.
                    listener.onDone();
                }
            }).start();
        }

        /** Length of the longest track in ms, 0 if the file cannot be read. */
        public static long durationMs(String path) {
            long longest = 0;
            try {
                Movie movie = MovieCreator.build(path);
                for (Track track : movie.getTracks()) {
                    // Track duration is in timescale units, so multiplying by 1000 and dividing by
                    // the timescale gives ms: 900000 at timescale 90000 gives 10000 ms. The
                    // integer division truncates.
                    longest = Math.max(longest, track.getDuration() * 1000 / track.getTrackMetaData().getTimescale());
                    track.close();
                }
            } catch (Exception e) {
            }
            // After a failure this holds whatever was reached so far, 0 if no track was read.
            return longest;
        }

        static void cut(String srcPath, long startMs, long endMs, String dstPath, final Job job, final SplitListener listener) throws IOException {
            Movie src = MovieCreator.build(srcPath);
            try {
                double start = startMs / 1000.0;
                // An open end becomes Double.MAX_VALUE, which makes sampleAt return the sample
                // count, so the clip runs to the last sample.
                double end = endMs == Long.MAX_VALUE ? Double.MAX_VALUE : endMs / 1000.0;
                for (Track track : src.getTracks()) {
                    long[] sync = track.getSyncSamples();
                    // The first track with a sync table decides both snapped times. The break
                    // stops later tracks from moving them, and every track is then cut at the same
                    // times.
                    if (sync != null && sync.length > 0) {
                        start = syncTimeBefore(track, start);
                        if (endMs != Long.MAX_VALUE) {
                            end = syncTimeBefore(track, end);
                        }
                        break;
                    }
                }
                Movie out = new Movie();
                for (Track track : src.getTracks()) {
                    // Each track is clipped by its own sample durations, from the first sample at
                    // or after start up to the first sample at or after end. Because part n's end
                    // equals part n+1's start, the sample at the boundary falls into one part
                    // only.
                    out.addTrack(new ClippedTrack(track, sampleAt(track, start), sampleAt(track, end)));
                }
                Container container = new DefaultMp4Builder().build(out);
                long total = 0;
                for (Box box : container.getBoxes()) {
                    // The summed box sizes give the total byte count used as the progress
                    // denominator.
                    total += box.getSize();
                }
                final long size = total;
                final FileOutputStream fos = new FileOutputStream(dstPath);
                try {
                    container.writeContainer(new WritableByteChannel() {
                        long written;
                        int percent = -1;

                        @Override
                        public int write(ByteBuffer buffer) throws IOException {
                            // Checked before each buffer; the IOException propagates out of cut to
                            // split, which then deletes the file.
                            if (job.cancelled) {
                                throw new IOException("cancelled");
                            }
                            int n = fos.getChannel().write(buffer);
                            written += n;
                            // Progress is reported only when the whole percent changes. For
                            // example, with size 2,000,000 and 1,010,000 bytes written, percent
                            // becomes 50 and onProgress gets 0.505; this caps the calls at about
                            // 101.
                            if ((int) (written * 100 / size) != percent) {
                                percent = (int) (written * 100 / size);
                                listener.onProgress(written / (double) size);
                            }
                            return n;
                        }

                        @Override
                        public boolean isOpen() {
                            return fos.getChannel().isOpen();
                        }

                        // Left empty so that the builder closing the channel does not close the
                        // stream; the finally block below closes it.
                        @Override
                        public void close() {
                        }
                    });
                } finally {
                    fos.close();
                }
            } finally {
                for (Track track : src.getTracks()) {
                    // Tracks are closed even when building or writing failed.
                    track.close();
                }
            }
        }

        /** Decode time (s) of the last sync sample at or before the given time. */
        static double syncTimeBefore(Track track, double time) {
            long[] durations = track.getSampleDurations();
            long[] sync = track.getSyncSamples();
            double scale = track.getTrackMetaData().getTimescale();
            double result = 0;
            long ticks = 0;
            int next = 0;
            // Sample numbers in the sync table are 1-based.
            for (int i = 0; i < durations.length && next < sync.length; i++) {
                // Assumes the sync table is ascending. With timescale 1000, samples of 1000 ticks
                // each and sync samples 1, 4 and 7 (at 0, 3 and 6 s), a time of 5 gives 3 s. If no
                // sync sample is at or before the time, the result stays 0.
                if (sync[next] == i + 1) {
                    next++;
                    // The comparison is strictly greater, so a sync sample exactly at the given
                    // time is kept.
                    if (ticks / scale > time) {
                        break;
                    }
                    result = ticks / scale;
                }
                ticks += durations[i];
            }
            return result;
        }

        /** Index of the first sample whose decode time is at or after the given time (s). */
        static long sampleAt(Track track, double time) {
            long[] durations = track.getSampleDurations();
            double scale = track.getTrackMetaData().getTimescale();
            long ticks = 0;
            for (int i = 0; i < durations.length; i++) {
                // In the same example, a time of 3 s returns index 3, which is sync sample 4. A
                // time past the last sample returns the sample count.
                if (ticks / scale >= time) {
                    return i;
                }
                ticks += durations[i];
            }
            return durations.length;
        }
    }
}

/*
 * Exercises the video splitter flow: picking a video, choosing a part length, splitting, and
 * sharing or previewing the parts. A real 25 s fixture video is copied into a temporary folder, so
 * splitting runs on actual media. Background loading and splitting are awaited with
 * TestHost.idleUntil or by polling the file system. Each started intent is consumed with
 * nextStarted and checked for its target class and extras.
 */
package com.fenrabex.gbapkfile.splitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.TestHost;
import com.fenrabex.gbapkfile.activity.OurSplitVideoPreviewActivity;
import com.fenrabex.gbapkfile.activity.OurSplittingProcessActivity;
import com.fenrabex.gbapkfile.activity.OurSplittingProcessActivity.SplitHelper;
import com.fenrabex.gbapkfile.activity.OurTimeSelectforSplitterActivity;
import com.fenrabex.gbapkfile.activity.OurVideoSelectforSplitterActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.nativeads.AdUtil;

@RunWith(RobolectricTestRunner.class)
public class SplitterTest {
    /**
     * Gives every test an empty folder that is removed afterwards, so copied fixtures and output
     * never leak between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Clears the shared ad debounce, so the first click in each test is not swallowed.
        AdUtil.getInstance().mLastClickTime = 0;
    }

    /** The committed 25 s, 64x48 H.264+AAC fixture, copied to a file named name. */
    private File fixture(String name) throws Exception {
        File file = new File(tmp.getRoot(), name);
        // The fixture is read from the test classpath. Files.copy without REPLACE_EXISTING throws
        // if the name already exists, so each name is used once per test.
        try (InputStream in = getClass().getResourceAsStream("/split_fixture.mp4")) {
            Files.copy(in, file.toPath());
        }
        return file;
    }

    private static View row(RecyclerView list, int position) {
        // EXACTLY specs of 1080 by 1920 give the layout manager a real viewport. Measuring again
        // on each call lays out rows for the adapter's current contents.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Returns null for a position that did not fit in the laid-out viewport.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static ActivityController<OurSplittingProcessActivity> split(File video) {
        // With 10000 ms parts of a 25000 ms video the split is expected to make three parts of 10,
        // 10 and 5 seconds. The controller is returned unstarted, so callers choose between
        // setup() and create().
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OurSplittingProcessActivity.class)
                .putExtra("VideoUrl", video.getPath()).putExtra("increase", 10000).putExtra("duration", 25000L);
        return Robolectric.buildActivity(OurSplittingProcessActivity.class, intent);
    }

    @Test
    public void videoListShowsMediaStoreVideosAndOpensTimeSelect() throws Exception {
        File older = fixture("older.mp4");
        File newer = fixture("newer.mp4");
        // The .3gp clip is handed over as well, yet only two rows are expected. The newer file is
        // expected in row 0.
        TestHost.provideVideos(older, newer, fixture("clip.3gp"));
        OurVideoSelectforSplitterActivity activity = Robolectric.buildActivity(OurVideoSelectforSplitterActivity.class).setup().get();
        // Waits up to 30000 ms for the background query to install the adapter.
        assertTrue(TestHost.idleUntil(() -> activity.videoAdapter != null, 30000));

        assertFalse(activity.loadingDialog.dialog.isShowing());
        assertEquals(2, activity.videoAdapter.getItemCount());
        View first = row(activity.recyclerView, 0);
        assertEquals("newer.mp4", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // 25000 ms shows as minutes and seconds, "00:25".
        assertEquals("00:25", ((TextView) first.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals("older.mp4", ((TextView) row(activity.recyclerView, 1).findViewById(R.id.tv_title)).getText().toString());

        first.performClick();
        TestHost.idle();
        Intent next = nextStarted(activity);
        assertEquals(OurTimeSelectforSplitterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), next.getStringExtra("VideoUrl"));
        // The picked video's absolute path and its duration are passed on to time selection.
        assertEquals(25000L, next.getLongExtra("duration", 0));
    }

    @Test
    public void timeSelectRejectsTooLongPartsAndStartsSplitWithChosenLength() throws Exception {
        String path = fixture("v.mp4").getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OurTimeSelectforSplitterActivity.class)
                .putExtra("VideoUrl", path).putExtra("duration", 25000L);
        OurTimeSelectforSplitterActivity activity = Robolectric.buildActivity(OurTimeSelectforSplitterActivity.class, intent).setup().get();
        View split = activity.findViewById(R.id.splt);

        activity.findViewById(R.id.iv_30SecVideo).performClick();
        // A 30-second part is rejected because the video lasts only 25000 ms; the split button
        // stays hidden.
        assertEquals("Video is Below 30sec", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, split.getVisibility());

        // A 10-second part fits, so the split button appears.
        activity.findViewById(R.id.iv_10SecVideo).performClick();
        assertEquals(View.VISIBLE, split.getVisibility());
        split.performClick();
        TestHost.idle();
        Intent next = nextStarted(activity);
        assertEquals(OurSplittingProcessActivity.class.getName(), next.getComponent().getClassName());
        // The chosen length travels as the int extra "increase", in milliseconds.
        assertEquals(10000, next.getIntExtra("increase", 0));
        assertEquals(path, next.getStringExtra("VideoUrl"));
        assertEquals(25000L, next.getLongExtra("duration", 0));
    }

    @Test
    public void timeSelectPausesWhenAnotherAppTakesTheAudioFocus() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OurTimeSelectforSplitterActivity.class)
                .putExtra("VideoUrl", fixture("v.mp4").getPath()).putExtra("duration", 25000L);
        OurTimeSelectforSplitterActivity activity = Robolectric.buildActivity(OurTimeSelectforSplitterActivity.class, intent).setup().get();
        // Playback starts during setup.
        assertTrue(activity.videoView.isPlaying());

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Simulates another app taking audio focus by calling the listener of the last focus
        // request directly.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(activity.videoView.isPlaying());
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
    }

    @Test
    public void splitMakesThreePartsListsThemAndSharesAll() throws Exception {
        OurSplittingProcessActivity activity = split(fixture("movie.mp4")).setup().get();
        View shareAll = activity.findViewById(R.id.shareALL);
        // The share-all button becoming visible marks the end of splitting.
        assertTrue(TestHost.idleUntil(() -> shareAll.getVisibility() == View.VISIBLE, 30000));

        File[] parts = new File(activity.outputPath).listFiles();
        // listFiles gives no order, so the parts are sorted by name: movie_1, movie_2, movie_3.
        Arrays.sort(parts);
        assertEquals(3, parts.length);
        assertEquals("movie_1.mp4", parts[0].getName());
        // 150 ms of slack allows cut points that fall on frame boundaries rather than on exact
        // milliseconds.
        assertEquals(10000, SplitHelper.durationMs(parts[0].getPath()), 150);
        assertEquals(10000, SplitHelper.durationMs(parts[1].getPath()), 150);
        assertEquals(5000, SplitHelper.durationMs(parts[2].getPath()), 150);
        // The counter reads done over total parts, and the progress layout is gone once all parts
        // exist.
        assertEquals("3/3", activity.partCounter.getText().toString());
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        assertEquals(3, activity.videoAdapter.getItemCount());

        View second = row(activity.recyclerView, 1);
        assertEquals("movie_2.mp4", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        second.performClick();
        TestHost.idle();
        Intent preview = nextStarted(activity);
        assertEquals(OurSplitVideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the part's absolute path under "video_file_path".
        assertEquals(parts[1].getAbsolutePath(), preview.getStringExtra("video_file_path"));

        View share = second.findViewById(R.id.iv_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent one = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, one.getAction());
        // Single share wraps a SEND intent whose stream is a content URI of the app's
        // FileProvider, not a file path.
        assertEquals("com.fenrabex.gbapkfile.provider", ((Uri) one.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        shareAll.performClick();
        Intent all = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        // Share-all sends all three URIs in part order, with read permission granted.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, all.getAction());
        ArrayList<Uri> uris = all.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, uris.size());
        for (int i = 0; i < 3; i++) {
            assertEquals("com.fenrabex.gbapkfile.provider", uris.get(i).getAuthority());
            assertTrue(uris.get(i).getPath().endsWith("/movie_" + (i + 1) + ".mp4"));
        }
        assertTrue((all.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void cancelDeletesThePartsMadeSoFar() throws Exception {
        // Only created (one idle): the parts' reports stay queued, the first part's progress shows.
        OurSplittingProcessActivity activity = split(fixture("movie.mp4")).create().get();
        // Splitting runs off the main thread, so real time is polled until the first part appears.
        // The wait gives up after 30000 ms.
        File first = new File(activity.outputPath, "movie_1.mp4");
        long end = System.currentTimeMillis() + 30000;
        while (!first.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // An extra 300 ms gives the background work time beyond the file's creation before the
        // first part is asserted and the split is cancelled.
        Thread.sleep(300);
        assertTrue(first.exists());

        // The cancel button asks for confirmation in a dialog, and its okay button finishes the
        // activity.
        activity.findViewById(R.id.imageView4).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.delete_dialog_okay_txt).performClick();
        assertTrue(activity.isFinishing());
        // The wait and idle let the deletion work run; the whole output folder is removed, not
        // only the parts.
        Thread.sleep(300);
        TestHost.idle();
        assertFalse(new File(activity.outputPath).exists());
    }

    @Test
    public void failedPartIsRetriedThreeTimesThenOffersToLeave() throws Exception {
        // An empty file is not a readable video, so every attempt at the first part fails.
        File broken = tmp.newFile("broken.mp4");
        OurSplittingProcessActivity activity = split(broken).setup().get();
        // Waits for the dialog that appears once the activity stops retrying.
        assertTrue(TestHost.idleUntil(() -> activity.processDialog != null, 30000));

        // The retry count stands at 3 when the dialog shows, and the retry toast was raised along
        // the way.
        assertEquals(3, activity.retryCount);
        assertEquals("Something thing went wrong, We try Again.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.processDialog.isShowing());
        // Okay finishes the activity and removes its output folder.
        activity.okayText.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(new File(activity.outputPath).exists());
    }
}

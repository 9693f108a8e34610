/*
 * Checks the status saver, the saved-statuses screen and the shared preview screen on external
 * storage under Robolectric. Status files are written into the status folders of the two apps and
 * reached through a granted document tree. Saving copies a status into savedFolder under a name
 * prefixed with its status type, and the preview is built from the intent the list screens start.
 * Sharing goes through a chooser with a FileProvider URI, and deletion needs a confirmation
 * dialog.
 */
package com.fenrabex.gbapkfile.status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.TestHost;
import com.fenrabex.gbapkfile.activity.OurSavedStatusActivity;
import com.fenrabex.gbapkfile.activity.OurStatusPreviewActivity;
import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Status saver (API 30+: statuses through the granted document tree), saved statuses and preview. */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * Status folders of the normal and the business app, relative to external storage; both sit
     * under "Android/media".
     */
    private static final String WA = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
    private static final String WB = "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/";
    /**
     * Where saved copies are expected, and where the saved-statuses screen reads them from.
     */
    private File savedFolder;

    @Before
    public void setUp() {
        // Ad and FileProvider state live in statics that would otherwise carry over from an
        // earlier test.
        TestHost.resetAds();
        TestHost.resetFileProvider();
        savedFolder = new File(Environment.getExternalStorageDirectory(), "Android/media/com.fenrabex.gbapkfile/GbWaahtzPro");
    }

    private static byte[] bytes(String s) {
        // Each fixture file holds its own path as content, so a copy can be matched byte for byte
        // against its source.
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Granting "Android/media" covers both status folders, so one grant serves both tabs. Idling
     * after setup lets the lists fill before the caller checks them.
     */
    private OurStatusSaverActivity statusScreenWith(String... relativePaths) throws Exception {
        for (String path : relativePaths) {
            TestHost.externalFile(path, bytes(path));
        }
        TestHost.grantDocumentTree("Android/media");
        OurStatusSaverActivity activity = Robolectric.buildActivity(OurStatusSaverActivity.class).setup().get();
        TestHost.idle();
        return activity;
    }

    private static View noData(RecyclerView list) {
        // The "no data" text is a sibling of the list inside the same parent.
        return ((View) list.getParent()).findViewById(R.id.txtNoData);
    }

    /**
     * Joins the texts of the PagerTabStrip's children with '|', for example "Images|Videos|". It
     * fails with a NullPointerException if the pager has no strip.
     */
    private static String stripText(Activity activity) {
        StringBuilder texts = new StringBuilder();
        ViewGroup strip = null;
        ViewGroup pager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof androidx.viewpager.widget.PagerTabStrip) {
                strip = (ViewGroup) pager.getChildAt(i);
            }
        }
        for (int i = 0; i < strip.getChildCount(); i++) {
            texts.append(((TextView) strip.getChildAt(i)).getText()).append('|');
        }
        return texts.toString();
    }

    private static Intent sharedIntent(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share is expected to be wrapped in a chooser; the SEND intent inside it is returned.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void listsImagesAndVideosOfTheSelectedApp() throws Exception {
        // notes.txt is expected to be ignored, and d.jpg shows only under the business tab.
        OurStatusSaverActivity activity = statusScreenWith(WA + "a.jpg", WA + "b.jpg", WA + "c.mp4", WA + "notes.txt", WB + "d.jpg");
        RecyclerView images = activity.findViewById(R.id.rvImage);
        RecyclerView videos = activity.findViewById(R.id.rvVideo);
        assertTrue(stripText(activity).contains("Images|Videos"));
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals(1, videos.getAdapter().getItemCount());

        // The second tab switches the static statusType to business and reloads both lists.
        // Business has no videos, so the video list is hidden and its "no data" text shows.
        activity.findViewById(R.id.secondTab).performClick();
        assertEquals("STATUS_BUSINESS", OurStatusSaverActivity.statusType);
        assertEquals(1, images.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, noData(videos).getVisibility());
        assertEquals(View.GONE, videos.getVisibility());

        activity.findViewById(R.id.normalTab).performClick();
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, videos.getVisibility());
    }

    @Test
    public void emptyStatusFolderShowsNoData() throws Exception {
        // The folder exists but is empty; the grant is the status folder path without its trailing
        // slash.
        new File(Environment.getExternalStorageDirectory(), WA).mkdirs();
        TestHost.grantDocumentTree(WA.substring(0, WA.length() - 1));
        OurStatusSaverActivity activity = Robolectric.buildActivity(OurStatusSaverActivity.class).setup().get();
        TestHost.idle();
        RecyclerView images = activity.findViewById(R.id.rvImage);
        assertEquals(View.VISIBLE, noData(images).getVisibility());
        assertEquals(View.GONE, images.getVisibility());
        assertEquals("No data found", ((TextView) noData(images)).getText().toString());
        assertEquals(View.VISIBLE, noData(activity.findViewById(R.id.rvVideo)).getVisibility());
    }

    @Test
    public void saveCopiesTheStatusAndSavingAgainOverwritesIt() throws Exception {
        OurStatusSaverActivity activity = statusScreenWith(WA + "a.jpg", WA + "b.jpg");
        // Setup and idle have already laid out the rows, so child 0 is the first image.
        View cell = ((RecyclerView) activity.findViewById(R.id.rvImage)).getChildAt(0);
        cell.findViewById(R.id.btnDownload).performClick();

        // The copy is named by the current status type, an underscore, and the original file name.
        File copy = new File(savedFolder, "STATUS_NORMAL_a.jpg");
        assertArrayEquals(bytes(WA + "a.jpg"), Files.readAllBytes(copy.toPath()));
        // The saved copy is handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copy.getAbsolutePath()));
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        // After a save the cell swaps its download button for a share button.
        assertEquals(View.GONE, cell.findViewById(R.id.btnDownload).getVisibility());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.btnShare).getVisibility());

        // a tap opens the preview of the status; its save writes the same name again
        cell.findViewById(R.id.imgImage).performClick();
        TestHost.idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(OurStatusPreviewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("status", open.getStringExtra("type"));
        assertEquals("a.jpg", open.getStringExtra("title"));
        // The source is changed before the preview saves it, so the later byte check proves an
        // overwrite rather than the old copy.
        TestHost.externalFile(WA + "a.jpg", bytes("changed"));
        OurStatusPreviewActivity preview = Robolectric.buildActivity(OurStatusPreviewActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, preview.getBinding().imageView.getVisibility());
        assertEquals(View.GONE, preview.getBinding().deleteButton.getVisibility());
        preview.getBinding().downloadButton.performClick();
        assertArrayEquals(bytes("changed"), Files.readAllBytes(copy.toPath()));
        // A single file in savedFolder shows that the same name was reused.
        assertEquals(1, savedFolder.list().length);
        assertEquals(View.GONE, preview.getBinding().downloadButton.getVisibility());
        assertEquals(View.GONE, preview.getBinding().progressView.getVisibility());
    }

    @Test
    public void shareSendsTheSavedCopyThroughTheFileProvider() throws Exception {
        OurStatusSaverActivity activity = statusScreenWith(WA + "c.mp4");
        View cell = ((RecyclerView) activity.findViewById(R.id.rvVideo)).getChildAt(0);
        cell.findViewById(R.id.btnDownload).performClick();
        // Share sends the saved copy, so the download comes first.
        cell.findViewById(R.id.btnShare).performClick();

        Intent send = sharedIntent(activity);
        assertEquals("video/*", send.getType());
        // The URI is the provider authority, then the "external" root, then the copy's path
        // relative to external storage.
        assertEquals(Uri.parse("content://com.fenrabex.gbapkfile.provider/external/Android/media/com.fenrabex.gbapkfile/GbWaahtzPro/STATUS_NORMAL_c.mp4"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void videoPreviewPausesAndPlaysOnTap() throws Exception {
        // The content is not a real video; the shadowed VideoView only tracks its play state.
        File video = TestHost.externalFile(WA + "c.mp4", bytes("v"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OurStatusPreviewActivity.class)
                .putExtra("path", video.getPath()).putExtra("uri", Uri.fromFile(video).toString())
                .putExtra("type", "status").putExtra("title", "c.mp4");
        OurStatusPreviewActivity preview = Robolectric.buildActivity(OurStatusPreviewActivity.class, open).setup().get();
        assertEquals(View.GONE, preview.getBinding().imageView.getVisibility());
        assertTrue(preview.getBinding().videoView.isPlaying());

        // A tap on the video pauses it and shows the play icon, and the icon resumes playback and
        // hides itself.
        preview.getBinding().videoView.performClick();
        assertFalse(preview.getBinding().videoView.isPlaying());
        assertEquals(View.VISIBLE, preview.getBinding().playIcon.getVisibility());
        preview.getBinding().playIcon.performClick();
        assertTrue(preview.getBinding().videoView.isPlaying());
        assertEquals(View.GONE, preview.getBinding().playIcon.getVisibility());

        // at the end the player is kept and the play icon offers to play it again
        shadowOf(preview.getBinding().videoView).getOnCompletionListener().onCompletion(null);
        assertNotEquals(ShadowVideoView.STOP, shadowOf(preview.getBinding().videoView).getCurrentVideoState());
        assertEquals(View.VISIBLE, preview.getBinding().playIcon.getVisibility());
    }

    @Test
    public void savedScreenPreviewsSharesAndDeletesAfterConfirmation() throws Exception {
        // Three saved files: a normal image, a normal video and a business image. Only one image
        // row is expected.
        File image = TestHost.externalFile("Android/media/com.fenrabex.gbapkfile/GbWaahtzPro/STATUS_NORMAL_a.jpg", bytes("img"));
        TestHost.externalFile("Android/media/com.fenrabex.gbapkfile/GbWaahtzPro/STATUS_NORMAL_c.mp4", bytes("vid"));
        TestHost.externalFile("Android/media/com.fenrabex.gbapkfile/GbWaahtzPro/STATUS_BUSINESS_d.jpg", bytes("biz"));
        ActivityController<OurSavedStatusActivity> controller = Robolectric.buildActivity(OurSavedStatusActivity.class).setup();
        OurSavedStatusActivity saved = controller.get();
        RecyclerView images = saved.findViewById(R.id.rvImage);
        assertEquals(1, images.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) saved.findViewById(R.id.rvVideo)).getAdapter().getItemCount());

        images.getChildAt(0).findViewById(R.id.imgImage).performClick();
        TestHost.idle();
        Intent open = shadowOf(saved).getNextStartedActivity();
        assertEquals("saved", open.getStringExtra("type"));
        // The saved screen is paused and stopped while the preview is open, so restarting it later
        // runs its return path.
        controller.pause().stop();
        OurStatusPreviewActivity preview = Robolectric.buildActivity(OurStatusPreviewActivity.class, open).setup().get();
        // A preview of type "saved" offers no download.
        assertEquals(View.GONE, preview.getBinding().downloadButton.getVisibility());

        preview.getBinding().shareButton.performClick();
        Intent send = sharedIntent(preview);
        assertEquals("image/*", send.getType());
        assertEquals(Uri.parse("content://com.fenrabex.gbapkfile.provider/external/Android/media/com.fenrabex.gbapkfile/GbWaahtzPro/STATUS_NORMAL_a.jpg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        preview.getBinding().deleteButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to delete?", ((TextView) dialog.findViewById(R.id.txt_our_desc)).getText().toString());
        // The negative choice closes the dialog and keeps the file.
        dialog.findViewById(R.id.txt_our_negative).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(image.exists());

        preview.getBinding().deleteButton.performClick();
        // The positive choice deletes the file, shows a toast and finishes the preview.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_our_positive).performClick();
        assertFalse(image.exists());
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());

        // Returning to the saved screen reloads its list, which now shows "no data" for images.
        controller.restart().resume();
        TestHost.idle();
        assertEquals(View.VISIBLE, noData(images).getVisibility());
    }
}

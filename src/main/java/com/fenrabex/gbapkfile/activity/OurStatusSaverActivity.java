package com.fenrabex.gbapkfile.activity;

import android.content.Context;
import android.content.UriPermission;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.fragments.OurFragmentImage;
import com.fenrabex.gbapkfile.fragments.OurFragmentVideo;

import app.adapters.StatusPagerAdapter;
import app.adapters.StatusPictureAdapter;
import app.adapters.StatusVideoAdapter;
import app.listeners.FinishClickListener;
import app.listeners.StatusSaverPreviewCallback;
import app.listeners.StatusSaverPreviewOpener;
import app.listeners.StatusSaverTabClickListener;
import app.listeners.StatusTabClickListener;
import app.nativeads.AdUtil;
import app.ui.binding.StatusSaverBinding;
import downloads.StatusDownloader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Statuses of the chat app ("WhatsApp" tab) and of its business edition ("WA Business" tab) in
 * two pages, Images and Videos. Below API 30 the fragments read the status folders by path; from
 * API 30 the folders come from the tree the user granted with the folder picker on Home.
 */
public class OurStatusSaverActivity extends AppCompatActivity implements StatusPictureAdapter.PictureItemClickListener, StatusVideoAdapter.VideoItemClickListener {
    private static final String DOCUMENTS_AUTHORITY = "com.android.externalstorage.documents";

    /** "STATUS_NORMAL" or "STATUS_BUSINESS": the selected tab, and the prefix of saved copies. */
    public static String statusType = "STATUS_NORMAL";
    public static String selectedApp;
    public static List<DocumentFile> whatsappStatuses;
    public static List<DocumentFile> businessStatuses;
    public static StatusDownloader downloader;
    public Context context;
    private StatusSaverBinding binding;

    public StatusSaverBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StatusSaverBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        context = this;
        // statusType is static and outlives the activity, so each opening resets it to the first
        // tab.
        statusType = "STATUS_NORMAL";
        // A new downloader is made for each activity instance, and the static field holds the
        // newest one.
        downloader = new StatusDownloader(this);
        // The fragments read these lists when their views are created, so they are set first.
        if (Build.VERSION.SDK_INT >= 30) {
            // Below API 30 this branch is skipped, so the two lists and selectedApp keep whatever
            // static values they already held.
            whatsappStatuses = grantedFolderFiles("Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
            businessStatuses = grantedFolderFiles("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
            selectedApp = "both";
        }
        binding.viewPager.setAdapter(new StatusPagerAdapter(getSupportFragmentManager(), false));

        binding.backButton.setOnClickListener(new FinishClickListener(this));
        binding.savedButton.setOnClickListener(new StatusSaverTabClickListener(this, 1));
        binding.normalTab.setOnClickListener(new StatusTabClickListener(this, 2));
        binding.secondTab.setOnClickListener(v -> selectSecondTab());
    }

    /**
     * Files of the folder at path (relative to the primary storage) through a persisted read grant
     * on that folder or on one of its parents; an empty list when no grant reaches it.
     */
    private List<DocumentFile> grantedFolderFiles(String path) {
        for (UriPermission grant : getContentResolver().getPersistedUriPermissions()) {
            Uri treeUri = grant.getUri();
            // Only read grants on tree URIs of external storage documents are used. Other grants
            // are skipped.
            if (!grant.isReadPermission() || !DOCUMENTS_AUTHORITY.equals(treeUri.getAuthority())
                    || !DocumentsContract.isTreeUri(treeUri)) {
                continue;
            }
            String treeId = DocumentsContract.getTreeDocumentId(treeUri);
            // Only trees on the primary volume, with "primary:" ids, can reach these relative
            // paths.
            if (!treeId.startsWith("primary:")) {
                continue;
            }
            String treePath = treeId.substring("primary:".length());
            // An empty treePath is the root of primary storage and reaches every path. Otherwise
            // the grant must be the folder itself or one of its parents. The trailing "/" keeps a
            // grant on "Android/med" from matching "Android/media".
            if (!treePath.isEmpty() && !path.equals(treePath) && !path.startsWith(treePath + "/")) {
                continue;
            }
            DocumentFile folder = DocumentFile.fromTreeUri(this, treeUri);
            // Walks the segments below the granted folder. A grant on "Android/media" walks
            // "com.whatsapp", "WhatsApp" and so on. The leading "/" gives an empty first segment,
            // which is skipped. A missing segment leaves folder null, and the next grant is tried.
            for (String segment : path.substring(treePath.length()).split("/")) {
                if (folder != null && !segment.isEmpty()) {
                    folder = folder.findFile(segment);
                }
            }
            if (folder != null) {
                // Arrays.asList gives a fixed-size list, so adding to or removing from it throws.
                return Arrays.asList(folder.listFiles());
            }
        }
        // No grant reached the folder; a new empty, growable list is returned.
        return new ArrayList<>();
    }

    /** Selects the "WA Business" tab: the StatusTabClickListener default branch with the tabs swapped. */
    private void selectSecondTab() {
        binding.secondTab.setBackgroundResource(R.drawable.bg_selected_corner);
        binding.secondTab.setTextColor(Color.parseColor("#FFFFFF"));
        binding.normalTab.setTextColor(Color.parseColor("#000000"));
        binding.normalTab.setBackgroundResource(R.drawable.bg_unselected_corner);
        statusType = "STATUS_BUSINESS";
        OurFragmentImage.showFilteredList();
        OurFragmentVideo.updateVideoList();
    }

    /** Picture tap: opens the preview after the ad step. */
    @Override
    public void onPicturePreview(String path, String uri, String type, String title) {
        AdUtil.getInstance().requestAd(this, new StatusSaverPreviewCallback(this, path, uri, type, title));
    }

    /** Picture download button: saves a copy under savedName. */
    @Override
    public void onPictureSave(String uri, String savedName) {
        downloader.saveImage(uri, savedName);
    }

    /** Video tap: opens the preview after the ad step. */
    @Override
    public void onVideoPreview(String path, String uri, String type, String title) {
        AdUtil.getInstance().requestAd(this, new StatusSaverPreviewOpener(this, path, uri, type, title));
    }

    /** Video download button: saves a copy under savedName. */
    @Override
    public void onVideoSave(String uri, String savedName) {
        downloader.saveVideo(uri, savedName);
    }
}

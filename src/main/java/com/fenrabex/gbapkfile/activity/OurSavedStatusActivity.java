package com.fenrabex.gbapkfile.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.fragments.OurFragmentSavedImage;
import com.fenrabex.gbapkfile.fragments.OurFragmentSavedVideo;

import app.adapters.SavedPictureAdapter;
import app.adapters.SavedVideoAdapter;
import app.adapters.StatusPagerAdapter;
import app.listeners.StatusPreviewCallback;
import app.listeners.SavedVideoPreviewCallback;
import app.listeners.StatusSaverTabClickListener;
import app.listeners.StatusTabClickListener;
import app.nativeads.AdUtil;
import app.ui.binding.SavedStatusBinding;

/**
 * The copies saved in the GbWaahtzPro folder in two pages, Images and Videos. The tabs keep the
 * copies whose name starts with the tab's prefix ("STATUS_NORMAL_" or "STATUS_BUSINESS_"). The
 * pages rebuild their lists in onResume, so a copy deleted in the preview is gone on return.
 */
public class OurSavedStatusActivity extends AppCompatActivity implements SavedPictureAdapter.SavedPictureItemClickListener, SavedVideoAdapter.SavedVideoItemClickListener {
    /**
     * Static, so it keeps its value across screens; the tab prefix is this value plus "_", e.g.
     * "STATUS_BUSINESS" gives "STATUS_BUSINESS_".
     */
    public static String statusType = "STATUS_NORMAL";
    public Context context;
    private SavedStatusBinding binding;

    public SavedStatusBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SavedStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        context = this;
        // Reset on every create, because the static field may still hold the business value from a
        // previous visit.
        statusType = "STATUS_NORMAL";
        binding.viewPager.setAdapter(new StatusPagerAdapter(getSupportFragmentManager(), true));

        binding.backButton.setOnClickListener(new StatusSaverTabClickListener(this, 0));
        binding.normalTab.setOnClickListener(new StatusTabClickListener(this, 1));
        binding.secondTab.setOnClickListener(v -> selectSecondTab());
    }

    /** Selects the "WA Business" tab: StatusTabClickListener kind 1 with the tabs swapped. */
    private void selectSecondTab() {
        // The selected tab gets the filled background and white text; the other gets black text on
        // the unselected background.
        binding.secondTab.setBackgroundResource(R.drawable.bg_selected_corner);
        binding.secondTab.setTextColor(Color.parseColor("#FFFFFF"));
        binding.normalTab.setTextColor(Color.parseColor("#000000"));
        binding.normalTab.setBackgroundResource(R.drawable.bg_unselected_corner);
        // Set before the refresh calls, so both pages filter by the new tab's prefix.
        statusType = "STATUS_BUSINESS";
        OurFragmentSavedImage.showFilteredList();
        OurFragmentSavedVideo.updateVideoList();
    }

    /** Saved picture tap: opens the preview after the ad step. */
    @Override
    public void onSavedPictureClick(String path, String uri, String type) {
        // path, uri and type go to the callback unchanged.
        AdUtil.getInstance().requestAd(this, new StatusPreviewCallback(this, path, uri, type));
    }

    /** Saved video tap: opens the preview after the ad step. */
    @Override
    public void onSavedVideoClick(String path, String uri, String type) {
        // path, uri and type go to the callback unchanged.
        AdUtil.getInstance().requestAd(this, new SavedVideoPreviewCallback(this, path, uri, type));
    }
}

package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenrabex.gbapkfile.fragments.OurFragmentImage;
import com.fenrabex.gbapkfile.fragments.OurFragmentSavedImage;
import com.fenrabex.gbapkfile.fragments.OurFragmentSavedVideo;
import com.fenrabex.gbapkfile.fragments.OurFragmentVideo;

/**
 * The two pages, "Images" and "Videos", of the status screen (saved false) or of the saved
 * screen (saved true). The one-argument constructor keeps the legacy behaviour, so the page next
 * to the current one is resumed too and both lists are loaded.
 */
public class StatusPagerAdapter extends FragmentPagerAdapter {
    private final boolean saved;

    /**
     * saved picks the fragment set once and cannot change afterwards, so switching between the
     * status and saved screens needs a new adapter.
     */
    public StatusPagerAdapter(FragmentManager fm, boolean saved) {
        super(fm);
        this.saved = saved;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the image page and every other position is the video page; getCount keeps
        // positions at 0 and 1.
        if (position == 0) {
            return saved ? new OurFragmentSavedImage() : new OurFragmentImage();
        }
        return saved ? new OurFragmentSavedVideo() : new OurFragmentVideo();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the same split as getItem, so any position other than 0 is labelled Videos.
        return position == 0 ? "Images" : "Videos";
    }
}

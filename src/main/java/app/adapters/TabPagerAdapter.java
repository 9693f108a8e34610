/*
 * Supplies three fixed tabs to a ViewPager, holding the left, text and right fragments, and each
 * fragment is created new when the pager asks for that page.
 */
package app.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenrabex.gbapkfile.fragments.LeftDFragment;
import com.fenrabex.gbapkfile.fragments.RightDFragment;
import com.fenrabex.gbapkfile.fragments.TextDFragment;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    public int tabCount;
    public TabPagerAdapter(Context context, FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }
    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 map to fragments, and any other position returns null, so tabCount must
        // be at most 3.
        switch (position) {
            case 0:
                return new LeftDFragment();
            case 1:
                return new TextDFragment();
            case 2:
                return new RightDFragment();
            default:
                return null;
        }
    }
    @Override
    public int getCount() {
        return tabCount;
    }
    /**
     * An index past 2 throws ArrayIndexOutOfBoundsException, another reason tabCount stays at 3 or
     * less.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles for the PagerTabStrip inside the pager.
        return new String[]{"Left", "Text", "Right"}[position];
    }
}

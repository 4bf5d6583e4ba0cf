/*
 * Pager adapter backed by two parallel lists that the caller fills: fragments supplies the pages
 * and the count, and titles supplies the tab text at the same index. If titles is shorter than
 * fragments, asking for a missing title throws IndexOutOfBoundsException.
 */
package app.media;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MediaPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public MediaPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i1) {
        return fragments.get(i1);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int i1) {
        return titles.get(i1);
    }
}

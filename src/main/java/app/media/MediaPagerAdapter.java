package app.media;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import d.r.c.b0;

import java.util.ArrayList;
import java.util.List;

/**
 * fragments and titles are index-aligned, so always add to both together.
 */
public class MediaPagerAdapter extends b0 {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public MediaPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public CharSequence d(int i1) {
        // Throws if titles has fewer entries than fragments.
        return titles.get(i1);
    }
}

/*
 * Sets neonView's mode from the flags of the tab selected in the activity's pager, so the view
 * matches the tool in use.
 */
package app.filter.picker;

import androidx.viewpager.widget.ViewPager;

import j.p.neon.NeonActivity;

public class PagerPageListener implements ViewPager.OnPageChangeListener {
    public final NeonActivity activity;

    public PagerPageListener(NeonActivity neonActivity) {
        this.activity = neonActivity;
    }

    @Override
    public void onPageSelected(int i) {
        // Flag 6 gives mode 1. Flags 7 and 8 give mode 2 after a colour has been picked, or 0
        // otherwise. Any other flag, such as 9, keeps the current mode.
        if (this.activity.tabs.get(i).flags == 6) {
            this.activity.neonView.mode = 1;
        } else if (this.activity.tabs.get(i).flags == 7 || this.activity.tabs.get(i).flags == 8) {
            if (this.activity.hasColorBackground) {
                this.activity.neonView.mode = 2;
            } else {
                this.activity.neonView.mode = 0;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }
}

/*
 * Runs when an AdManager2 ad is dismissed and acts only if DripActivity has both fragment and its
 * pageFragment set, which MediaSelectCallback arranges before it shows the premium dialog.
 */
package app.filter;

import app.ads.AdManager2;

import com.selnedex.photoeffectshattering.base.BaseApplication;

import j.p.drip.DripActivity;

public final class DripReadyCallback
        implements AdManager2.AdListener {


    public final DripActivity activity;

    public DripReadyCallback(DripActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {
        // unlock the item that was waiting for the ad and refresh the list
        if (activity.fragment != null && activity.fragment.pageFragment != null) {
            // selectedPath is the key stored by MediaFragment.selectItem for a tap on an item
            // whose lock is 19. Setting 20 moves it off that value, so the next tap goes on to the
            // download.
            BaseApplication.setLock(activity.fragment.pageFragment.selectedPath, 20);
            if (activity.fragment.pageFragment.adapter != null)
                activity.fragment.pageFragment.adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Runs when an ad is dismissed on the Zoo screen. If a fragment is selected, it stores 20 as the
 * lock value for the file name of the selected effect group and tab number. It then refreshes that
 * fragment's adapter, so each cell checks its lock again.
 */
package app.overlay;

import app.ads.AdManager2;

import app.remote.EditorState;

import com.selnedex.photoeffectshattering.base.BaseApplication;

import j.p.home.zoo.ZooActivity;

public final class ZooUnlockCallback implements AdManager2.AdListener {
    public final ZooActivity activity;
    public ZooUnlockCallback(ZooActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {
        ZooActivity a = activity;
        // With no fragment selected, nothing is stored.
        if (a.selectedItem != null) {
            EditorState editor = a.config;
            // tabIndex is 0-based, and the +1 matches the 1-based number the adapter uses in
            // getLock.
            BaseApplication.setLock(editor.buildFileName(editor.mainDirName, editor.effectsMain.get(editor.selectedIndex).name, a.config.tabIndex + 1), 20);
            a.selectedItem.adapter.notifyDataSetChanged();
        }
    }
}

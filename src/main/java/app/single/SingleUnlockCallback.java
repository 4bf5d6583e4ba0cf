/*
 * Runs when an ad is dismissed on the single screen. If the adapter exists, it stores 20 as the
 * lock value for the item at config.tabIndex. It then refreshes the whole grid so the lock icons
 * are checked again.
 */
package app.single;

import app.ads.AdManager2;

import app.remote.EditorState;

import com.selnedex.photoeffectshattering.base.BaseApplication;

import j.p.home.single.SingleActivity;

public final class SingleUnlockCallback implements AdManager2.AdListener {
    public final SingleActivity activity;
    public SingleUnlockCallback(SingleActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onAdDismissed() {
        SingleActivity a = activity;
        // A null adapter means the grid has not been built yet, so nothing is stored.
        if (a.adapter != null) {
            EditorState editor = a.config;
            // tabIndex was set by SingleItemClickListener before the premium dialog, so this names
            // the same file number that click checked.
            BaseApplication.setLock(editor.buildFileName(editor.mainDirName, a.previewItems.get(editor.tabIndex).key, a.previewItems.get(a.config.tabIndex).count + 1), 20);
            a.adapter.notifyDataSetChanged();
        }
    }
}

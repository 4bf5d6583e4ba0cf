/*
 * Handles a tap on a preview cell in the single-effect grid. It stores the tapped position as
 * config.tabIndex. It then checks the lock for that item's file name: a value of 19 opens the
 * premium dialog, and anything else opens the preview.
 */
package app.single;

import android.view.View;

import app.remote.EditorState;

import com.selnedex.photoeffectshattering.base.BaseApplication;

import j.p.home.single.SingleActivity;

public final class SingleItemClickListener implements View.OnClickListener {
    public final SingleAdapter.ItemViewHolder holder;
    public final int position;
    public SingleItemClickListener(SingleAdapter.ItemViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        SingleAdapter.ItemViewHolder h = this.holder;
        int position = this.position;
        // The adapter's header is the SingleActivityRef given to the adapter, so the activity is
        // found without a Context cast.
        SingleActivity act = h.adapter.header.activity;
        EditorState editor = act.config;
        // This is set before the lock check so SingleUnlockCallback can later unlock the same item
        // through config.tabIndex.
        editor.tabIndex = position;
        // The activity's previewItems list is read here, not the adapter's own list, so both lists
        // must hold the same items at the same positions.
        int lock = BaseApplication.getLock(editor.buildFileName(editor.mainDirName, act.previewItems.get(position).key, act.previewItems.get(position).count + 1));
        if (lock == 19) {
            act.adManager.showPremiumDialog();
            return;
        }
        act.openPreview();
    }
}

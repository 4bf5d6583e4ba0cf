/*
 * When the ad is dismissed, stores lock value 0x14 for the entry saved in selectedTab, a value
 * other than the 0x13 that TabSelectListener treats as locked, and refreshes the colour list so
 * the entry redraws. Nothing happens if the fragment has no colour adapter.
 */
package app.filter.ui2;

import app.ads.AdManager2;
import app.remote.EditorState;

import com.selnedex.photoeffectshattering.base.BaseApplication;

public final class ActionCallback implements AdManager2.AdListener {

    public final FilterFragment fragment;

    public ActionCallback(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdDismissed() {
        FilterFragment fragment = this.fragment;
        if (fragment.colorAdapter != null) {
            EditorState editorState = fragment.fontStyle;
            BaseApplication.setLock(editorState.buildFileName(editorState.creativeDirName, "", fragment.selectedTab), 0x14 );
            fragment.colorAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Runs when the premium ad is dismissed: it stores lock value 20 under the key of the item tapped
 * while locked, then redraws the effect list.
 */
package app.effect.ui;

import app.ads.AdManager2;
import app.remote.EditorState;

import com.selnedex.photoeffectshattering.base.BaseApplication;

    /** Desbloqueia o item pendente e atualiza a lista. */
    public final class DialogConfirmListener implements AdManager2.AdListener {

        public final FilterFragment fragment;

        public DialogConfirmListener(FilterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onAdDismissed() {
            FilterFragment filter = fragment;
            if (filter.filterAdapter != null) {
                EditorState state = filter.fontStyle;
                // lastPosition is set by FilterSelectListener; because 20 differs from 19, the
                // adapter hides this item's lock icon on the next bind.
                BaseApplication.setLock(state.buildFileName(state.creativeDirName, "", filter.lastPosition), 20);
                filter.filterAdapter.notifyDataSetChanged();
            }
        }
    }

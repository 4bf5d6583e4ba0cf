/*
 * Click handler for one effect cell that keeps the highlight on the last unlocked choice: a locked
 * item is only reported to the listener, while an unlocked one becomes selected, all cells are
 * redrawn and then the listener is told.
 */
package app.effect.ui;

import android.view.View;

import app.remote.EditorState;

import com.selnedex.photoeffectshattering.base.BaseApplication;

    public final class EffectClickListener implements View.OnClickListener {

        public final EffectAdapter.EffectViewHolder holder;
        public final int position;

        public EffectClickListener(EffectAdapter.EffectViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            EffectAdapter.EffectViewHolder viewHolder = holder;
            final int pos = position;
            EditorState state = viewHolder.adapter.fontStyle;
            // 19 is the same locked value that makes EffectAdapter show the badge.
            if (BaseApplication.getLock(state.buildFileName(state.creativeDirName, "", pos)) == 19) {
                viewHolder.adapter.listener.select(pos);
            } else {
                EffectAdapter adapter = viewHolder.adapter;
                adapter.selectedPosition = pos;
                adapter.notifyDataSetChanged();
                viewHolder.adapter.listener.select(pos);
            }
        }
    }

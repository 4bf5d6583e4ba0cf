/*
 * Opens SingleActivity for a tapped home card after pointing the shared EditorState at the
 * matching effect.
 */
package app.home.list;

import android.content.Intent;
import android.view.View;

import app.remote.EditorState;

import j.p.home.single.SingleActivity;

public final class SearchItemClickListener implements View.OnClickListener {

    public final int position;

    public final HomeAdapter.ItemViewHolder viewHolder;

    public SearchItemClickListener(HomeAdapter.ItemViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        HomeAdapter.ItemViewHolder viewHolder1 = viewHolder;
        int position1 = position;

        HomeAdapter adapter = viewHolder1.adapter;

        EditorState editorState = adapter.fontStyle;
        String name = adapter.items.get(position1).name;

        // The first effectsMain entry whose name equals the card's name wins, and with no match
        // the index stays 0. A null name throws NullPointerException.
        int pos = 0;
        for (int k = 0; k < adapter.fontStyle.effectsMain.size(); k++) {
            if (name.equals(adapter.fontStyle.effectsMain.get(k).name)) {
                pos = k;
                break;
            }
        }
        // The index is stored on the state shared with the adapter before the new screen starts.
        editorState.selectedIndex = pos;
        Intent intent = new Intent(viewHolder1.adapter.context, SingleActivity.class);
        viewHolder1.adapter.context.startActivity(intent);
    }
}

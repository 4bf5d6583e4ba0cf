/*
 * Click handler for one row of the language list. It clears the active flag on every item in the
 * holder's adapter, sets the flag on the tapped position and asks the adapter to rebind so the
 * highlight moves.
 */
package app.language;

import android.view.View;

import app.model.SplitKey;

public final class LangItemClickListener implements View.OnClickListener {
    public final LangListAdapter.LangViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        LangListAdapter.LangViewHolder holder = this.holder;
        int targetPos = this.position;
        // Only the clicked language stays marked as active
        for (int i = 0; i < holder.adapter.items.size(); ++i) {
            LangListAdapter adapter = holder.adapter;
            SplitKey lang = adapter.items.get(i);
            lang.active = false;
        }
        LangListAdapter adapter = holder.adapter;
        SplitKey lang = adapter.items.get(targetPos);
        lang.active = true;
        // A full rebind is needed because the row that was active before, wherever it sits in the
        // list, must also be redrawn as unselected.
        holder.adapter.notifyDataSetChanged();
    }

    public LangItemClickListener(LangListAdapter.LangViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}

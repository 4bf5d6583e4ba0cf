/*
 * Records the tapped mode as selected, refreshes the whole list so only that label is highlighted,
 * then passes the position to the adapter's mode listener.
 */
package app.filter.ui;

import android.view.View;

public final class TextItemClick implements View.OnClickListener {
    public final TextAdapter.TextHolder holder;
    public final int position;

    public TextItemClick(TextAdapter.TextHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TextAdapter adapter = holder.getAdapter();
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        adapter.listener.onModeSelected(position);
    }
}

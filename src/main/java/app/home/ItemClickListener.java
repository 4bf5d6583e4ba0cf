/*
 * Handles a tap on a home tile. It looks up the tapped item's name in fontStyle.effectsColorBack,
 * stores the first matching index in fontStyle.selectedIndex (0 when none matches) and opens
 * SingleActivity. The choice reaches that screen only through the shared field, since the intent
 * carries no extras.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import j.p.frame.single.SingleActivity;

public final class ItemClickListener implements View.OnClickListener {
	public final HomeAdapter.ItemHolder holder;
	public final int position;

	@Override
	public final void onClick(View view) {
		HomeAdapter.ItemHolder holder = this.holder;
		int pos = this.position;

		HomeAdapter adapter = holder.homeAdapter;
		String name = adapter.items.get(pos).name;

		// Find the matching entry by name, defaulting to the first one
		int index = 0;
		for (int i = 0; i < adapter.fontStyle.effectsColorBack.size(); i++) {
			if (name.equals(adapter.fontStyle.effectsColorBack.get(i).name)) {
				index = i;
				break;
			}
		}
		adapter.fontStyle.selectedIndex = index;

		Intent intent = new Intent(holder.homeAdapter.context, SingleActivity.class);
		holder.homeAdapter.context.startActivity(intent);
	}

	public ItemClickListener(HomeAdapter.ItemHolder itemHolder, int i) {
		this.holder = itemHolder;
		this.position = i;
	}
}

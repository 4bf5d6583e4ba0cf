package app.filter.ui;

import android.view.View;

import com.selnedex.photoeffectshattering.filterui.loader.FilterFactory;
import app.model.ItemRef;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

public final class FilterItemClick implements View.OnClickListener {
    public final EffectListAdapter.EffectViewHolder holder;
    public final int position;

    public FilterItemClick(EffectListAdapter.EffectViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        EffectListAdapter adapter = holder.getAdapter();
        // The selection is stored first. notifyDataSetChanged then rebinds every row, so the
        // highlight moves to this one.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        FilterOptionsFragment editor = adapter.callback.editor;
        // The first entry is "no filter", so the intensity bar is hidden for it
        if (position == 0) {
            editor.binding.filterBar.setVisibility(View.GONE);
        } else {
            editor.binding.filterBar.setVisibility(View.VISIBLE);
            // Each newly chosen filter starts at full intensity, 255 on the bar.
            editor.binding.filterBar.setProgress(255);
        }
        // Positions in the effect list match indexes in editor.thumbnails.
        ItemRef filter = editor.thumbnails.get(position);
        // editor.host must be a FilterActivity, or this cast throws.
        FilterActivity activity = (FilterActivity) editor.host;
        activity.sourceLoader = filter.item;
        // Both activity fields are set before loadEffects runs.
        activity.effectResult = FilterFactory.create(filter.item.source, activity);
        activity.loadEffects();
    }
}

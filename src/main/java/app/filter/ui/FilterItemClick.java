package app.filter.ui;

import android.view.View;

import app.filter.ui.filters.FilterFactory;
import app.model.ItemRef;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

public final class FilterItemClick implements View.OnClickListener {
    public final EffectAdapter.EffectViewHolder holder;
    public final int position;

    public FilterItemClick(EffectAdapter.EffectViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        EffectAdapter adapter = holder.getAdapter();
        // The selection is stored first. notifyDataSetChanged then rebinds every row, so the
        // highlight moves to this one.
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        FilterFragment editor = adapter.editorRef.editor;
        // The first entry is "no filter", so the intensity bar is hidden for it
        if (position == 0) {
            editor.binding.opacitySeekBar.setVisibility(View.GONE);
        } else {
            editor.binding.opacitySeekBar.setVisibility(View.VISIBLE);
            // Each newly chosen filter starts at full intensity, 255 on the bar.
            editor.binding.opacitySeekBar.setProgress(255);
        }
        // Positions in the effect list match indexes in editor.filters.
        ItemRef filter = editor.filters.get(position);
        // editor.listener must be a FilterActivity, or this cast throws.
        FilterActivity activity = (FilterActivity) editor.listener;
        activity.selectedFilter = filter;
        // Both activity fields are set before applyFilter runs.
        activity.filter = FilterFactory.create(filter.key, activity);
        activity.applyFilter();
    }
}

/*
 * RecyclerView adapter that shows each ItemRef as a square thumbnail loaded from its label. It
 * marks the entry at selectedPosition with the centerColor background and attaches a
 * FilterItemClick, carrying the holder and its position, to every row. Holders size themselves
 * once from fontStyle.width when they are created.
 */
package app.filter.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import app.ads.loader.ImageLoader;
import app.databinding.PreviewItemBaseBinding;
import app.util.ActivityLauncher;
import app.model.ItemRef;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

/**
 * Adapter for the effect list in filter activity.
 */
public class EffectListAdapter extends BaseItemAdapter {

    public Context context;
    public ArrayList<ItemRef> items;
    public EditorRef callback;
    /**
     * Starts at 0, so the first item is highlighted until something changes it.
     */
    public int selectedPosition = 0;

    public EffectListAdapter(Context context, ArrayList<ItemRef> items, EditorRef callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PreviewItemBaseBinding binding = (PreviewItemBaseBinding) ActivityLauncher.inflate(
                parent, R.layout.list_home, parent, false);
        return new EffectViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EffectViewHolder h = (EffectViewHolder) holder;

        if (selectedPosition == position) {
            h.binding.mainLinear.setBackgroundColor(
                    context.getResources().getColor(R.color.centerColor));
        } else {
            // Clearing to 0 matters because holders are recycled; without it, a reused row would
            // keep an earlier highlight.
            h.binding.mainLinear.setBackgroundColor(0);
        }

        ImageLoader il = ImageLoader.getInstance();
        il.load(context, items.get(position).label, h.binding.preview);

        // A new listener is made on each bind, so it captures this bind's position.
        h.binding.mainLinear.setOnClickListener(new FilterItemClick(h, position));
    }

    // ---- ViewHolder ----

    public class EffectViewHolder extends RecyclerView.ViewHolder {
        public PreviewItemBaseBinding binding;

        public EffectViewHolder(PreviewItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The square side is a fifth of fontStyle.width, and the margins and padding scale as
            // 5/720 of it. With a width of 1080, that is 216 px and 7 px (1080 * 5 / 720 = 7.5,
            // truncated).
            int btnSize = fontStyle.width / 5;
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(btnSize, btnSize);
            p.leftMargin = p.rightMargin = fontStyle.width * 5 / 720;
            this.binding.mainLinear.setLayoutParams(p);

            int btnPad = fontStyle.width * 5 / 720;
            this.binding.mainLinear.setPadding(btnPad, btnPad, btnPad, btnPad);
            this.binding.preview.setBackgroundColor(
                    context.getResources().getColor(R.color.ads));
            this.binding.preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.binding.name.setVisibility(View.GONE);
        }

        /**
         * Exposes the enclosing adapter instance to code that holds only the holder.
         */
        EffectListAdapter getAdapter() {
            return EffectListAdapter.this;
        }
    }
}

/*
 * Shows sticker thumbnails in a horizontal list. Each row loads its image from the item's label,
 * and a tap passes the row's position to the listener, which MediaFragment sets to a WebpSelector.
 * Row sizes come from the screen dimensions in fontStyle.
 */
package app.filter.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.loader.ImageLoader;
import app.adapter.BaseItemAdapter;
import app.databinding.PreviewItemBaseBinding;
import app.model.MediaItem;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

public class BannerAdapter extends BaseItemAdapter {

    public Context context;
    public ArrayList<MediaItem> items;
    public ItemSelectListener listener;

    public BannerAdapter(Context context, ArrayList<MediaItem> items, ItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout, so viewType is not looked at.
        PreviewItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.list_home,parent,false);
        return new BannerHolder(binding);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BannerHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BannerHolder extends RecyclerView.ViewHolder {
        public PreviewItemBaseBinding binding;

        public BannerHolder(@NonNull PreviewItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Thumbnails are square and scale with screen height against a 1280 base: a height of
            // 1920 gives 100 * 1920 / 1280 = 150. Integer division rounds down.
            int thumbSize = 100 * fontStyle.height / 1280;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbSize, thumbSize);
            // Side margins scale with width against a 720 base: a width of 1080 gives 5400 / 720,
            // which rounds down to 7.
            params.leftMargin = params.rightMargin = 5 * fontStyle.width / 720;
            this.binding.mainLinear.setLayoutParams(params);
            this.binding.preview.setBackgroundColor(context.getResources().getColor(R.color.ads));
            // The name label is hidden, so only the image shows.
            this.binding.name.setVisibility(View.GONE);
        }

        public void bind(int position) {

            ImageLoader.getInstance().load(context, items.get(position).label, binding.preview);
            // A new click listener is set on each bind, so it reports the position this row
            // currently shows.
            this.binding.mainLinear.setOnClickListener(new BannerItemClick(BannerHolder.this, position));
        }

        /**
         * Lets BannerItemClick reach the adapter's listener through the holder.
         */
        BannerAdapter getAdapter() {
            return BannerAdapter.this;
        }
    }
}

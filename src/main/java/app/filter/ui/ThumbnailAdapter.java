/*
 * Shows light-effect or overlay thumbnails in a horizontal list. Each row loads its preview image
 * from the item's label, and a tap passes the position to the listener. MediaFragment sets that
 * listener to PresetSelector for light effects and AltPresetSelector for overlays. Row sizes come
 * from the screen dimensions in fontStyle.
 */
package app.filter.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class ThumbnailAdapter extends BaseItemAdapter {

    public Context context;
    public ArrayList<MediaItem> items;
    public ItemSelectListener listener;

    public ThumbnailAdapter(Context context, ArrayList<MediaItem> items, ItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not looked at.
        PreviewItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_home, parent, false);
        return new ThumbnailHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ThumbnailHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ThumbnailHolder extends RecyclerView.ViewHolder {
        public PreviewItemBaseBinding binding;

        public ThumbnailHolder(@NonNull PreviewItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Square thumbnails scale with screen height against a 1280 base: a height of 1920
            // gives 150. Integer division rounds down.
            int thumbSize = 100 * fontStyle.height / 1280;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbSize, thumbSize);
            // Margins scale with width against a 720 base: a width of 1080 gives 5400 / 720, which
            // rounds down to 7.
            params.leftMargin = params.rightMargin = 5 * fontStyle.width / 720;
            this.binding.mainLinear.setLayoutParams(params);
            this.binding.preview.setBackgroundColor(context.getResources().getColor(R.color.white));
            // CENTER_CROP fills the square and crops edges whose ratio does not match, over a
            // white background.
            this.binding.preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The name label is hidden, so only the preview shows.
            this.binding.name.setVisibility(View.GONE);
        }

        public void bind(int position) {

            ImageLoader.getInstance().load(context, items.get(position).label, binding.preview);
            // The click listener is replaced on each bind so it carries the current position.
            this.binding.mainLinear.setOnClickListener(new ThumbnailClick(ThumbnailHolder.this, position));
        }

        /**
         * Lets ThumbnailClick reach the adapter's listener through the holder.
         */
        ThumbnailAdapter getAdapter() {
            return ThumbnailAdapter.this;
        }
    }
}

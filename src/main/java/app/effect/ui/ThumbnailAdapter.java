/*
 * RecyclerView adapter for a row of MediaItem thumbnails with one highlighted cell. Unlike
 * HomeAdapter, it has no 'none' placeholder: every position, 0 included, loads its item's label
 * through ImageLoader, cropped to fill the cell. Sizes come from the inherited fontStyle width,
 * and each bind attaches an ItemClickListener that moves the highlight and notifies the
 * ItemSelectListener.
 */
package app.effect.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.loader.ImageLoader;
import app.adapter.BaseItemAdapter;
import app.databinding.PreviewItemBaseBinding;
import app.model.MediaItem;
import app.util.ActivityLauncher;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

    public class ThumbnailAdapter extends BaseItemAdapter {
        public ArrayList<MediaItem> items;
        public Context context;
        public ItemSelectListener listener;
        /**
         * Highlighted index, first cell at start; ItemClickListener sets it on each tap.
         */
        public int selectedPosition = 0;

        public ThumbnailAdapter(Context context, ArrayList<MediaItem> items, ItemSelectListener listener) {
            this.context = context;
            this.items = items;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ThumbnailViewHolder holder1 = (ThumbnailViewHolder) holder;
            // Every cell is rebound after a tap, so this comparison is what moves the highlight.
            if (holder1.adapter.selectedPosition == position) {
                holder1.binding.mainLinear.setBackgroundColor(holder1.adapter.context.getResources().getColor(R.color.centerColor));
            } else {
                holder1.binding.mainLinear.setBackgroundColor(0);
            }

            // The preview's padding is never changed here, since no cell in this adapter uses a
            // padded placeholder.
            ImageLoader.getInstance().load(holder1.adapter.context, holder1.adapter.items.get(position).label, holder1.binding.preview);
            holder1.binding.mainLinear.setOnClickListener(new ItemClickListener(holder1, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PreviewItemBaseBinding binding = (PreviewItemBaseBinding) ActivityLauncher.inflate(parent, R.layout.list_home, parent, false);
            return new ThumbnailViewHolder(binding);
        }

        public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
            final ThumbnailAdapter adapter = ThumbnailAdapter.this;
            public PreviewItemBaseBinding binding;

            public ThumbnailViewHolder(PreviewItemBaseBinding v) {
                super(v.getRoot());
                this.binding = v;

                int width = ((adapter.fontStyle.width) / 6);
                // One sixth of the width wide at a 150:198 aspect: a width of 1080 gives 180 by
                // 237 pixels, with width*5/720 = 7 pixels of margin and padding.
                int height = (width * 198 / 150);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                params.leftMargin = params.rightMargin = (adapter.fontStyle.width * 5 / 720);
                binding.mainLinear.setLayoutParams(params);

                int p = (adapter.fontStyle.width * 5 / 720);
                binding.mainLinear.setPadding(p, p, p, p);
                // CENTER_CROP fills the cell and trims whatever overflows the 150:198 frame.
                binding.preview.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // The name label is hidden, so each cell shows only its image.
                binding.name.setVisibility(View.GONE);
            }
        }
    }

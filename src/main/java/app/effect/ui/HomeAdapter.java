/*
 * RecyclerView adapter for a row of media previews with one highlighted cell. Position 0 is a
 * fixed 'none' placeholder, and every other cell loads its MediaItem label through ImageLoader.
 * Sizes come from the inherited fontStyle width, and each bind attaches a HomeItemClickListener
 * that moves the highlight and notifies the ItemSelectListener.
 */
package app.effect.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.loader.ImageLoader;
import app.adapter.BaseItemAdapter;
import app.databinding.PreviewItemBaseBinding;
import app.model.MediaItem;
import app.util.ActivityLauncher;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

    public class HomeAdapter extends BaseItemAdapter {
        public ArrayList<MediaItem> items;
        public Context context;
        public ItemSelectListener listener;
        /**
         * Highlighted index, first cell at start; HomeItemClickListener sets it on each tap.
         */
        public int selectedPosition = 0;

        public HomeAdapter(Context context, ArrayList<MediaItem> items, ItemSelectListener listener) {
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
            HomeViewHolder holder1 = (HomeViewHolder) holder;
            if (holder1.adapter.selectedPosition == position) {
                holder1.binding.mainLinear.setBackgroundColor(holder1.adapter.context.getResources().getColor(R.color.centerColor));
            } else {
                holder1.binding.mainLinear.setBackgroundColor(0);
            }

            if (position == 0) {
                holder1.binding.preview.setImageResource(R.drawable.none);
                // A width of 1080 gives 30 pixels of padding around the placeholder; other cells
                // reset it to zero because holders are recycled.
                int padding = holder1.adapter.fontStyle.width * 20 / 720;
                holder1.binding.preview.setPadding(padding, padding, padding, padding);

            } else {
                // The MediaItem label is the image source handed to ImageLoader.
                ImageLoader.getInstance().load(holder1.adapter.context, holder1.adapter.items.get(position).label, holder1.binding.preview);
                holder1.binding.preview.setPadding(0, 0, 0, 0);
            }

            holder1.binding.mainLinear.setOnClickListener(new HomeItemClickListener(holder1, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PreviewItemBaseBinding binding = (PreviewItemBaseBinding) ActivityLauncher.inflate(parent, R.layout.list_home, parent, false);
            return new HomeViewHolder(binding);
        }

        public class HomeViewHolder extends RecyclerView.ViewHolder {
            final HomeAdapter adapter = HomeAdapter.this;
            public PreviewItemBaseBinding binding;

            public HomeViewHolder(PreviewItemBaseBinding v) {
                super(v.getRoot());
                this.binding = v;

                int width = ((adapter.fontStyle.width) / 6);
                // Cells are one sixth of the width at a 150:198 aspect: a width of 1080 gives 180
                // by 237 pixels after integer division, with 7-pixel margins and padding.
                int height = (width * 198 / 150);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                params.leftMargin = params.rightMargin = (adapter.fontStyle.width * 5 / 720);
                binding.mainLinear.setLayoutParams(params);

                int p = (adapter.fontStyle.width * 5 / 720);
                binding.mainLinear.setPadding(p, p, p, p);

                // The layout's name label is hidden, so each cell shows only its image.
                binding.name.setVisibility(View.GONE);

            }
        }
    }

/*
 * Grid adapter for the media picker. Each cell loads the item's name string into an image view
 * through the shared ImageLoader and gets a MediaItemClickListener for its position. Cells are
 * square, a quarter of fontStyle.width on a side, with padding scaled from a 720-wide reference.
 * The callback holder gives the listeners access to the owning MediaActivity.
 */
package app.media;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import app.databinding.FrameImageBinding;
import app.model.Entity;
import app.ads.loader.ImageLoader;

import com.selnedex.photoeffectshattering.R;

import app.util.ActivityLauncher;

import java.util.ArrayList;

public class MediaAdapter extends BaseItemAdapter {
    public Context context;
    public ArrayList<Entity> items;
    public MediaActivityHolder callback;

    public MediaAdapter(Context context, ArrayList<Entity> items, MediaActivityHolder callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
        MediaViewHolder h1 = (MediaViewHolder) h;
        ImageLoader.getInstance().load(context, items.get(i).name, h1.binding.firstImage);
        // The listener receives position i, but MediaItemClickListener looks that index up in
        // activity.filteredImages, not in this adapter's items. The two lists must match for the
        // tapped picture to be the one opened.
        h1.binding.frame.setOnClickListener(new MediaItemClickListener(h1, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameImageBinding binding = (FrameImageBinding) ActivityLauncher.X(parent, R.layout.list_media, parent, false);
        return new MediaViewHolder(binding);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaAdapter adapter = MediaAdapter.this;
        public FrameImageBinding binding;

        public MediaViewHolder(FrameImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.frame.setBackgroundColor(0);
            // For a width of 1080, each cell is 270 by 270.
            int min = (fontStyle.width) / 4;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(min, min, Gravity.CENTER);
            this.binding.frame.setLayoutParams(params);
            int padding = 2;
            // Padding is 2 per 720 of width, for example 3 at a width of 1080; integer division
            // makes it 0 below a width of 360.
            this.binding.frame.setPadding(padding * fontStyle.width / 720, padding * fontStyle.width / 720, padding * fontStyle.width / 720, padding * fontStyle.width / 720);
            this.binding.firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}

/*
 * Shows square preview thumbnails loaded from each MediaItem.label. The row at selectedIndex gets
 * the centerColor background and every other row is transparent. A click goes through
 * ItemClickListener, which updates selectedIndex and forwards the position to callback.target. Row
 * size and spacing come from fontStyle.width.
 */
package app.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import app.ads.loader.ImageLoader;
import app.databinding.PreviewItemBaseBinding;
import app.model.MediaItem;

import app.util.ActivityLauncher;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

public class MediaAdapter extends BaseItemAdapter {
    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    public int selectedIndex = 0;
    public MediaOwner callback;
    public Context context;
    public ArrayList<MediaItem> items;

    public MediaAdapter(Context context, ArrayList<MediaItem> items, MediaOwner callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        MediaViewHolder holder = (MediaViewHolder) rawHolder;
        // Both branches set a color because recycled holders keep the background from their
        // previous position.
        if (selectedIndex == position) {
            holder.binding.mainLinear.setBackgroundColor(context.getResources().getColor(R.color.centerColor));
        } else {
            holder.binding.mainLinear.setBackgroundColor(Color.TRANSPARENT);
        }

        ImageLoader.getInstance().load(context,items.get(position).label,holder.binding.preview);

        holder.binding.mainLinear.setOnClickListener(new ItemClickListener(holder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates list_home and casts the result to PreviewItemBaseBinding, so that layout must
        // produce this binding class.
        PreviewItemBaseBinding itemBinding = (PreviewItemBaseBinding) ActivityLauncher.inflateBinding(viewGroup, R.layout.list_home, viewGroup, false);
        return new MediaViewHolder(itemBinding);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public PreviewItemBaseBinding binding;
        // the enclosing adapter, reached by the click listeners
        public final MediaAdapter adapter = MediaAdapter.this;

        public MediaViewHolder(PreviewItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The side is a fifth of the screen width. A 720-pixel width gives 144 px squares with
            // 5 px margins and padding, since 720*5/720 = 5.
            int h = fontStyle.width / 5;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(h, h);
            params.leftMargin = fontStyle.width * 5 / 720;
            params.rightMargin = fontStyle.width * 5 / 720;
            this.binding.mainLinear.setLayoutParams(params);
            int padding = fontStyle.width * 5 / 720;
            this.binding.mainLinear.setPadding(padding, padding, padding, padding);
            // The ads color fills the square until the image is loaded. CENTER_CROP then fills it
            // without distortion.
            this.binding.preview.setBackgroundColor(context.getResources().getColor(R.color.ads));
            this.binding.preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The name label is hidden, so only the image shows.
            this.binding.name.setVisibility(View.GONE);
        }
    }
}

/*
 * Grid adapter for saved media files. Each row is inflated from list_media into a MediaViewHolder
 * that sizes itself once from fontStyle. Binding loads the item's label path into the main image
 * and attaches open and delete listeners for that position. Both listeners call handleItemAction()
 * on the shared ItemActionHandler, so the adapter holds no selection state itself.
 */
package app.gallery;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import app.ads.loader.ImageLoader;
import app.databinding.FrameImageBinding;
import app.model.Settings;

import app.util.ActivityLauncher;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;
import java.util.Objects;

public class MediaAdapter extends BaseItemAdapter {
    public Context context;
    /**
     * The constructor stores the caller's list itself, and every count and bind reads it, so
     * changes to that list need adapter notifications to reach the grid.
     */
    public ArrayList<Settings> items;
    public ItemActionHandler callback;

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        final MediaAdapter adapter;
        public FrameImageBinding binding;

        public MediaViewHolder(FrameImageBinding frameImageBinding) {
            super(frameImageBinding.getRoot());
            this.adapter = MediaAdapter.this;
            this.binding = frameImageBinding;
            this.binding.frame.setBackgroundColor(0);
            // Each cell is a centred square of half fontStyle.width, for example 540 pixels at
            // width 1080, padded by 2/720 of the width (3 pixels at 1080).
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adapter.fontStyle.width / 2, adapter.fontStyle.width / 2, Gravity.CENTER);
            this.binding.frame.setLayoutParams(layoutParams);
            this.binding.frame.setPadding((adapter.fontStyle.width * 2) / 720, (adapter.fontStyle.width * 2) / 720, (adapter.fontStyle.width * 2) / 720, (adapter.fontStyle.width * 2) / 720);
            this.binding.firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The corner icon is sized from the height, 1920*50/1280 = 75 pixels square, with
            // margins of 5/720 of the width, and is made visible so each cell offers delete.
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams((adapter.fontStyle.height * 50) / 1280, (adapter.fontStyle.height * 50) / 1280, 85);
            layoutParams2.rightMargin = (adapter.fontStyle.width * 5) / 720;
            layoutParams2.bottomMargin = (adapter.fontStyle.width * 5) / 720;
            this.binding.secondImage.setLayoutParams(layoutParams2);
            this.binding.secondImage.setVisibility(View.VISIBLE);
        }
    }

    public MediaAdapter(Context context2, ArrayList<Settings> arrayList, ItemActionHandler itemActionHandler) {
        this.context = context2;
        this.items = arrayList;
        this.callback = itemActionHandler;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder yVar, int i) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) yVar;
        Objects.requireNonNull(mediaViewHolder);
        ImageLoader.getInstance().load(mediaViewHolder.adapter.context, mediaViewHolder.adapter.items.get(i).label, mediaViewHolder.binding.firstImage);
        // Listeners capture i at bind time, so a click refers to items.get(i) as of the last bind.
        mediaViewHolder.binding.frame.setOnClickListener(new ItemOpenClickListener(mediaViewHolder, i));
        mediaViewHolder.binding.secondImage.setOnClickListener(new ItemDeleteClickListener(mediaViewHolder, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MediaViewHolder((FrameImageBinding) ActivityLauncher.inflateBinding(viewGroup, R.layout.list_media, viewGroup, false));
    }
}

/*
 * Binds a list of MediaItems to square thumbnail cells. Each cell loads its item's label with
 * ImageLoader, shows a lock icon when getLock of the item's key is 19, and on click passes its
 * position to the callback. Cells are sized from fontStyle against a 720x1280 reference when a
 * holder is created.
 */
package app.filter.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.loader.ImageLoader;
import app.adapter.BaseItemAdapter;
import app.databinding.ListSingleBinding;
import app.model.MediaItem;
import app.util.ActivityLauncher;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import java.util.ArrayList;

public class FilterThumbAdapter extends BaseItemAdapter {
    public Context context;
    public ArrayList<MediaItem> items;
    /**
     * Receives the tapped position. EffectListFragment passes openItem for neon lists and a
     * MediaSelectListener for background lists.
     */
    public PositionSelectCallback callback;

    public FilterThumbAdapter(Context context, ArrayList<MediaItem> arrayList, PositionSelectCallback positionSelectCallback) {
        this.context = context;
        this.items = arrayList;
        this.callback = positionSelectCallback;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ThumbHolder thumbHolder = (ThumbHolder) holder;
        // label holds the preview image path built in EffectListFragment.
        ImageLoader.getInstance().load(thumbHolder.adapter.context, thumbHolder.adapter.items.get(i).label, thumbHolder.binding.previewImage);
        // Visibility is set in both branches because holders are recycled; otherwise an icon from
        // another item could linger.
        if (BaseApplication.getLock(thumbHolder.adapter.items.get(i).key) == 19) {
            thumbHolder.binding.lockIcon.setVisibility(View.VISIBLE);
        } else {
            thumbHolder.binding.lockIcon.setVisibility(View.GONE);
        }
        // The position is captured at bind time; notifyDataSetChanged, as ResumeRefreshListener
        // calls it, rebinds and refreshes it.
        thumbHolder.binding.mainFrame.setOnClickListener(new ThumbClickListener(thumbHolder, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ThumbHolder((ListSingleBinding) ActivityLauncher.inflateBinding(viewGroup, R.layout.list_single, viewGroup, false));
    }

    public class ThumbHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that ThumbClickListener can reach the callback from the holder.
         */
        public final FilterThumbAdapter adapter = FilterThumbAdapter.this;
        public ListSingleBinding binding;

        public ThumbHolder(ListSingleBinding listSingleBinding) {
            super(listSingleBinding.getRoot());
            this.binding = listSingleBinding;
            // Each cell is a square of 100/1280 of the height, 150 pixels for 1920, with side
            // margins of 5/720 of the width.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FilterThumbAdapter.this.fontStyle.height * 100 / 1280, FilterThumbAdapter.this.fontStyle.height * 100 / 1280);
            layoutParams.leftMargin = FilterThumbAdapter.this.fontStyle.width * 5 / 720;
            layoutParams.rightMargin = FilterThumbAdapter.this.fontStyle.width * 5 / 720;
            this.binding.mainFrame.setLayoutParams(layoutParams);
            this.binding.previewImage.setBackgroundColor(FilterThumbAdapter.this.context.getResources().getColor(R.color.white));
            this.binding.previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The lock icon is a square of 40/1280 of the height, 60 pixels for 1920.
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FilterThumbAdapter.this.fontStyle.height * 40 / 1280, FilterThumbAdapter.this.fontStyle.height * 40 / 1280, 53);
            this.binding.lockIcon.setLayoutParams(layoutParams2);
        }
    }
}

/*
 * Shows effect thumbnails with a lock badge. Each bind loads the item's label path into the image
 * through ImageLoader and reads the stored lock value under a key built from blendDirName, the
 * item key and its one-based number. The lock icon shows only when that value is 19, and a
 * PositionClickListener for the row position is attached. FilterApplyListener stores 20 through
 * buildFileName, a value this check treats as unlocked. Sizes derive from fontStyle, so it must be
 * set before holders are created.
 */
package app.blend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import app.ads.loader.ImageLoader;
import app.databinding.ListSingleBinding;
import app.model.MediaItem;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import java.util.ArrayList;

public class ThumbnailAdapter extends BaseItemAdapter {

    public Context context;

    public ArrayList<MediaItem> items;

    public FragmentRef fragmentRef;

    public ThumbnailAdapter(Context context, ArrayList<MediaItem> arrayList, FragmentRef fragmentRef) {
        this.context = context;
        this.items = arrayList;
        this.fragmentRef = fragmentRef;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) viewHolder;
        ImageLoader.getInstance().load(this.context, this.items.get(position).label, thumbnailViewHolder.binding.previewImage);
        // a stored value of 19 marks the item as locked
        if (BaseApplication.getLock(this.fontStyle.buildFileName(this.fontStyle.blendDirName, this.items.get(position).key, this.items.get(position).count + 1)) == 19) {
            thumbnailViewHolder.binding.lockIcon.setVisibility(View.VISIBLE);
        } else {
            thumbnailViewHolder.binding.lockIcon.setVisibility(View.GONE);
        }
        // The position captured here becomes the fragment's tabIndex when the row is tapped.
        thumbnailViewHolder.binding.mainFrame.setOnClickListener(new PositionClickListener(thumbnailViewHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ThumbnailViewHolder((ListSingleBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_single, viewGroup, false));
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        public ListSingleBinding binding;

        // enclosing adapter, read by the click listener
        public ThumbnailAdapter adapter = ThumbnailAdapter.this;

        public ThumbnailViewHolder(ListSingleBinding listSingleBinding) {
            super(listSingleBinding.getRoot());
            this.binding = listSingleBinding;
            // A square cell of 100/1280 of the height value, e.g. 150 px at 1920, with side
            // margins of 5/720 of the width.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ThumbnailAdapter.this.fontStyle.height * 100 / 1280, ThumbnailAdapter.this.fontStyle.height * 100 / 1280);
            layoutParams.leftMargin = (ThumbnailAdapter.this.fontStyle.width * 5) / 720;
            layoutParams.rightMargin = layoutParams.leftMargin;
            this.binding.mainFrame.setLayoutParams(layoutParams);
            this.binding.previewImage.setBackgroundColor(ThumbnailAdapter.this.context.getResources().getColor(R.color.ads));
            this.binding.previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The badge is half the cell, e.g. 75 px at 1920, with gravity 53, which is TOP (48) |
            // RIGHT (5) and places it in the top-right corner.
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams((ThumbnailAdapter.this.fontStyle.height * 50) / 1280, (ThumbnailAdapter.this.fontStyle.height * 50) / 1280, 53);
            this.binding.lockIcon.setLayoutParams(layoutParams2);
        }
    }
}

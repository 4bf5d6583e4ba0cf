package app.blend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import shared.core.base.BaseItemAdapter;
import shared.core.databinding.ListSingleBinding;
import shared.core.model.MediaItem;
import shared.core.util.ImageLoader;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import java.util.ArrayList;

/**
 * Horizontal thumbnail list for one category, with a lock badge on locked items.
 */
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
        ImageLoader.getInstance().load(this.context, this.items.get(position).thumbPath, thumbnailViewHolder.binding.thumbImage);
        // a stored value of 19 marks the item as locked
        if (BaseApplication.getValue(this.state.buildKey(this.state.folderName, this.items.get(position).name, this.items.get(position).index + 1)) == 19) {
            thumbnailViewHolder.binding.lockIcon.setVisibility(View.VISIBLE);
        } else {
            thumbnailViewHolder.binding.lockIcon.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so each click reports the position bound last.
        thumbnailViewHolder.binding.itemFrame.setOnClickListener(new PositionClickListener(thumbnailViewHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ThumbnailViewHolder((ListSingleBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_single, viewGroup, false));
    }

    /**
     * Sizes are scaled from a 720x1280 reference screen.
     */
    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        public ListSingleBinding binding;

        // enclosing adapter, read by the click listener
        public ThumbnailAdapter adapter = ThumbnailAdapter.this;

        public ThumbnailViewHolder(ListSingleBinding listSingleBinding) {
            super(listSingleBinding.getRoot());
            this.binding = listSingleBinding;
            // Square cell 100 units of a 1280-high screen: on a 1920-high screen that is 150 px.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ThumbnailAdapter.this.state.screenHeight * 100 / 1280, ThumbnailAdapter.this.state.screenHeight * 100 / 1280);
            // Horizontal margin of 5 per 720 width: 1080 width gives 7 px after integer division.
            layoutParams.leftMargin = (ThumbnailAdapter.this.state.screenWidth * 5) / 720;
            layoutParams.rightMargin = layoutParams.leftMargin;
            this.binding.itemFrame.setLayoutParams(layoutParams);
            this.binding.thumbImage.setBackgroundColor(ThumbnailAdapter.this.context.getResources().getColor(R.color.ads));
            this.binding.thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The lock icon is half the cell size; gravity 53 is top|right, which puts it in the
            // corner.
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams((ThumbnailAdapter.this.state.screenHeight * 50) / 1280, (ThumbnailAdapter.this.state.screenHeight * 50) / 1280, 53);
            this.binding.lockIcon.setLayoutParams(layoutParams2);
        }
    }
}

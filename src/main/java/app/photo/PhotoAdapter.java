/*
 * Supplies the style thumbnail list for the art screen. Each row loads its preview from a path,
 * shows a lock icon when the stored lock value for its position is 19, and is highlighted when it
 * is the selected position. Taps go through ItemClickListener to the ImageSelector. Row sizes come
 * from the screen width and height held in the inherited fontStyle state.
 */
package app.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import app.databinding.ListSingleBinding;
import app.ads.loader.ImageLoader;
import app.remote.EditorState;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import java.util.ArrayList;

public class PhotoAdapter extends BaseItemAdapter {
    public Context context;
    public ImageSelector selector;
    /**
     * Image paths in list order. Position i maps to lock key i + 1 and to the activity's bitmaps
     * slot i.
     */
    public ArrayList<String> paths;
    /**
     * -1 means no row is highlighted; ItemClickListener sets it only for unlocked rows.
     */
    public int selectedPosition = -1;

    public PhotoAdapter(Context context2, ArrayList<String> arrayList, ImageSelector imageSelector) {
        this.context = context2;
        this.paths = arrayList;
        this.selector = imageSelector;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        // Both branches set a color because recycled views keep the background of the row they
        // showed before.
        if (itemViewHolder.adapter.selectedPosition == i) {
            itemViewHolder.binding.mainFrame.setBackgroundColor(itemViewHolder.adapter.context.getResources().getColor(R.color.centerColor));
        } else {
            itemViewHolder.binding.mainFrame.setBackgroundColor(0);
        }
        ImageLoader loader = ImageLoader.getInstance();
        ItemViewHolder itemViewHolder2 = itemViewHolder;
        loader.load(itemViewHolder2.adapter.context, itemViewHolder.adapter.paths.get(i), itemViewHolder.binding.previewImage);
        EditorState state = itemViewHolder.adapter.fontStyle;
        // The lock icon shows on styles stored as locked (19)
        if (BaseApplication.getLock(state.buildFileName(state.picasDirName, "", i + 1)) == 19) {
            itemViewHolder.binding.lockIcon.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.binding.lockIcon.setVisibility(View.GONE);
        }
        // A fresh listener is attached on every bind so the click carries the row's current
        // position.
        itemViewHolder.binding.mainFrame.setOnClickListener(new ItemClickListener(itemViewHolder2, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout is inflated without attaching it to the parent, since RecyclerView adds the
        // row itself.
        return new ItemViewHolder((ListSingleBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_single, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives listeners holding only the view holder a way to reach the adapter's fontStyle,
         * selector and selectedPosition.
         */
        public final PhotoAdapter adapter = PhotoAdapter.this;
        public ListSingleBinding binding;

        public ItemViewHolder(ListSingleBinding listSingleBinding) {
            super(listSingleBinding.getRoot());
            this.binding = listSingleBinding;
            // Sizes are scaled from a 720x1280 reference screen
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(PhotoAdapter.this.fontStyle.width / 5, PhotoAdapter.this.fontStyle.width / 5);
            // Margins and padding are 5 px at width 720 and scale linearly. At width 1080 they are
            // 7 px (5400 / 720 = 7.5, truncated).
            layoutParams.leftMargin = (PhotoAdapter.this.fontStyle.width * 5) / 720;
            layoutParams.rightMargin = (PhotoAdapter.this.fontStyle.width * 5) / 720;
            this.binding.mainFrame.setLayoutParams(layoutParams);
            this.binding.mainFrame.setPadding((PhotoAdapter.this.fontStyle.width * 5) / 720, (PhotoAdapter.this.fontStyle.width * 5) / 720, (PhotoAdapter.this.fontStyle.width * 5) / 720, (PhotoAdapter.this.fontStyle.width * 5) / 720);
            this.binding.previewImage.setBackgroundColor(PhotoAdapter.this.context.getResources().getColor(R.color.ads));
            this.binding.previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Gravity 53: top-right corner
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams((PhotoAdapter.this.fontStyle.height * 50) / 1280, (PhotoAdapter.this.fontStyle.height * 50) / 1280, 53);
            // The icon is a square 50 px across at height 1280 and scales linearly, for example 75
            // px at height 1920.
            this.binding.lockIcon.setLayoutParams(layoutParams2);
        }
    }
}

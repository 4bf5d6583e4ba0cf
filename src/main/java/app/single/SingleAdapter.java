/*
 * Fills a grid that mixes effect previews with ad cells. The view type is the item's level. Level
 * 0 gets an ItemViewHolder that shows a preview image and a lock icon, and its clicks go through
 * SingleItemClickListener. Any other level gets a NativeViewHolder that shows an ad. All sizes are
 * scaled from fontStyle.width, taking 720 as the reference width. Preview heights follow
 * itemHeightRatio over fontStyle.previewSize.
 */
package app.single;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAdManager;
import app.ads.loader.ImageLoader;
import app.adapter.BaseItemAdapter;
import app.databinding.AbstractMainFrameBinding;
import app.databinding.ListSingleBinding;
import app.model.MediaItem;
import app.remote.EditorState;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import java.util.ArrayList;

public class SingleAdapter extends BaseItemAdapter {
    public Context context;
    public ArrayList<MediaItem> items;
    /**
     * itemHeightRatio is the height side of the preview aspect; it is divided by
     * fontStyle.previewSize.
     */
    public int itemHeightRatio;
    public SingleActivityRef header;
    public SingleAdapter(Context context, ArrayList<MediaItem> items, int itemHeightRatio, SingleActivityRef header) {
        this.context = context;
        this.items = items;
        this.itemHeightRatio = itemHeightRatio;
        this.header = header;
    }
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Returning level lets onCreateViewHolder choose the holder type, so each item's level
        // must stay the same while it is shown.
        return this.items.get(position).level;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.items.get(position).level == 0) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            ImageLoader.getInstance().load(itemHolder.adapter.context, itemHolder.adapter.items.get(position).label, itemHolder.binding.previewImage);
            EditorState editor = itemHolder.adapter.fontStyle;
            // count is the 0-based index, and +1 gives the 1-based file number used when locks are
            // stored.
            int lock = BaseApplication.getLock(editor.buildFileName(editor.mainDirName, itemHolder.adapter.items.get(position).key, itemHolder.adapter.items.get(position).count + 1));
            // Only 19 shows the lock; any other value hides it again on a recycled holder.
            if (lock == 19) {
                itemHolder.binding.lockIcon.setVisibility(View.VISIBLE);
            } else {
                itemHolder.binding.lockIcon.setVisibility(View.GONE);
            }
            itemHolder.binding.mainFrame.setOnClickListener(new SingleItemClickListener(itemHolder, position));
        } else {
            NativeViewHolder nativeHolder = (NativeViewHolder) holder;
            // Only in debugMode are ad cells resized and a native ad tried; otherwise only the
            // image banner is shown.
            if (nativeHolder.adapter.fontStyle.debugMode) {
                int i2 = 10;
                int i3 = 5;
                if (nativeHolder.adapter.items.get(position).level == 2) {
                    // A level-2 cell spans the full width with a 500/720 aspect, for example width
                    // 720 gives 710 wide and 710*500/720 = 493 high.
                    int i4 = ((nativeHolder.adapter.fontStyle.width - ((nativeHolder.adapter.fontStyle.width * 10) / 720)) * 500) / 720;
                    int i5 = nativeHolder.adapter.fontStyle.width - ((nativeHolder.adapter.fontStyle.width * i2) / 720);
                    FrameLayout.LayoutParams wideParams = new FrameLayout.LayoutParams(i5, i4);
                    int i6 = (nativeHolder.adapter.fontStyle.width * i3) / 720;
                    wideParams.bottomMargin = i6;
                    wideParams.topMargin = i6;
                    wideParams.rightMargin = i6;
                    wideParams.leftMargin = i6;
                    nativeHolder.binding.mainFrame.setLayoutParams(wideParams);
                } else {
                    // Other ad cells are sized like a preview cell, for example width 720 gives
                    // 350 wide, and the height is 350 when itemHeightRatio equals previewSize; a
                    // previewSize of 0 throws ArithmeticException.
                    int i7 = (nativeHolder.adapter.fontStyle.width / 2) - ((nativeHolder.adapter.fontStyle.width * i2) / 720);
                    int i8 = (nativeHolder.adapter.itemHeightRatio * i7) / nativeHolder.adapter.fontStyle.previewSize;
                    FrameLayout.LayoutParams cellParams = new FrameLayout.LayoutParams(i7, i8);
                    int i9 = (nativeHolder.adapter.fontStyle.width * i3) / 720;
                    cellParams.bottomMargin = i9;
                    cellParams.topMargin = i9;
                    cellParams.rightMargin = i9;
                    cellParams.leftMargin = i9;
                    nativeHolder.binding.mainFrame.setLayoutParams(cellParams);
                }
                // If showNativeDialog returns false, the image banner is shown in the same frame
                // instead.
                if (!NativeAdManager.getInstance().showNativeDialog(nativeHolder.adapter.context, nativeHolder.binding.adFrame)) {
                    NativeAdManager.getInstance().showImageBanner(nativeHolder.adapter.context, nativeHolder.binding.adFrame);
                    return;
                }
                return;
            }
            NativeAdManager.getInstance().showImageBanner(nativeHolder.adapter.context, nativeHolder.binding.adFrame);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Level 0 maps to a preview cell; every other view type inflates the native ad layout.
        if (viewType == 0) {
            return new ItemViewHolder((ListSingleBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_single, parent, false));
        }
        return new NativeViewHolder((AbstractMainFrameBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.native_view, parent, false));
    }
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public SingleAdapter adapter;
        public ListSingleBinding binding;

        public ItemViewHolder(ListSingleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.adapter = SingleAdapter.this;
            // The padding scales from width, for example 720 gives 5 px on each side.
            int i2 = (SingleAdapter.this.fontStyle.width * 5) / 720;
            binding.mainFrame.setPadding(i2, i2, i2, i2);
            // A width of -1 is MATCH_PARENT for the height; at width 720 the frame is 350 wide
            // plus 5 px margins on each side, so two cells fill 720 exactly.
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams((SingleAdapter.this.fontStyle.width / 2) - ((SingleAdapter.this.fontStyle.width * 10) / 720), -1);
            int i4 = (SingleAdapter.this.fontStyle.width * 5) / 720;
            frameParams.bottomMargin = i4;
            frameParams.topMargin = i4;
            frameParams.rightMargin = i4;
            frameParams.leftMargin = i4;
            this.binding.mainFrame.setLayoutParams(frameParams);
            // 20/720 instead of 10/720 leaves room for the frame padding, for example 360 - 20 =
            // 340, which is 350 minus 5 px on each side.
            int i5 = (SingleAdapter.this.fontStyle.width / 2) - ((SingleAdapter.this.fontStyle.width * 20) / 720);
            // The height keeps the preview aspect, so a ratio equal to previewSize gives a square
            // 340 by 340 image.
            int i6 = (SingleAdapter.this.itemHeightRatio * i5) / SingleAdapter.this.fontStyle.previewSize;
            FrameLayout.LayoutParams previewParams = new FrameLayout.LayoutParams(i5, i6);
            this.binding.previewImage.setLayoutParams(previewParams);
            // The lock icon is a square of 70/720 of the width, placed with gravity 53 and inset
            // by 5/720 from the top and right.
            int i7 = (SingleAdapter.this.fontStyle.width * 70) / 720;
            FrameLayout.LayoutParams lockParams = new FrameLayout.LayoutParams(i7, i7, 53);
            int i8 = (SingleAdapter.this.fontStyle.width * 5) / 720;
            lockParams.topMargin = i8;
            lockParams.rightMargin = i8;
            this.binding.lockIcon.setLayoutParams(lockParams);
        }
    }
    public class NativeViewHolder extends RecyclerView.ViewHolder {
        public SingleAdapter adapter;
        public AbstractMainFrameBinding binding;

        public NativeViewHolder(AbstractMainFrameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.adapter = SingleAdapter.this;
            // The padding uses the same 5/720 as the preview cells, so ad cells line up with them.
            int i = (SingleAdapter.this.fontStyle.width * 5) / 720;
            binding.mainFrame.setPadding(i, i, i, i);
        }
    }
}

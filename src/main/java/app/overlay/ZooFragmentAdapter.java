/*
 * Fills a horizontal strip of effect thumbnails from a list of MediaItem. Each bound cell loads
 * its preview image from the item's label. The cell shows a lock icon only when
 * BaseApplication.getLock returns 19 for the file name built from the item's key and number. A
 * click is routed through ZooFragmentClickListener, which carries the cell position back to the
 * owning fragment via ZooFragmentRef. Cell sizes are scaled from the screen size in fontStyle,
 * taking 1280 as the reference height and 720 as the reference width.
 */
package app.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.loader.ImageLoader;
import app.adapter.BaseItemAdapter;
import app.databinding.ListSingleBinding;
import app.model.MediaItem;
import app.remote.EditorState;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import java.util.ArrayList;

public class ZooFragmentAdapter extends BaseItemAdapter {
    public Context context;
    public ArrayList<MediaItem> items;
    /**
     * Carries the owning fragment, so click listeners can write the chosen index into it.
     */
    public ZooFragmentRef listener;
    public ZooFragmentAdapter(Context context, ArrayList<MediaItem> items, ZooFragmentRef listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FragmentViewHolder viewHolder = (FragmentViewHolder) holder;
        // The holder's adapter is this adapter, so this reads the same items list.
        ImageLoader.getInstance().load(viewHolder.adapter.context, viewHolder.adapter.items.get(position).label, viewHolder.binding.previewImage);
        EditorState editor = viewHolder.adapter.fontStyle;
        // count holds the 0-based index, so adding 1 gives the 1-based file number; count 0 looks
        // up file 1.
        int lock = BaseApplication.getLock(editor.buildFileName(editor.mainDirName, viewHolder.adapter.items.get(position).key, viewHolder.adapter.items.get(position).count + 1));
        // Only the value 19 shows the icon; any other stored value hides it, which matters because
        // holders are recycled.
        if (lock == 19) {
            viewHolder.binding.lockIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.lockIcon.setVisibility(View.GONE);
        }
        // A new listener is made on each bind, so the position it carries matches the item
        // currently shown in this holder.
        viewHolder.binding.mainFrame.setOnClickListener(new ZooFragmentClickListener(viewHolder, position));
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListSingleBinding binding = (ListSingleBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_single, parent, false);
        return new FragmentViewHolder(binding);
    }
    
    public class FragmentViewHolder extends RecyclerView.ViewHolder {
        public ZooFragmentAdapter adapter;
        public ListSingleBinding binding;

        public FragmentViewHolder(ListSingleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.adapter = ZooFragmentAdapter.this;
            // The cell is a square scaled from height, for example height 1280 gives 120 px and
            // 1920 gives 180 px.
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams((ZooFragmentAdapter.this.fontStyle.height * 120) / 1280, (ZooFragmentAdapter.this.fontStyle.height * 120) / 1280);
            // The horizontal margin scales from width, for example 720 gives 5 and 1080 gives 7
            // after integer division.
            int i = (ZooFragmentAdapter.this.fontStyle.width * 5) / 720;
            frameParams.rightMargin = i;
            frameParams.leftMargin = i;
            this.binding.mainFrame.setLayoutParams(frameParams);
            this.binding.previewImage.setBackgroundColor(ZooFragmentAdapter.this.context.getResources().getColor(R.color.ads));
            this.binding.previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The lock icon is a square of 50/1280 of the height, placed with gravity 53.
            FrameLayout.LayoutParams lockParams = new FrameLayout.LayoutParams((ZooFragmentAdapter.this.fontStyle.height * 50) / 1280, (ZooFragmentAdapter.this.fontStyle.height * 50) / 1280, 53);
            this.binding.lockIcon.setLayoutParams(lockParams);
        }
    }
}

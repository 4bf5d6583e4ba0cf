/*
 * Shows MediaItems as square thumbnails a sixth of the stored width wide, highlights the row at
 * selectedPosition, and sends taps to ItemClickListener. Row 0 always shows the bundled "none"
 * drawable with padding instead of loading its item; other rows load the item's label through
 * ImageLoader. ItemClickListener updates selectedPosition and then rebinds every row, which moves
 * the highlight.
 */
package app.filter.ui2;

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

import java.util.ArrayList;

public class FilterAdapter extends BaseItemAdapter {
    /**
     * Row drawn highlighted; 0 at start, so the first row begins selected.
     */
    public int selectedPosition;
    public Context context;
    public ArrayList<MediaItem> items;
    public FragmentHolder holderOwner;

    public FilterAdapter(Context context, ArrayList<MediaItem> items, FragmentHolder holder) {
        this.selectedPosition = 0;
        this.context = context;
        this.items = items;
        this.holderOwner = holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {

        FilterViewHolder holder_ = (FilterViewHolder) holder;

        // Recycled holders keep their old colour, so every non-selected row is reset to
        // transparent here.
        if (selectedPosition == index)
            holder_.binding.mainFrame.setBackgroundColor(context.getResources().getColor(R.color.centerColor));
        else
            holder_.binding.mainFrame.setBackgroundColor(0);

        if (index == 0){
            holder_.binding.previewImage.setImageResource(R.drawable.none);
            // Padding scales with the stored width; multiplying before dividing keeps integer
            // precision, e.g. width 720 gives 720 * 20 / 720 = 20 pixels.
            int a = this.fontStyle.width*5*4/720;
            holder_.binding.previewImage.setPadding(a,a,a,a);
        }
        else {
            ImageLoader.getInstance().load(context, items.get(index).label, holder_.binding.previewImage);
            holder_.binding.previewImage.setPadding(0,0,0,0);
        }

        // A new listener per bind captures the position of this bind, so a recycled holder reports
        // its current row.
        holder_.binding.mainFrame.setOnClickListener(new ItemClickListener(holder_, index));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListSingleBinding binding = (ListSingleBinding) ActivityLauncher.inflate(parent, R.layout.list_single, parent, false);

        return new FilterViewHolder(binding);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        public ListSingleBinding binding;

        public FilterViewHolder(ListSingleBinding binding) {
            super(binding.getRoot());

            this.binding =  binding;

            // Square side is a sixth of the width, e.g. 120 pixels at width 720, with 5 pixels of
            // margin on each side at that width.
            int w = FilterAdapter.this.fontStyle.width /6;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, w);
            lp.rightMargin = lp.leftMargin = FilterAdapter.this.fontStyle.width*5/720;
            this.binding.mainFrame.setLayoutParams(lp);

            int a = FilterAdapter.this.fontStyle.width*5/720;
            this.binding.mainFrame.setPadding(a, a, a, a);
            this.binding.previewImage.setBackgroundColor(FilterAdapter.this.context.getResources().getColor(R.color.non_selected));
            this.binding.previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The lock icon is hidden for every row in this list.
            this.binding.lockIcon.setVisibility(View.GONE);
        }

        public final FilterAdapter getOuter() {
            return FilterAdapter.this;
        }
    }
}

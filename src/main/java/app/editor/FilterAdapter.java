/*
 * Shows a horizontal strip of bitmap previews and marks one of them as selected. Each bind sets
 * the preview and the highlight, and attaches an ItemClickListener for that position. A click
 * stores the new position in selectedPosition, rebinds every row, and reports the position through
 * the FragmentHost to the fragment's listener. Each cell's size and spacing come from the width in
 * the inherited fontStyle field.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import app.databinding.PreviewItemBaseBinding;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

public class FilterAdapter extends BaseItemAdapter {
    public ArrayList<Bitmap> items;
    public Context context;
    public FragmentHost host;
    /**
     * Index of the highlighted item. It starts at 0, so the first preview is highlighted before
     * any click, and only one row matches it at a time.
     */
    public int selectedPosition = 0;

    public FilterAdapter(Context context, ArrayList<Bitmap> filters, FragmentHost host) {
        this.context = context;
        this.items = filters;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PreviewItemBaseBinding binding = (PreviewItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_home, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);
        // position must be below items.size(); the list is read without a bounds check.
        viewHolder.binding.preview.setImageBitmap(items.get(position));

        // Holders are recycled, so both branches are needed. Without the transparent case, a
        // reused holder would keep the highlight of the row it showed before.
        if (selectedPosition == position) {
            viewHolder.binding.mainLinear.setBackgroundColor(context.getResources().getColor(R.color.centerColor));
        } else {
            viewHolder.binding.mainLinear.setBackgroundColor(Color.TRANSPARENT);
        }
        // A new listener is made on each bind so it holds the position this holder shows now.
        viewHolder.binding.mainLinear.setOnClickListener(new ItemClickListener(viewHolder, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        final FilterAdapter adapter;
        public PreviewItemBaseBinding binding;

        public ViewHolder(PreviewItemBaseBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.adapter = FilterAdapter.this;
            this.binding = viewDataBinding;

            // Cells are square, a fifth of the width on each side: a width of 720 gives 144 by
            // 144.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FilterAdapter.this.fontStyle.width / 5, FilterAdapter.this.fontStyle.width / 5);
            // The spacing scales with width using integer math: 720 gives 5, and 1080 gives 5400 /
            // 720 = 7.
            params.leftMargin = params.rightMargin = 5 * FilterAdapter.this.fontStyle.width / 720;
            binding.mainLinear.setLayoutParams(params);
            binding.mainLinear.setPadding(5 * FilterAdapter.this.fontStyle.width / 720, 5 * FilterAdapter.this.fontStyle.width / 720, 5 * FilterAdapter.this.fontStyle.width / 720, 5 * FilterAdapter.this.fontStyle.width / 720);

            binding.preview.setBackgroundColor(context.getResources().getColor(R.color.ads));
            binding.preview.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Only the image is shown; the name label takes no space.
            binding.name.setVisibility(View.GONE);
        }
    }
}

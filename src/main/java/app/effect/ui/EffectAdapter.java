/*
 * RecyclerView adapter for the effect strip, where each cell shows a preview, a highlight when it
 * is the selected position and a lock badge read from BaseApplication. Position 0 is a fixed
 * 'none' cell whose list entry is never loaded. Sizes come from the inherited fontStyle, and each
 * bind attaches a new EffectClickListener that reports the position to the ItemSelectListener.
 */
package app.effect.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.loader.ImageLoader;
import app.adapter.BaseItemAdapter;
import app.databinding.ListSingleBinding;
import app.remote.EditorState;
import app.util.ActivityLauncher;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import java.util.ArrayList;

    public class EffectAdapter extends BaseItemAdapter {
        public ArrayList<String> items;
        public Context context;
        public ItemSelectListener listener;
        /**
         * Highlighted index; starts at 0, the 'none' cell, and EffectClickListener moves it on
         * unlocked taps.
         */
        public int selectedPosition = 0;

        public EffectAdapter(Context context, ArrayList<String> items, ItemSelectListener listener) {
            this.context = context;
            this.items = items;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ListSingleBinding binding = ((EffectViewHolder) holder).binding;
            EffectViewHolder holder1 = (EffectViewHolder) holder;
            // After a selection change every cell is rebound, and this comparison is what moves
            // the highlight.
            if (holder1.adapter.selectedPosition == position) {
                binding.mainFrame.setBackgroundColor(holder1.adapter.context.getResources().getColor(R.color.centerColor));
            } else {
                binding.mainFrame.setBackgroundColor(0);
            }

            if (position == 0) {
                binding.previewImage.setImageResource(R.drawable.none);
                // The placeholder is inset against a 720-pixel reference width: a width of 1080
                // gives 30 pixels of padding.
                int padding = holder1.adapter.fontStyle.width * 20 / 720;
                binding.previewImage.setPadding(padding, padding, padding, padding);
            } else {
                ImageLoader.getInstance().load(holder1.adapter.context, holder1.adapter.items.get(position), binding.previewImage);
                // Padding is reset because a recycled holder may last have shown the padded
                // position-0 cell.
                binding.previewImage.setPadding(0, 0, 0, 0);
            }

            EditorState state = holder1.adapter.fontStyle;
            // The key joins the creative folder name and the position; a stored value of 19 marks
            // the item locked and shows the badge, and any other value hides it.
            int lock = BaseApplication.getLock(state.buildFileName(state.creativeDirName, "", position));
            if (lock == 19) {
                binding.lockIcon.setVisibility(View.VISIBLE);
            } else {
                binding.lockIcon.setVisibility(View.GONE);
            }

            binding.mainFrame.setOnClickListener(new EffectClickListener(holder1, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ListSingleBinding binding = (ListSingleBinding) ActivityLauncher.inflate(parent, R.layout.list_single, parent, false);
            return new EffectViewHolder(binding);
        }

        public class EffectViewHolder extends RecyclerView.ViewHolder {
            final EffectAdapter adapter = EffectAdapter.this;
            public ListSingleBinding binding;

            public EffectViewHolder(ListSingleBinding v) {
                super(v.getRoot());
                this.binding = v;

                // Cells are square at one sixth of the reference width, with margins and padding
                // of width*5/720: a width of 1080 gives 180-pixel cells and 7-pixel spacing after
                // integer division.
                int width = ((adapter.fontStyle.width) / 6);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
                params.leftMargin = params.rightMargin = (adapter.fontStyle.width * 5 / 720);
                binding.mainFrame.setLayoutParams(params);

                int p = (adapter.fontStyle.width * 5 / 720);
                binding.mainFrame.setPadding(p, p, p, p);

                binding.previewImage.setBackgroundColor(adapter.context.getResources().getColor(R.color.white));
                binding.previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // The lock badge scales with height against a 1280-pixel reference, 75 pixels at a
                // height of 1920, pinned to the top-right corner.
                int size = (50 * adapter.fontStyle.height / 1280);
                FrameLayout.LayoutParams lockParams = new FrameLayout.LayoutParams(size, size, Gravity.RIGHT | Gravity.TOP);
                binding.lockIcon.setLayoutParams(lockParams);
            }
        }
    }

/*
 * Builds one tab of the collage panel on the shared frag_collage layout, choosing its controls by
 * the "type" argument. Type 7 shows a colour bar, a space bar and a corner bar. Any other type
 * shows a horizontal list backed by OptionsAdapter. The bars start from the activity's
 * piecePadding and pieceRadian, and BarListener writes changes back there and to the puzzle view,
 * so a recreated tab resumes where it was. Tapping a list item changes the activity's layout or
 * its content frame size.
 */
package app.shatter.puzzle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractColorBinding;
import app.databinding.PuzzleBaseBinding;

import com.selnedex.photoeffectshattering.R;

import j.p.collage.CollageActivity;
import j.p.collage.view.PuzzleLayout;

/**
 * One tab of the collage's panel, by the "type" argument: 14 lists the layouts for the "images"
 * count, 15 the frame ratios, 7 the background colour with the space and corner bars.
 */
public class OptionsFragment extends Fragment {
    /** Frame ratios offered by the ratio tab, width then height. */
    public static final int[][] RATIOS = {{1, 1}, {4, 5}, {3, 4}, {9, 16}, {16, 9}};

    /**
     * Has no methods; onCreateView casts listener to CollageActivity, so it must hold one before
     * the view is created.
     */
    public interface Listener {
    }

    public Listener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AbstractColorBinding binding = DataBindingUtil.inflate(inflater, R.layout.frag_collage, container, false);
        CollageActivity activity = (CollageActivity) listener;
        // A missing "type" reads as 0. That falls to the list branch, and since only 14 lists
        // layouts, it shows the ratio list like 15.
        int type = getArguments().getInt("type");
        binding.colorTabs.setVisibility(View.GONE);
        binding.toolsLayout.setVisibility(View.GONE);
        // frag_collage starts its controls hidden (CollageFragment shares it): each panel shows its own.
        if (type == 7) {
            binding.sizeSeekBar.setVisibility(View.VISIBLE);
            binding.alphaSeekBar.setVisibility(View.VISIBLE);
            binding.controlsLayout.setVisibility(View.VISIBLE);
            // The colour goes straight to backImage's background; no activity field records it.
            binding.colorSeekBar.setOnColorChangeListener(activity.binding.backImage::setBackgroundColor);
            binding.sizeSeekBar.setMax(40);
            // The saved value is set before the change listener is attached, so this setup does
            // not call BarListener.
            binding.sizeSeekBar.setProgress(activity.piecePadding);
            binding.sizeSeekBar.setOnSeekBarChangeListener(new BarListener(activity, false));
            binding.alphaSeekBar.setMax(60);
            binding.alphaSeekBar.setProgress(activity.pieceRadian);
            binding.alphaSeekBar.setOnSeekBarChangeListener(new BarListener(activity, true));
        } else {
            binding.colorList.setVisibility(View.VISIBLE);
            binding.colorList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // "images" decides how many photos the thumbnails are laid out for; a missing key
            // reads as 0.
            binding.colorList.setAdapter(new OptionsAdapter(activity, type, getArguments().getInt("images")));
        }
        return binding.getRoot();
    }

    /** The space bar sets the padding between pieces, the corner bar their radius. */
    static final class BarListener implements SeekBar.OnSeekBarChangeListener {
        final CollageActivity activity;
        final boolean corner;

        BarListener(CollageActivity activity, boolean corner) {
            this.activity = activity;
            this.corner = corner;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (corner) {
                // This also runs on programmatic changes. Storing the value on the activity lets
                // the next tab instance restore the bar.
                activity.pieceRadian = progress;
                activity.binding.puzzleView.setPieceRadian(progress);
            } else {
                activity.piecePadding = progress;
                activity.binding.puzzleView.setPiecePadding(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /** Type 14: one small collage per layout type; type 15: one label per ratio. A tap applies it. */
    static final class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final CollageActivity activity;
        final int type;
        final int images;

        OptionsAdapter(CollageActivity activity, int type, int images) {
            this.activity = activity;
            this.type = type;
            this.images = images;
        }

        @Override
        public int getItemCount() {
            // Layouts give PuzzleLayout.TYPE_COUNT items; every other type gives one item per
            // RATIOS entry, five.
            return type == 14 ? PuzzleLayout.TYPE_COUNT : RATIOS.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (type == 14) {
                // The binding is not kept here. onBindViewHolder gets it back from the root view's
                // R.id.dataBinding tag, which data binding sets on inflation.
                view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_collage, parent, false).getRoot();
            } else {
                TextView text = new TextView(parent.getContext());
                // The padding is in raw pixels, not scaled to the screen.
                text.setPadding(30, 30, 30, 30);
                view = text;
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (type == 14) {
                PuzzleBaseBinding item = (PuzzleBaseBinding) holder.itemView.getTag(R.id.dataBinding);
                // Thumbnails are previews only: touch is off and cell lines are drawn so the
                // layout shape shows.
                item.puzzleView.setTouchEnable(false);
                item.puzzleView.setNeedDrawLine(true);
                item.puzzleView.setPuzzleLayout(PuzzleLayout.create(images, position));
            } else {
                ((TextView) holder.itemView).setText(RATIOS[position][0] + ":" + RATIOS[position][1]);
            }
            // The position is read at tap time, not bind time, so it matches the item's current
            // place in the list.
            holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
        }

        void select(int position) {
            if (type == 14) {
                activity.layoutType = position;
                // The thumbnails use the "images" argument, but the applied layout uses
                // activity.imageCount.
                activity.puzzleLayout = PuzzleLayout.create(activity.imageCount, position);
                activity.binding.puzzleView.setPuzzleLayout(activity.puzzleLayout);
            } else {
                // The frame takes the largest size of that ratio that fits the preview area.
                int w = RATIOS[position][0];
                int h = RATIOS[position][1];
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.binding.contentView.getLayoutParams();
                // Comparing cross products avoids division. Preview 1080x1500 at 4:5 gives 5400 <=
                // 6000, so width 1080 and height 1080 * 5 / 4 = 1350. At 9:16 it gives 17280 >
                // 13500, so height 1500 and width 1500 * 9 / 16 = 843, truncated.
                if (activity.previewWidth * h <= activity.previewHeight * w) {
                    params.width = activity.previewWidth;
                    params.height = activity.previewWidth * h / w;
                } else {
                    params.height = activity.previewHeight;
                    params.width = activity.previewHeight * w / h;
                }
                // Setting the params back is what triggers a relayout; changing the fields alone
                // would not resize the frame.
                activity.binding.contentView.setLayoutParams(params);
            }
        }
    }
}

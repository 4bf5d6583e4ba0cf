/*
 * Drives the media grid RecyclerView of MediaItem entries, mixing image cells with ad slots chosen
 * by each entry's level. Level 0 becomes an image-only cell, and MediaClickListener handles its
 * tap through the ActivityHolder; any other level becomes an ad slot. Sizes come from the
 * inherited EditorState fontStyle, scaled against a 720-unit width and a 1280-unit height. In
 * debugMode, level 2 ads are laid out full width, which matches MediaSpanSizeLookup giving them
 * two columns.
 */
package app.media.grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAdManager;
import app.ads.loader.ImageLoader;
import app.adapter.BaseItemAdapter;
import app.databinding.AbstractMainFrameBinding;
import app.databinding.PreviewItemBaseBinding;
import app.model.MediaItem;

import app.util.ActivityLauncher;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

public class MediaAdapter extends BaseItemAdapter {

    /**
     * Gives the click listener the SingleActivity whose config it updates and from which it opens
     * the next screen.
     */
    public ActivityHolder activityHolder;
    public ArrayList<MediaItem> items;
    public Context context;

    public MediaAdapter(Context context, ArrayList<MediaItem> items, ActivityHolder holder) {
        this.context = context;
        this.items = items;
        this.activityHolder = holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The level serves as the view type, so onCreateViewHolder and the cast in
        // onBindViewHolder agree only while an entry's level stays unchanged.
        return items.get(i).level;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Level 0 entries are images, and ImageLoader loads each one from the entry's label.
        if (items.get(position).level == 0) {

            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            ImageLoader.getInstance().load(viewHolder.adapter.context, viewHolder.adapter.items.get(position).label,
                    viewHolder.binding.preview);

            // Each bind sets a new listener that keeps the position as it was at bind time.
            viewHolder.binding.mainLinear.setOnClickListener(new MediaClickListener(viewHolder, position));

        } else {

            NativeViewHolder viewHolder = (NativeViewHolder) holder;

            // Ad cells are sized only in debugMode; otherwise the frame keeps the layout params
            // from inflation and only the image banner is shown.
            if (viewHolder.adapter.fontStyle.debugMode) {
                if (viewHolder.adapter.items.get(position).level == 2) {
                    // Level 2 spans the row: at width 720 and height 1280 it is 720 - 10 = 710
                    // wide and 550 high.
                    FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                            viewHolder.adapter.fontStyle.width -
                                    viewHolder.adapter.fontStyle.width * 10 / 720,
                            viewHolder.adapter.fontStyle.height * 550 / 1280);
                    int tmpSW = viewHolder.adapter.fontStyle.width * 5 / 720;
                    params1.bottomMargin = tmpSW;
                    params1.topMargin = tmpSW;
                    params1.rightMargin = tmpSW;
                    params1.leftMargin = tmpSW;
                    viewHolder.binding.mainFrame.setLayoutParams(params1);
                } else {
                    // Other ad levels get a square cell the size of an image cell, 350 by 350 at
                    // width 720.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            viewHolder.adapter.fontStyle.width / 2 -
                                    viewHolder.adapter.fontStyle.width * 10 / 720,
                            viewHolder.adapter.fontStyle.width / 2 -
                                    viewHolder.adapter.fontStyle.width * 10 / 720);
                    int tmpSW = viewHolder.adapter.fontStyle.width * 5 / 720;
                    params.bottomMargin = tmpSW;
                    params.topMargin = tmpSW;
                    params.rightMargin = tmpSW;
                    params.leftMargin = tmpSW;
                    viewHolder.binding.mainFrame.setLayoutParams(params);
                }


                // A native ad is tried first, and the image banner fills the frame when
                // showNativeDialog returns false.
                if (!NativeAdManager.getInstance().showNativeDialog(viewHolder.adapter.context,
                        viewHolder.binding.adFrame)) {
                    NativeAdManager.getInstance().showImageBanner(viewHolder.adapter.context,
                            viewHolder.binding.adFrame);
                }
            } else {
                NativeAdManager.getInstance().showImageBanner(viewHolder.adapter.context,
                        viewHolder.binding.adFrame);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            PreviewItemBaseBinding binding = (PreviewItemBaseBinding) ActivityLauncher.inflate(parent,
                    R.layout.list_home, parent, false);
            return new ItemViewHolder(binding);
        } else {
            AbstractMainFrameBinding binding = (AbstractMainFrameBinding) ActivityLauncher.inflate(parent,
                    R.layout.native_view, parent, false);
            return new NativeViewHolder(binding);
        }
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        // Owning adapter, also reached from the click listener.
        public final MediaAdapter adapter = MediaAdapter.this;

        public PreviewItemBaseBinding binding;

        public ItemViewHolder(PreviewItemBaseBinding binding) {

            super(binding.getRoot());

            this.binding = binding;

            binding.mainLinear.setPadding(
                    adapter.fontStyle.width * 5 / 720,
                    adapter.fontStyle.width * 5 / 720,
                    adapter.fontStyle.width * 5 / 720,
                    adapter.fontStyle.width * 5 / 720);
            // Image cells are square: half the width minus both 5-unit margins, so at width 720
            // each is 350 plus 10 of margin, and two fill the row.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    adapter.fontStyle.width / 2 -
                            adapter.fontStyle.width * 10 / 720, adapter.fontStyle.width / 2 -
                    adapter.fontStyle.width * 10 / 720);
            int padSW = adapter.fontStyle.width * 5 / 720;
            params1.bottomMargin = padSW;
            params1.topMargin = padSW;
            params1.rightMargin = padSW;
            params1.leftMargin = padSW;
            binding.mainLinear.setLayoutParams(params1);

            binding.preview.setBackgroundColor(adapter.context.getResources().getColor(R.color.ads));

            binding.name.setVisibility(View.GONE);
        }
    }

    public class NativeViewHolder extends RecyclerView.ViewHolder {

        public final MediaAdapter adapter = MediaAdapter.this;

        public AbstractMainFrameBinding binding;

        public NativeViewHolder(AbstractMainFrameBinding binding) {

            super(binding.getRoot());
            this.binding = binding;

            // Only padding is set here; the frame's size is set in onBindViewHolder because it
            // depends on the entry's level.
            int padding = adapter.fontStyle.width * 5 / 720;
            binding.mainFrame.setPadding(
                    padding,
                    padding,
                    padding,
                    padding);
        }
    }
}

/*
 * Drives a RecyclerView of Settings entries that mixes preview cards and ad slots, choosing the
 * card kind from each entry's level. getItemViewType passes the level to onCreateViewHolder, which
 * inflates a preview holder for level 0 and an ad holder for any other level. onBindViewHolder
 * then branches on the same level and casts the holder to match. Sizes come from the inherited
 * EditorState fontStyle, scaled against a 720-unit width and a 1280-unit height, so each card is
 * about half the width. Tapping a preview hands its position to SearchItemClickListener.
 */
package app.home.list;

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
import app.model.Settings;

import app.util.ActivityLauncher;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

public class HomeAdapter extends BaseItemAdapter {

    public ArrayList<Settings> items;
    public Context context;

    public HomeAdapter(Context context, ArrayList<Settings> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The level doubles as the view type, so it must stay the same between create and bind, or
        // the cast in onBindViewHolder throws ClassCastException.
        return items.get(i).level;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (items.get(position).level == 0) {

            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            // The width is half the width less 20/720 of it; with width 1080 that is 540 - 30 =
            // 510.
            int width = viewHolder.adapter.fontStyle.width / 2 - viewHolder.adapter.fontStyle.width
                    * 20 / 720;
            // The height keeps the entry's height-to-previewSize ratio: height 400, previewSize
            // 500 and width 510 give 400 * 510 / 500 = 408. Multiplying first keeps integer
            // precision, and a previewSize of 0 throws ArithmeticException.
            int height = viewHolder.adapter.items.get(position).height * width
                    / viewHolder.adapter.fontStyle.previewSize;
            LinearLayout.LayoutParams pr = new LinearLayout.LayoutParams(width, height);
            viewHolder.binding.previewFrame.setLayoutParams(pr);

            ImageLoader.getInstance().load(viewHolder.adapter.context, viewHolder.adapter.items.get(position).label,
                    viewHolder.binding.preview);

            viewHolder.binding.name.setText(new StringBuilder().append("").append(viewHolder.adapter.
                    fontStyle.splitCamelCase(viewHolder.adapter.items.get(position).name)).toString());
            // Entries with mode 1 show the tag and every other mode hides it, which also resets a
            // recycled view.
            if (viewHolder.adapter.items.get(position).mode == 1) {
                viewHolder.binding.tag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.tag.setVisibility(View.GONE);
            }

            // Each bind replaces the old listener with a new one that keeps the position as it was
            // at bind time.
            viewHolder.binding.mainLinear.setOnClickListener(new SearchItemClickListener(viewHolder, position));

        } else {

            NativeViewHolder viewHolder = (NativeViewHolder) holder;

            // In debugMode a native ad is tried first, and the image banner is the fallback when
            // showNativeDialog returns false; otherwise only the banner is shown.
            if (viewHolder.adapter.fontStyle.debugMode) {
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
        public final HomeAdapter adapter = HomeAdapter.this;

        public PreviewItemBaseBinding binding;

        public ItemViewHolder(PreviewItemBaseBinding binding) {

            super(binding.getRoot());

            this.binding = binding;

            // Padding and margins are 5/720 of the width; for example 1080 * 5 / 720 = 7 after
            // integer division.
            binding.mainLinear.setPadding(
                    adapter.fontStyle.width * 5 / 720,
                    adapter.fontStyle.width * 5 / 720,
                    adapter.fontStyle.width * 5 / 720,
                    adapter.fontStyle.width * 5 / 720);
            // The card width is half the width minus both 5-unit margins: at width 720 that is 360
            // - 10 = 350, and with 5 on each side it fills exactly 360, so two cards fit the row.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    adapter.fontStyle.width / 2 -
                            adapter.fontStyle.width * 10 / 720, LinearLayout.LayoutParams.MATCH_PARENT);
            int padSW = adapter.fontStyle.width * 5 / 720;
            params1.bottomMargin = padSW;
            params1.topMargin = padSW;
            params1.rightMargin = padSW;
            params1.leftMargin = padSW;
            binding.mainLinear.setLayoutParams(params1);

            // The name row is 60/1280 of the height, for example 90 at height 1920.
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    adapter.fontStyle.height * 60 / 1280);
            binding.name.setLayoutParams(params2);

            applyStyle(binding.name, 30);
            applyStyle(binding.tag, 22);
        }
    }

    public class NativeViewHolder extends RecyclerView.ViewHolder {

        public final HomeAdapter adapter = HomeAdapter.this;

        public AbstractMainFrameBinding binding;

        public NativeViewHolder(AbstractMainFrameBinding binding) {

            super(binding.getRoot());
            this.binding = binding;

            int padding = adapter.fontStyle.width * 5 / 720;
            binding.mainFrame.setPadding(
                    padding,
                    padding,
                    padding,
                    padding);

            // The ad cell has the same width as a preview card and a 675:540 height ratio; at
            // width 720 it is 350 wide and 350 * 675 / 540 = 437 high.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    adapter.fontStyle.width / 2 -
                            adapter.fontStyle.width * 10 / 720, (adapter.fontStyle.width / 2 -
                    adapter.fontStyle.width * 10 / 720) * 675 / 540);
            int tmpSW = adapter.fontStyle.width * 5 / 720;
            params.bottomMargin = tmpSW;
            params.topMargin = tmpSW;
            params.rightMargin = tmpSW;
            params.leftMargin = tmpSW;
            binding.mainFrame.setLayoutParams(params);
        }
    }
}

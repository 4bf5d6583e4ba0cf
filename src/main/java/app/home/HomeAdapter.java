/*
 * Backs a RecyclerView of Settings entries whose level decides the cell. Level 0 binds a preview
 * image, the name split at camel-case boundaries and an ItemClickListener; any other level binds
 * an ad into a frame. getItemViewType, onCreateViewHolder and onBindViewHolder all test level
 * against 0, so the holder cast during binding matches the holder that was created. Both holders
 * take their size from fontStyle: half its width less a 10/720 share, with 5/720 padding and
 * margins.
 */
package app.home;

import android.content.Context;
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
    public int getItemViewType(int position) {
        return items.get(position).level;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.get(position).level == 0) {
            ItemHolder holder1 = (ItemHolder) holder;
            ImageLoader.getInstance().load(context, items.get(position).label, holder1.binding.preview);

            // Concatenating with the empty string turns the result into a String for setText.
            holder1.binding.name.setText("" + fontStyle.splitCamelCase(items.get(position).name));
            // A new listener is attached on every bind and keeps the position as it was at that
            // bind.
            holder1.binding.mainLinear.setOnClickListener(new ItemClickListener(holder1, position));
        } else {
            NativeAdHolder holder1 = (NativeAdHolder) holder;
            // In debug mode the native dialog is tried first, and the image banner is used only
            // when showNativeDialog returns false; otherwise the banner is shown directly.
            if (fontStyle.debugMode) {
                if (!NativeAdManager.getInstance().showNativeDialog(context, holder1.binding.adFrame)) {
                    NativeAdManager.getInstance().showImageBanner(context, holder1.binding.adFrame);
                }
            } else {
                NativeAdManager.getInstance().showImageBanner(context, holder1.binding.adFrame);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            PreviewItemBaseBinding binding = (PreviewItemBaseBinding) ActivityLauncher.inflateBinding(parent, R.layout.list_home, parent, false);
            return new ItemHolder(binding);
        } else {
            AbstractMainFrameBinding binding = (AbstractMainFrameBinding) ActivityLauncher.inflateBinding(parent, R.layout.native_view, parent, false);
            return new NativeAdHolder(binding);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter so ItemClickListener can reach its items, fontStyle and
         * context.
         */
        public final HomeAdapter homeAdapter = HomeAdapter.this;
        public PreviewItemBaseBinding binding;

        public ItemHolder(PreviewItemBaseBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            int padding = 5 * fontStyle.width / 720;
            binding.mainLinear.setPadding(padding, padding, padding, padding);

            // At a fontStyle.width of 720 this is 360 - 10 = 350 pixels.
            int width = fontStyle.width / 2 - 10 * fontStyle.width / 720;
            int height = ActivityLauncher.scaleAndAdd(fontStyle.height, 60, 1280, width);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width, height);
            padding = 5 * fontStyle.width / 720;
            params1.bottomMargin = padding;
            params1.topMargin = padding;
            params1.rightMargin = padding;
            params1.leftMargin = padding;
            binding.mainLinear.setLayoutParams(params1);

            // The name row is 60/1280 of fontStyle.height, which is 60 pixels at a height of 1280.
            height = 60 * fontStyle.height / 1280;
            params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            binding.name.setLayoutParams(params1);
            applyStyle(binding.name, 30);
        }
    }

    public class NativeAdHolder extends RecyclerView.ViewHolder {
        public AbstractMainFrameBinding binding;

        public NativeAdHolder(AbstractMainFrameBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            int padding = 5 * fontStyle.width / 720;
            binding.mainFrame.setPadding(padding, padding, padding, padding);

            int width = fontStyle.width / 2 - 10 * fontStyle.width / 720;
            // Differs from the item holder only in passing 70 where that holder passes 60.
            int height = ActivityLauncher.scaleAndAdd(fontStyle.height, 70, 1280, width);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(width, height);
            padding = 5 * fontStyle.width / 720;
            params1.bottomMargin = padding;
            params1.topMargin = padding;
            params1.rightMargin = padding;
            params1.leftMargin = padding;
            binding.mainFrame.setLayoutParams(params1);
        }
    }
}

/*
 * Builds the bottom picker for one of two modes chosen by the "type" argument. With 0x16 it fills
 * filterItems with a thumbnail path and a full path for each sticker of the current set and shows
 * them in a FilterAdapter. With 16 it shows stickerNames in an EffectAdapter, adds an opacity bar,
 * and creates an AdManager2 whose dismissal is handled by ActionCallback. Any other value leaves
 * the list without an adapter.
 */
package app.filter.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.AdManager2;
import app.adapter.BaseFragment;
import app.databinding.ColorFilterBaseBinding;
import app.effect.ui.EffectAdapter;
import app.model.MediaItem;
import app.remote.PathUtil;
import app.util.ActivityLauncher;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

public class FilterFragment extends BaseFragment {

    public interface FilterHost { 
    }

    public static final int DEFAULT_TAB = 0;

    /**
     * Listeners cast this to SquareActivity, so it has to be assigned before the first tap.
     */
    public FilterHost host;

    public ArrayList<MediaItem> filterItems = new ArrayList<>();
    public ColorFilterBaseBinding binding;

    public ArrayList<String> filterNames = new ArrayList<>();
    public int selectedIndex = 0;
    public int selectedTab = 0;
    public EffectAdapter colorAdapter;
    public AdManager2 adManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ColorFilterBaseBinding) DataBindingUtil.inflate(inflater, R.layout.frag_filter, container, false);
        // The arguments bundle must be present; a missing "type" reads as 0, which matches neither
        // mode.
        int viewId = getArguments().getInt("type");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));

        if (viewId == 0x16){
            binding.recyclerView.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1,-2);
            // Margin scales with the stored height: 10 pixels at a height of 1280.
            lp.bottomMargin = this.fontStyle.height*10/1280;
            binding.recyclerView.setLayoutParams(lp);

            String assetDir = PathUtil.combinePath(this.fontStyle.frameName, this.fontStyle.squareDirName);

            // i changes only through the value appendIndex returns, so that call has to move it
            // forward for the loop to end; buildName then uses the updated i.
            int i = 0;
            while(i < this.fontStyle.currentSticker.count){

                MediaItem info = new MediaItem();
                StringBuilder builder = ActivityLauncher.newBuilder(assetDir);
                i = ActivityLauncher.appendIndex(builder, this.fontStyle.currentSticker.name, i, 1, ".png");
                info.label = builder.toString();
                StringBuilder builder2 = ActivityLauncher.newBuilder(assetDir);
                // label is loaded as the thumbnail by FilterAdapter, while tag is the path
                // ItemClickListener passes to loadImage.
                String fullPath = ActivityLauncher.buildName(builder2, this.fontStyle.currentSticker.name, i, ".png");
                info.tag = fullPath;
                info.level = 0;

                filterItems.add(info);
            }

            binding.recyclerView.setAdapter(new FilterAdapter(getContext(), filterItems, new FragmentHolder(this)));
        }
        else if (viewId == 16) {

            binding.recyclerView.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1,-2);
            lp.bottomMargin = this.fontStyle.height*20/1280;
            binding.filterBar.setLayoutParams(lp);

            lp = new LinearLayout.LayoutParams(-1,-2);
            lp.bottomMargin = this.fontStyle.height*10/1280;
            binding.recyclerView.setLayoutParams(lp);

            // The bar runs from 0 to 100 and starts at full opacity; ProgressChangeListener turns
            // the progress into alpha.
            binding.filterBar.setMax(100);
            binding.filterBar.setProgress(100);

            // Hidden until TabSelectListener picks an entry other than 0.
            binding.filterBar.setVisibility(View.GONE);

            // Assigning the list shares it with the editor state rather than copying it.
            this.filterNames = this.fontStyle.stickerNames;
            this.colorAdapter = new EffectAdapter(getContext(), this.filterNames, new TabSelectListener(this));
            binding.recyclerView.setAdapter(this.colorAdapter);

            binding.filterBar.setOnSeekBarChangeListener(new ProgressChangeListener(this));

            // Created here so that TabSelectListener can show the premium dialog for locked
            // entries.
            this.adManager = new AdManager2(requireActivity(), new ActionCallback(this));
        }

        return binding.getRoot();
    }
}

/*
 * Builds the bottom control panel for one editing tool, chosen by the type argument. Types 6 and 7
 * get a tabbed pager of EffectListFragment strips plus a None button, type 8 gets a colour bar and
 * type 9 a blur seek bar. All sizes scale from fontStyle's width and height against a 720x1280
 * reference. Every handler the panel installs casts listener to NeonActivity, and ActionDispatcher
 * instances let the child lists reach it.
 */
package app.filter.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.adapter.BaseFragment;
import app.databinding.ColorFilterBaseBinding;
import app.media.MediaPagerAdapter;

import com.selnedex.photoeffectshattering.R;

public class FilterFragment extends BaseFragment {
    /**
     * Holds the list whose locked item was last tapped. ActionDispatcher sets it for code 19, and
     * ResumeRefreshListener reads it.
     */
    public EffectListFragment media;
    public ColorFilterBaseBinding binding;
    /**
     * Must be a NeonActivity, since every handler casts it to one.
     */
    public FilterFragmentCallback listener;

    public interface FilterFragmentCallback {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.frag_filter, viewGroup, false);
        // type selects the panel; values other than 6 to 9 leave the layout as inflated.
        int i = getArguments().getInt("type");
        int i2;
        EffectListFragment effectListFragment;
        MediaPagerAdapter mediaPagerAdapter;
        // Types 6 and 7 share the same layout sizing and differ only in the effect list, the child
        // type and the None action.
        if (i == 6) {
            this.binding.tabLayout.setVisibility(View.VISIBLE);
            this.binding.pagerLinear.setVisibility(View.VISIBLE);
            // The pager strip is 120/1280 of the height, so a height of 1920 gives 180 pixels; -1
            // is MATCH_PARENT.
            this.binding.pagerLinear.setLayoutParams(new LinearLayout.LayoutParams(-1, (this.fontStyle.height * 120) / 1280));
            // The None button is a square of 100/1280 of the height, 150 pixels for 1920, with
            // side margins of 5/720 of the width, 7 pixels for 1080 after integer division.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((this.fontStyle.height * 100) / 1280, (this.fontStyle.height * 100) / 1280);
            layoutParams.leftMargin = (this.fontStyle.width * 5) / 720;
            layoutParams.rightMargin = (this.fontStyle.width * 5) / 720;
            layoutParams.topMargin = (this.fontStyle.height * 15) / 1280;
            this.binding.noneView.setLayoutParams(layoutParams);
            // Padding is 15/1280 of the height on every side, 22 pixels for 1920.
            this.binding.noneView.setPadding((this.fontStyle.height * 15) / 1280, (this.fontStyle.height * 15) / 1280, (this.fontStyle.height * 15) / 1280, (this.fontStyle.height * 15) / 1280);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams2.topMargin = (this.fontStyle.height * 15) / 1280;
            this.binding.viewPager.setLayoutParams(layoutParams2);
            mediaPagerAdapter = new MediaPagerAdapter(getChildFragmentManager());
            i2 = 0;
            // Builds one page per effectsNeon entry. Each child gets its index, type 6 and the
            // entry name as arguments, and its tab title comes from splitCamelCase of that name.
            while (i2 < this.fontStyle.effectsNeon.size()) {
                Bundle bundle2 = new Bundle();
                bundle2.putInt("position", i2);
                bundle2.putInt("type", 6);
                bundle2.putString("name", this.fontStyle.effectsNeon.get(i2).name);
                effectListFragment = new EffectListFragment();
                // onAttachFragment also assigns a dispatcher when the child attaches, which covers
                // children the fragment manager recreates itself.
                effectListFragment.listener = new ActionDispatcher(this);
                effectListFragment.setArguments(bundle2);
                String splitCamelCase = this.fontStyle.splitCamelCase(this.fontStyle.effectsNeon.get(i2).name);
                mediaPagerAdapter.fragments.add(effectListFragment);
                mediaPagerAdapter.titles.add(splitCamelCase);
                i2++;
            }
            this.binding.viewPager.setAdapter(mediaPagerAdapter);
            // Keeping every page alive means all lists are built, and targetValues is consumed
            // while they build.
            this.binding.viewPager.setOffscreenPageLimit(mediaPagerAdapter.getCount());
            // Tabs are linked after the adapter is set, so they take their titles from it.
            this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
            applyTabFont(this.binding.tabLayout);
            this.binding.noneView.setOnClickListener(new NoneRightClickListener(this));
            // The page comes from targetValues[0]; the matching list then opens item [1] and
            // clears the selection.
            if (this.fontStyle.targetValues != null) {
                this.binding.viewPager.setCurrentItem(this.fontStyle.targetValues[0]);
            }
        } else if (i == 7) {
            this.binding.tabLayout.setVisibility(View.VISIBLE);
            this.binding.pagerLinear.setVisibility(View.VISIBLE);
            this.binding.pagerLinear.setLayoutParams(new LinearLayout.LayoutParams(-1, (this.fontStyle.height * 120) / 1280));
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams((this.fontStyle.height * 100) / 1280, (this.fontStyle.height * 100) / 1280);
            layoutParams3.leftMargin = (this.fontStyle.width * 5) / 720;
            layoutParams3.rightMargin = (this.fontStyle.width * 5) / 720;
            layoutParams3.topMargin = (this.fontStyle.height * 15) / 1280;
            this.binding.noneView.setLayoutParams(layoutParams3);
            this.binding.noneView.setPadding((this.fontStyle.height * 15) / 1280, (this.fontStyle.height * 15) / 1280, (this.fontStyle.height * 15) / 1280, (this.fontStyle.height * 15) / 1280);
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams4.topMargin = (this.fontStyle.height * 15) / 1280;
            this.binding.viewPager.setLayoutParams(layoutParams4);
            mediaPagerAdapter = new MediaPagerAdapter(getChildFragmentManager());
            i2 = 0;
            // Builds pages the same way as the neon branch, over effectsBackground with type 7.
            while (i2 < this.fontStyle.effectsBackground.size()) {
                Bundle bundle2 = new Bundle();
                bundle2.putInt("position", i2);
                bundle2.putInt("type", 7);
                bundle2.putString("name", this.fontStyle.effectsBackground.get(i2).name);
                effectListFragment = new EffectListFragment();
                effectListFragment.listener = new ActionDispatcher(this);
                effectListFragment.setArguments(bundle2);
                String splitCamelCase2 = this.fontStyle.splitCamelCase(this.fontStyle.effectsBackground.get(i2).name);
                mediaPagerAdapter.fragments.add(effectListFragment);
                mediaPagerAdapter.titles.add(splitCamelCase2);
                i2++;
            }
            this.binding.viewPager.setAdapter(mediaPagerAdapter);
            // All background pages are kept alive as well.
            this.binding.viewPager.setOffscreenPageLimit(mediaPagerAdapter.getCount());
            this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
            applyTabFont(this.binding.tabLayout);
            // Unlike the neon panel, "None" here applies an effect rather than loading layers, and
            // targetValues is not used.
            this.binding.noneView.setOnClickListener(new NoneLeftClickListener(this));
        } else if (i == 8) {
            // Type 8 shows only the colour bar; picking a colour switches the editor to a solid
            // background through ColorChangeListener.
            this.binding.colorBar.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
            // The bottom margin is 20/1280 of the height, 30 pixels for 1920.
            layoutParams5.bottomMargin = (this.fontStyle.height * 20) / 1280;
            this.binding.colorBar.setLayoutParams(layoutParams5);
            this.binding.colorBar.setOnColorChangeListener(new ColorChangeListener(this));
        } else if (i == 9) {
            this.binding.seekBar.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams6.bottomMargin = (this.fontStyle.height * 20) / 1280;
            this.binding.seekBar.setLayoutParams(layoutParams6);
            // The range 0 to 24 maps to blur radius 1 to 25 in BlurSeekListener.
            this.binding.seekBar.setProgress(0);
            this.binding.seekBar.setMax(24);
            this.binding.seekBar.setOnSeekBarChangeListener(new BlurSeekListener(this));
        }
        return this.binding.getRoot();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof EffectListFragment) {
            ((EffectListFragment) childFragment).listener = new ActionDispatcher(this);
        }
    }
}

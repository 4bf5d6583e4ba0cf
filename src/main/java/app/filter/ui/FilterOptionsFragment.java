/*
 * Fragment that builds one of four editing panels, chosen by the integer "type" argument, which
 * must be present in its arguments. Type 1 fills a thumbnail list from FilterPresets and adds an
 * opacity bar. Types 2 and 3 build a list of six PorterDuff blend modes, a tabbed pager of
 * MediaFragment pages and a 0–100 strength bar, while type 4 builds only the tabbed pager. Each
 * control gets a listener holding this fragment, and the seek listeners reach the activity through
 * host, which they cast to FilterActivity. Sizes scale from fontStyle's width and height against a
 * 720 by 1280 reference.
 */
package app.filter.ui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BaseFragment;
import app.databinding.ColorFilterBaseBinding;
import app.filter.ui.filters.FilterPresets;
import app.media.MediaPagerAdapter;
import app.model.ItemRef;
import app.model.ModeSpec;
import app.remote.PathUtil;

import com.selnedex.photoeffectshattering.model.FilterItem;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

/**
 * Fragment for filter options: color filters, blend modes, light/contrast, deep overlays.
 * Type values: 1=filter presets, 2=light overlays, 3=contrast overlays, 4=deep overlays.
 */
public class FilterOptionsFragment extends BaseFragment {

    public ColorFilterBaseBinding binding;
    /**
     * Listeners cast this to FilterActivity, so it must be one whenever a seek bar moves.
     */
    public HostCallback host;
    /**
     * Filled only by type 1, with one entry per preset.
     */
    public ArrayList<ItemRef> thumbnails = new ArrayList<>();
    /**
     * Used by types 2 and 3 only; it holds short labels paired with the PorterDuff mode used for
     * blending.
     */
    public ArrayList<ModeSpec> blendModes;
    public TextAdapter blendAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout holds the controls for every type; each branch below shows, sizes and wires
        // only the ones it uses.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_filter, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Any value other than 1 to 4 matches no branch, and the inflated layout is returned
        // unchanged. This includes the 0 that getInt returns when the key is absent.
        int fragType = getArguments().getInt("type");

        if (fragType == 1) {
            // ---- Color Filters ----
            binding.recyclerView.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams sbParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins scale with screen height. On a 1920 px tall screen, the bottom margin is
            // 1920 * 20 / 1280 = 30 px and the top margin is 15 px.
            sbParams.bottomMargin = fontStyle.height * 20 / 1280;
            sbParams.topMargin = fontStyle.height * 10 / 1280;
            binding.filterBar.setLayoutParams(sbParams);
            // The range is 0–255 and starts full, so OpacitySeekListener can use progress directly
            // as a Paint alpha.
            binding.filterBar.setMax(255);
            binding.filterBar.setProgress(255);

            // The preset count sets the thumbnail count; an empty preset array leaves the list
            // empty.
            FilterItem[] filterPresets = FilterPresets.presets;
            String textureShaderPath = PathUtil.combinePath(fontStyle.frameName, fontStyle.filterDirName);

            for (int fi = 0; fi < filterPresets.length; fi++) {
                ItemRef thumbItem = new ItemRef();
                // Thumbnail names count from 1, so preset index 0 pairs with g1.png in the
                // combined texture path.
                thumbItem.label = textureShaderPath + "g" + (fi + 1) + ".png";
                thumbItem.item = filterPresets[fi];
                thumbnails.add(thumbItem);
            }

            binding.recyclerView.setAdapter(new EffectListAdapter(requireActivity(), thumbnails, new EditorRef(this)));
            binding.filterBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));

        } else if (fragType == 2) {
            // ---- Light Overlays ----
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.pagerLinear.setVisibility(View.VISIBLE);

            // The pager row height is 120/1280 of screen height, for example 180 px at a height of
            // 1920. The tab strip below it is half that.
            int H = fontStyle.height * 120 / 1280;
            LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, H);
            binding.pagerLinear.setLayoutParams(pagerParams);

            LinearLayout.LayoutParams seekParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The seek bar gets equal top and bottom margins of 8/1280 of height, for example 12
            // px at 1920.
            seekParams.topMargin = seekParams.bottomMargin = fontStyle.height * 8 / 1280;
            binding.seekBar.setLayoutParams(seekParams);

            int rH = fontStyle.height * 60 / 1280;
            LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, rH);
            binding.tabLayout.setLayoutParams(tabParams);

            // The none button is a square 100/1280 of screen height, with 15/1280 padding; on a
            // 1920 px screen that is 150 px and 22 px.
            int btnSize = fontStyle.height * 100 / 1280;
            LinearLayout.LayoutParams noneParams = new LinearLayout.LayoutParams(btnSize, btnSize);
            noneParams.leftMargin = noneParams.rightMargin = fontStyle.width * 5 / 720;
            noneParams.topMargin = fontStyle.height * 10 / 1280;
            binding.noneView.setLayoutParams(noneParams);
            int btnPad = fontStyle.height * 15 / 1280;
            binding.noneView.setPadding(btnPad, btnPad, btnPad, btnPad);

            LinearLayout.LayoutParams vpParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            vpParams.topMargin = fontStyle.height * 10 / 1280;
            binding.viewPager.setLayoutParams(vpParams);

            blendModes = new ArrayList<>();
            // List order fixes the order in which the modes appear in the TextAdapter list.
            blendModes.add(new ModeSpec("LIG", PorterDuff.Mode.LIGHTEN));
            blendModes.add(new ModeSpec("SCR", PorterDuff.Mode.SCREEN));
            blendModes.add(new ModeSpec("OVE", PorterDuff.Mode.OVERLAY));
            blendModes.add(new ModeSpec("ADD", PorterDuff.Mode.ADD));
            blendModes.add(new ModeSpec("DAR", PorterDuff.Mode.DARKEN));
            blendModes.add(new ModeSpec("MUL", PorterDuff.Mode.MULTIPLY));

            // TextAdapter receives the mode list and a BlendModeListener bound to this fragment;
            // selections are handled there.
            blendAdapter = new TextAdapter(requireActivity(), blendModes, new BlendModeListener(this));

            binding.recyclerView.setAdapter(blendAdapter);

            MediaPagerAdapter pagerAdapter = new MediaPagerAdapter(getChildFragmentManager());
            // One page per effectsLight entry; an empty list leaves the pager with no pages.
            for (int vi = 0; vi < fontStyle.effectsLight.size(); vi++) {
                Bundle vg = new Bundle();
                // Each page receives its index into effectsLight and type 2 in its arguments. The
                // tab title is the entry's name passed through splitCamelCase.
                vg.putInt("position", vi);
                vg.putInt("type", 2);
                MediaFragment lf = new MediaFragment();
                lf.callback = new ResultHandler(this);
                lf.setArguments(vg);
                String tabTitle = fontStyle.splitCamelCase(fontStyle.effectsLight.get(vi).name);
                pagerAdapter.fragments.add(lf);
                pagerAdapter.titles.add(tabTitle);
            }

            binding.viewPager.setAdapter(pagerAdapter);
            // Keeps every page alive off screen, rather than the default of one on each side, so
            // no MediaFragment is rebuilt when swiping.
            binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            applyTabFont(binding.tabLayout);

            // The light strength bar runs 0 to 100 and starts at 100. IntensitySeekListener writes
            // each value to the activity's lightenAlpha.
            binding.seekBar.setMax(100);
            binding.seekBar.setProgress(100);
            binding.seekBar.setOnSeekBarChangeListener(new IntensitySeekListener(this));

            // The blend list and the strength bar, made visible at the start of this branch, are
            // hidden when the method returns.
            binding.recyclerView.setVisibility(View.GONE);
            binding.seekBar.setVisibility(View.GONE);
            // Type 2 wires ClearOverlayClick to the none button, while type 3 uses
            // NoneFilterClick.
            binding.noneView.setOnClickListener(new ClearOverlayClick(this));

        } else if (fragType == 3) {
            // ---- Contrast Overlays ----
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.pagerLinear.setVisibility(View.VISIBLE);

            int H = fontStyle.height * 120 / 1280;
            LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, H);
            binding.pagerLinear.setLayoutParams(pagerParams);

            LinearLayout.LayoutParams seekParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            seekParams.topMargin = seekParams.bottomMargin = fontStyle.height * 8 / 1280;
            binding.seekBar.setLayoutParams(seekParams);

            int rH = fontStyle.height * 60 / 1280;
            LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, rH);
            binding.tabLayout.setLayoutParams(tabParams);

            int btnSize = fontStyle.height * 100 / 1280;
            LinearLayout.LayoutParams noneParams = new LinearLayout.LayoutParams(btnSize, btnSize);
            noneParams.leftMargin = noneParams.rightMargin = fontStyle.width * 5 / 720;
            noneParams.topMargin = fontStyle.height * 10 / 1280;
            binding.noneView.setLayoutParams(noneParams);
            int btnPad = fontStyle.height * 15 / 1280;
            binding.noneView.setPadding(btnPad, btnPad, btnPad, btnPad);

            LinearLayout.LayoutParams vpParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            vpParams.topMargin = fontStyle.height * 10 / 1280;
            binding.viewPager.setLayoutParams(vpParams);

            blendModes = new ArrayList<>();
            blendModes.add(new ModeSpec("LIG", PorterDuff.Mode.LIGHTEN));
            blendModes.add(new ModeSpec("SCR", PorterDuff.Mode.SCREEN));
            blendModes.add(new ModeSpec("OVE", PorterDuff.Mode.OVERLAY));
            blendModes.add(new ModeSpec("ADD", PorterDuff.Mode.ADD));
            blendModes.add(new ModeSpec("DAR", PorterDuff.Mode.DARKEN));
            blendModes.add(new ModeSpec("MUL", PorterDuff.Mode.MULTIPLY));

            // Same six modes as type 2, but choices go to OverlayModeListener instead of
            // BlendModeListener.
            blendAdapter = new TextAdapter(requireActivity(), blendModes, new OverlayModeListener(this));

            binding.recyclerView.setAdapter(blendAdapter);

            MediaPagerAdapter pagerAdapter = new MediaPagerAdapter(getChildFragmentManager());
            // Pages take their indices from effectsOverlay and carry type 3.
            for (int oi = 0; oi < fontStyle.effectsOverlay.size(); oi++) {
                Bundle og = new Bundle();
                og.putInt("position", oi);
                og.putInt("type", 3);
                MediaFragment of = new MediaFragment();
                of.callback = new ResultHandler(this);
                of.setArguments(og);
                String tabTitle = fontStyle.splitCamelCase(fontStyle.effectsOverlay.get(oi).name);
                pagerAdapter.fragments.add(of);
                pagerAdapter.titles.add(tabTitle);
            }

            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            applyTabFont(binding.tabLayout);

            binding.seekBar.setMax(100);
            binding.seekBar.setProgress(100);
            // Strength changes here go to overlayAlpha through ContrastSeekListener, rather than
            // to lightenAlpha.
            binding.seekBar.setOnSeekBarChangeListener(new ContrastSeekListener(this));

            binding.recyclerView.setVisibility(View.GONE);
            // As in type 2, the mode list and the bar are hidden once wiring is done.
            binding.seekBar.setVisibility(View.GONE);
            binding.noneView.setOnClickListener(new NoneFilterClick(this));

        } else if (fragType == 4) {
            // ---- Deep Overlays ----
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.pagerLinear.setVisibility(View.VISIBLE);

            int H = fontStyle.height * 120 / 1280;
            LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, H);
            binding.pagerLinear.setLayoutParams(pagerParams);
            // Deep overlays have no none button, blend list or strength bar; only the tabs and the
            // pager are shown.
            binding.noneView.setVisibility(View.GONE);

            LinearLayout.LayoutParams vpParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The top margin here is 15/1280 of height, against 10/1280 in types 2 and 3.
            vpParams.topMargin = fontStyle.height * 15 / 1280;
            binding.viewPager.setLayoutParams(vpParams);

            MediaPagerAdapter pagerAdapter = new MediaPagerAdapter(getChildFragmentManager());
            // Pages index into effectsDeep and carry type 4.
            for (int di = 0; di < fontStyle.effectsDeep.size(); di++) {
                Bundle dg = new Bundle();
                dg.putInt("position", di);
                dg.putInt("type", 4);
                MediaFragment df = new MediaFragment();
                df.callback = new ResultHandler(this);
                df.setArguments(dg);
                String tabTitle = fontStyle.splitCamelCase(fontStyle.effectsDeep.get(di).name);
                pagerAdapter.fragments.add(df);
                pagerAdapter.titles.add(tabTitle);
            }

            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // applyTabFont is called after setupWithViewPager, once the tabs it styles exist.
            applyTabFont(binding.tabLayout);
        }

        return binding.getRoot();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Children restored by the child fragment manager are built without the loops above. This
        // gives each MediaFragment a fresh ResultHandler whenever one attaches, whether restored
        // or new.
        if (childFragment instanceof MediaFragment) {
            ((MediaFragment) childFragment).callback = new ResultHandler(this);
        }
    }

    /**
     * Declares no methods; the listeners depend on the concrete FilterActivity behind it instead.
     */
    public interface HostCallback {
    }
}

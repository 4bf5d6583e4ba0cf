/*
 * Builds one of three option panels, chosen by the integer "type" argument, and loads the file for
 * a chosen list item. Type 11 fills items with numbered preview and download paths and shows them
 * in a horizontal list. Type 7 builds a tab strip and pager with one MediaFragment per
 * fontStyle.effectsDrip entry. Type 8 shows a color bar. loadFilter hands an already cached file
 * to the listener, which must be a DripActivity; otherwise it shows a progress dialog and starts a
 * FileDownloader whose FilterDownloadCallback is built with this fragment.
 */
package app.filter;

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
import app.dialog.DownloadDialog;
import app.model.MediaItem;
import app.media.MediaPagerAdapter;
import app.remote.PathUtil;
import app.ads.loader.FileDownloader;

import app.util.ActivityLauncher;

import com.selnedex.photoeffectshattering.R;

import j.p.drip.DripActivity;

import java.io.File;
import java.util.ArrayList;

public class FilterFragment extends BaseFragment {
    /**
     * Only the type 11 branch of onCreateView fills this list, and loadFilter indexes into it, so
     * it must hold pos by then.
     */
    public ArrayList<MediaItem> items = new ArrayList<>();

    public ColorFilterBaseBinding binding;
    public FilterListener listener;
    public DownloadDialog progressDialog;
    public MediaFragment pageFragment;
    /**
     * Set before the cache check, so it is current whether or not a download follows.
     */
    public int selectedIndex;

    /**
     * Equals the 0 that getInt returns when "type" is absent; onCreateView has no branch for it,
     * so only the bare inflated layout is returned.
     */
    public static final int DEFAULT_TYPE = 0;

    public void loadFilter(final int pos) {
        selectedIndex = pos;
        StringBuilder path = new StringBuilder();
        // Creates the cache folder when it is missing so the download has a directory to write
        // into; the path is ended with a separator before the item tag is added.
        File file = fontStyle.getCacheSubdir(requireActivity(), fontStyle.dripDirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        path.append(file.getAbsolutePath()).append(File.separator);
        String result = ActivityLauncher.buildFilePath(fontStyle, items.get(pos).tag, path);
        // Use the cached file when present, otherwise download it first
        if (ActivityLauncher.fileExists(result)) {
            ((DripActivity) listener).buildDripBitmap(result);
            return;
        }

        // The dialog is created on first need and reused on later calls.
        if (progressDialog == null) {
            progressDialog = new DownloadDialog(requireActivity());
        }
        progressDialog.showWithProgress();
        // The new object is not kept; it gets the item tag, the target path and a
        // FilterDownloadCallback built with this fragment.
        new FileDownloader(requireActivity(), items.get(pos).tag, result, new FilterDownloadCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_filter, container, false);

        // getArguments() must be non-null here.
        int type = getArguments().getInt("type");
        if (type == 11) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
            String path = PathUtil.combinePath(fontStyle.frameName, fontStyle.dripDirName);

            int i = 0;
            // The loop body never increments i itself, so the loop ends only because
            // appendNumbered returns a larger index on each pass until it reaches count.
            while (i < fontStyle.selectedEffect.count) {
                MediaItem item = new MediaItem();

                // Appends the next number and returns the incremented index
                StringBuilder label = ActivityLauncher.concatBuilder(path, "preview/");
                i = ActivityLauncher.appendNumbered(label, fontStyle.selectedEffect.name, i, 1, ".webp");
                item.label = label.toString();

                label = ActivityLauncher.concatBuilder(path, "zip/");
                // Built from the index that appendNumbered returned, not the one it was given.
                item.tag = ActivityLauncher.appendNumberedString(label, fontStyle.selectedEffect.name, i, ".webp");

                item.level = 0;
                items.add(item);
            }

            MediaAdapter adapter = new MediaAdapter(requireActivity(), items, new MediaOwner(this));
            binding.recyclerView.setAdapter(adapter);
        } else if (type == 7) {
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.pagerLinear.setVisibility(View.VISIBLE);

            // Sizes scale against a 1280-high, 720-wide reference, multiplying before dividing to
            // keep integer precision: a height of 1920 gives 120 * 1920 / 1280 = 180 pixels.
            int height = 120 * fontStyle.height / 1280;
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            binding.pagerLinear.setLayoutParams(params1);

            int size = 100 * fontStyle.height / 1280;
            params1 = new LinearLayout.LayoutParams(size, size);
            params1.leftMargin = 5 * fontStyle.width / 720;
            params1.rightMargin = params1.leftMargin;
            params1.topMargin = 15 * fontStyle.height / 1280;
            binding.noneView.setLayoutParams(params1);
            int padding = 15 * fontStyle.height / 1280;
            binding.noneView.setPadding(padding, padding, padding, padding);

            params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.topMargin = 15 * fontStyle.height / 1280;
            binding.viewPager.setLayoutParams(params1);

            MediaPagerAdapter adapter = new MediaPagerAdapter(getChildFragmentManager());
            // Each page gets its index as "position" and its effect name as "name", and its tab
            // title is that name split at camel-case boundaries.
            for (int i = 0; i < fontStyle.effectsDrip.size(); i++) {
                Bundle bundle = ActivityLauncher.bundleWithInt("position", i);
                bundle.putString("name", fontStyle.effectsDrip.get(i).name);

                MediaFragment fragment = new MediaFragment();
                fragment.callback = new MediaSelectCallback(this);
                fragment.setArguments(bundle);

                String title = fontStyle.splitCamelCase(fontStyle.effectsDrip.get(i).name);
                adapter.fragments.add(fragment);
                adapter.titles.add(title);
            }

            binding.viewPager.setAdapter(adapter);
            // Allowing as many offscreen pages as there are pages stops the pager from destroying
            // any page once it is created.
            binding.viewPager.setOffscreenPageLimit(adapter.getCount());
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            applyTabFont(binding.tabLayout);

            binding.noneView.setOnClickListener(new NoneClickListener(this));
        } else if (type == 8) {
            binding.colorBar.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.bottomMargin = 20 * fontStyle.height / 1280;
            binding.colorBar.setLayoutParams(params1);

            binding.colorBar.setOnColorChangeListener(new ColorListener(this));
        }

        return binding.getRoot();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Every MediaFragment attached as a child gets a callback here, including instances the
        // fragment manager restores itself rather than the ones built in onCreateView.
        if (childFragment instanceof MediaFragment) {
            ((MediaFragment) childFragment).callback = new MediaSelectCallback(this);
        }
    }

    /**
     * Declares no methods; loadFilter casts the listener to DripActivity to call buildDripBitmap.
     */
    public interface FilterListener {
    }

}

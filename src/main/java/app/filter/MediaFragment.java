/*
 * Lists the images of one drip background pack, chosen by the "position" and "name" arguments, as
 * a horizontal strip. A tap on an item whose lock is 19 hands this fragment to callback. Any other
 * tap downloads the image into a cache subdirectory when it is absent and reports its local path
 * once it is present. callback must be a MediaSelectCallback because selectItem casts it.
 */
package app.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BaseFragment;
import app.ads.loader.FileDownloader;
import app.databinding.FragmentMediaBinding;
import app.dialog.DownloadDialog;
import app.filter.picker.FilterThumbAdapter;
import app.model.MediaItem;
import app.remote.PathUtil;

import app.util.ActivityLauncher;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;

public class MediaFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    public FilterThumbAdapter adapter;
    public MediaCallback callback;
    public DownloadDialog progressDialog;
    public ArrayList<MediaItem> items = new ArrayList<>();
    /**
     * Set only for items that pass the lock check. MediaDownloadCallback replays it after a
     * download.
     */
    public int selectedPosition;
    /**
     * Key of the last locked item tapped. DripReadyCallback changes its lock after the ad closes.
     */
    public String selectedPath;
    public FragmentMediaBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_media, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Indexes fontStyle.effectsDrip, so it must be in range.
        int position = getArguments().getInt("position");
        String name = getArguments().getString("name");

        String dirPath = PathUtil.combinePath(fontStyle.frameName, fontStyle.dripBackgroundDirName);
        String previewSubDir = "preview/";
        String zipSubDir = "zip/";
        // items is created once per fragment instance, so a recreated view would otherwise add a
        // second copy of the pack.
        items.clear();
        for (int i = 0; i < fontStyle.effectsDrip.get(position).count; i++) {
            MediaItem packInfo = new MediaItem();
            // This key is what getLock and setLock use for the item. It is built from the dir
            // name, the pack name and the 1-based index.
            packInfo.key = fontStyle.buildFileName(fontStyle.dripBackgroundDirName, name, i + 1);
            // The preview and download paths share the pack name and 1-based index, under preview/
            // and zip/. i = 0 gives <name>1.png in both folders.
            String labelUrl = ActivityLauncher.appendIndexed((new StringBuilder()).append(dirPath).append(previewSubDir), fontStyle.effectsDrip.get(position).name, i + 1, ".png");
            packInfo.label = labelUrl;
            String downloadUrl = ActivityLauncher.appendIndexed((new StringBuilder()).append(dirPath).append(zipSubDir), fontStyle.effectsDrip.get(position).name, i + 1, ".png");
            packInfo.tag = downloadUrl;
            packInfo.level = 0;
            items.add(packInfo);
        }

         adapter = new FilterThumbAdapter(getActivity(), items, this::selectItem);
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    public void selectItem(int position) {
        // locked item: the callback takes care of unlocking it
        if (BaseApplication.getLock(items.get(position).key) == 19) {
            selectedPath = items.get(position).key;
            ((MediaSelectCallback) callback).onSelected(this, "19");
            return;
        }
        selectedPosition = position;
        File file = fontStyle.getCacheSubdir(getActivity(), fontStyle.dripBackgroundDirName);
        // Created so the download has a directory to write into.
        if (!file.exists()) file.mkdirs();
        StringBuilder path = (new StringBuilder()).append(file.getAbsolutePath()).append(File.separator);
        String assetsPath = ActivityLauncher.buildLocalPath(fontStyle, items.get(position).tag, path);
        if (!ActivityLauncher.fileExists(assetsPath)) {
            if (progressDialog == null)
                progressDialog = new DownloadDialog(getActivity());
            progressDialog.showWithProgress();
            // The file is written straight to assetsPath, which is the same path that fileExists
            // checks on the next tap.
            new FileDownloader(getActivity(), items.get(position).tag, assetsPath, new MediaDownloadCallback(this));
        } else {
            ((MediaSelectCallback) callback).onSelected(null, assetsPath);
        }
    }

    /**
     * No methods are declared; selectItem casts the value to MediaSelectCallback.
     */
    public interface MediaCallback {
    }
}

/*
 * Shows one horizontal strip of effect thumbnails for a single page of the neon picker (type 6) or
 * the background picker (type 7), built from the type, position and name arguments. Neon items
 * open through openItem, which checks the lock, looks for an already extracted archive in the
 * cache, and otherwise downloads it with a progress dialog before retrying. Background items go
 * through MediaSelectListener and need no download. Every selection leaves through the listener,
 * which openItem and MediaSelectListener cast to ActionDispatcher.
 */
package app.filter.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.loader.ArchiveDownloader;
import app.adapter.BaseFragment;
import app.databinding.FragmentMediaBinding;
import app.dialog.DownloadDialog;
import app.model.MediaItem;
import app.remote.PathUtil;
import app.util.ActivityLauncher;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;

public class EffectListFragment extends BaseFragment {
    public FragmentMediaBinding binding;
    public DownloadDialog progressDialog;
    /**
     * Set by FilterFragment. It must be an ActionDispatcher, since every dispatch casts it to one.
     */
    public EffectListCallback listener;
    /**
     * Holds the key of the last locked item tapped; ResumeRefreshListener updates that item's lock
     * after an ad closes.
     */
    public String selectedName;
    public FilterThumbAdapter adapter;
    /**
     * Holds the index being opened, so DownloadListener can retry it once the download finishes.
     */
    public int selectedIndex;
    public ArrayList<MediaItem> items = new ArrayList<>();

    public void openItem(int index) {
        // A locked item records its key and sends code 19 with "None"; nothing is downloaded.
        if (BaseApplication.getLock(this.items.get(index).key) == 19) {
            this.selectedName = this.items.get(index).key;
            ((ActionDispatcher) this.listener).handleAction(this, 19, "None");
            return;
        }
        this.selectedIndex = index;
        StringBuilder builder = new StringBuilder();
        File cacheDir = this.fontStyle.getCacheSubdir(requireActivity(), this.fontStyle.neonDirName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        builder.append(cacheDir.getAbsolutePath());
        builder.append(File.separator);
        String extractFile = ActivityLauncher.buildExtractPath(this.fontStyle, this.items.get(index).tag, builder);
        // If extracted content is already in the cache, it is dispatched at once with code 6; only
        // a missing file starts a download.
        if (ActivityLauncher.fileExists(extractFile)) {
            ((ActionDispatcher) this.listener).handleAction(this, 6, extractFile);
            return;
        }
        // The dialog is created once and reused for later downloads in this fragment.
        if (this.progressDialog == null) {
            this.progressDialog = new DownloadDialog(requireActivity());
        }
        this.progressDialog.showWithProgress();
        FragmentActivity activity = requireActivity();
        String format = this.items.get(index).tag;
        File cacheSubdir = this.fontStyle.getCacheSubdir(requireActivity(), this.fontStyle.neonDirName);
        if (!cacheSubdir.exists()) {
            cacheSubdir.mkdirs();
        }
        // The downloader reports back through DownloadListener, which updates the dialog and calls
        // openItem again on completion.
        new ArchiveDownloader(activity, format, cacheSubdir.getAbsolutePath(), new DownloadListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.frag_media, viewGroup, false);
        // Orientation 0 is horizontal, so the thumbnails scroll sideways.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), 0, false));
        // All three arguments come from FilterFragment's bundle, so getArguments must be non-null
        // here.
        int i = getArguments().getInt("type");
        int i2 = getArguments().getInt("position");
        String string = getArguments().getString("name");
        // The list is cleared so that recreating the view does not append a second copy of the
        // items.
        this.items.clear();
        if (i == 6) {
            String buildFragmentPath = PathUtil.combinePath(this.fontStyle.frameName, this.fontStyle.neonDirName);
            for (int i3 = 0; i3 < this.fontStyle.effectsNeon.get(i2).count; i3++) {
                MediaItem mediaItem = new MediaItem();
                // File numbers are 1-based: i3 = 0 gives file 1, while count keeps the 0-based
                // index.
                mediaItem.key = this.fontStyle.buildFileName(this.fontStyle.neonDirName, string, i3 + 1);
                mediaItem.label = ActivityLauncher.finishPath(ActivityLauncher.startPath(buildFragmentPath, "preview/"), this.fontStyle.effectsNeon.get(i2).name, i3 + 1, ".png");
                mediaItem.tag = ActivityLauncher.finishPath(ActivityLauncher.startPath(buildFragmentPath, "zip/"), this.fontStyle.effectsNeon.get(i2).name, i3 + 1, ".zip");
                mediaItem.count = i3;
                mediaItem.level = 0;
                this.items.add(mediaItem);
            }
            FragmentActivity activity = requireActivity();
            ArrayList<MediaItem> arrayList = this.items;
            this.adapter = new FilterThumbAdapter(activity, arrayList, this::openItem);
            this.binding.recyclerView.setAdapter(this.adapter);
            // targetValues holds {page, item}. The first neon page to build consumes it,
            // whether or not that page matches.
            int[] iArr = this.fontStyle.targetValues;
            if (iArr != null) {
                if (i2 == iArr[0]) {
                    openItem(iArr[1]);
                    this.binding.recyclerView.scrollToPosition(this.fontStyle.targetValues[1]);
                }
                this.fontStyle.targetValues = null;
            }
        } else if (i == 7) {
            String buildFragmentPath = PathUtil.combinePath(this.fontStyle.frameName, this.fontStyle.backgroundDirName);
            for (int i3 = 0; i3 < this.fontStyle.effectsBackground.get(i2).count; i3++) {
                MediaItem mediaItem = new MediaItem();
                mediaItem.key = this.fontStyle.buildFileName(this.fontStyle.backgroundDirName, string, i3 + 1);
                mediaItem.label = ActivityLauncher.finishPath(ActivityLauncher.startPath(buildFragmentPath, "preview/"), this.fontStyle.effectsBackground.get(i2).name, i3 + 1, ".jpg");
                // Unlike the neon branch, the tag here points under zip/ but ends in .jpg. It is
                // passed directly to applyEffect through code 7.
                mediaItem.tag = ActivityLauncher.finishPath(ActivityLauncher.startPath(buildFragmentPath, "zip/"), this.fontStyle.effectsBackground.get(i2).name, i3 + 1, ".jpg");
                mediaItem.count = i3;
                mediaItem.level = 0;
                this.items.add(mediaItem);
            }
            FragmentActivity activity = requireActivity();
            ArrayList<MediaItem> arrayList = this.items;
            // Background selection goes through MediaSelectListener instead of openItem, so these
            // items never download.
            this.adapter = new FilterThumbAdapter(activity, arrayList, new MediaSelectListener(this));
            this.binding.recyclerView.setAdapter(this.adapter);
        }
        return this.binding.getRoot();
    }

    public interface EffectListCallback {
    }
}

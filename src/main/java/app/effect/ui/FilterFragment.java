/*
 * Builds a horizontal strip of effect choices whose content depends on the "type" argument, and
 * turns a tap into a call on the hosting CreativeActivity through callback. For type 21 it lists
 * preview thumbnails paired with archives; a pick downloads the archive into the creative
 * directory when it is not there yet, otherwise it applies the folder at once. Type 16 lists
 * fontStyle.stickerNames with a hidden opacity bar. Type 17 lists overlay images behind a leading
 * "None" entry and downloads a missing image before setting it as the overlay. Sizes and paths
 * come from the shared fontStyle.
 */
package app.effect.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BaseFragment;
import app.ads.AdManager2;
import app.ads.loader.ArchiveDownloader;
import app.ads.loader.FileDownloader;
import app.databinding.ColorFilterBaseBinding;
import app.dialog.DownloadDialog;
import app.model.MediaItem;
import app.remote.PathUtil;

import app.util.ActivityLauncher;

import com.selnedex.photoeffectshattering.R;

import j.p.creative.CreativeActivity;

import java.io.File;
import java.util.ArrayList;

public class FilterFragment extends BaseFragment {
    /**
     * Index 0. In type 17 this is the "None" entry. It is also the base for the seek bar's
     * starting values.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * The interface declares no methods, so both selection methods cast this to CreativeActivity.
     * It must hold that activity before any item is picked.
     */
    public FilterCallback callback;
    /**
     * Filled only for type 21. label holds the preview image path and tag holds the archive path,
     * and the adapter position indexes straight into this list.
     */
    public ArrayList<MediaItem> previews = new ArrayList<>();
    /**
     * Type 17 list. After the insert at index 0, position n holds image n.
     */
    public ArrayList<MediaItem> zipItems = new ArrayList<>();
    /**
     * Set by selectPreview, and by selectFilter for every position except 0.
     */
    public int selectedPosition = DEFAULT_POSITION;
    public ThumbnailAdapter adapter;
    public EffectAdapter filterAdapter;

    public ColorFilterBaseBinding binding;
    /**
     * Created on the first download and reused for later ones.
     */
    public DownloadDialog progressDialog;
    /**
     * Built only in the type 16 branch.
     */
    public AdManager2 adManager;
    public int lastPosition = 0;
    public ArrayList<String> names = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_filter, container, false);
        // Every panel's list runs across the screen.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Bundle.getInt returns 0 for a missing key, which matches no branch and leaves the list
        // without an adapter.
        int type = this.getArguments().getInt("type");
        String dirPath;
        if (type == 21) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.filterBar.setVisibility(View.VISIBLE);
            // Previews live under dirPath + "preview/" and archives under dirPath + "zip/".
            dirPath = PathUtil.combinePath(fontStyle.frameName, fontStyle.creativeDirName);
            String previewSubDir = "preview/";
            String zipSubDir = "zip/";

            int i = 0;
            // i moves forward through appendNextIndex's return value rather than i++, so each pass
            // adds exactly one entry while that helper returns the next index.
            while (i < fontStyle.currentEffect.count) {
                MediaItem filterInfo = new MediaItem();
                StringBuilder previewPath = (new StringBuilder()).append(dirPath).append(previewSubDir);
                // appends name, the next 1-based index and the extension, and returns that index
                i = ActivityLauncher.appendNextIndex(previewPath, fontStyle.currentEffect.name, i, 1, ".png");
                filterInfo.label = previewPath.toString();
                // Reuses the index just returned, so preview k pairs with archive k. For example,
                // on the first pass i goes from 0 to 1, giving <name>1.png and <name>1.zip.
                String tag = ActivityLauncher.appendIndexed((new StringBuilder()).append(dirPath).append(zipSubDir), fontStyle.currentEffect.name, i, ".zip");
                filterInfo.tag = tag;
                filterInfo.level = 0;
                previews.add(filterInfo);
            }

            // The adapter passes the tapped position, which selectPreview uses as an index into
            // previews.
            adapter = new ThumbnailAdapter(getActivity(), previews, this::selectPreview);
            binding.recyclerView.setAdapter(adapter);
            LinearLayout.LayoutParams filterBarParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins scale with screen height against a 1280 reference, using integer division. A
            // 1920-pixel height gives 1920*20/1280 = 30 px here and 15 px below.
            filterBarParams.bottomMargin = fontStyle.height * 20 / 1280;
            binding.filterBar.setLayoutParams(filterBarParams);
            // The intensity range is 0..50 and starts at 8. Changes are handled by
            // IntensitySeekListener.
            binding.filterBar.setMax(50);
            binding.filterBar.setProgress(DEFAULT_POSITION + 8);
            filterBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            filterBarParams.bottomMargin = fontStyle.height * 10 / 1280;
            binding.recyclerView.setLayoutParams(filterBarParams);
            binding.filterBar.setOnSeekBarChangeListener(new IntensitySeekListener(this));

            // restore a selection that was handed over before the view was created
            if (fontStyle.targetValues != null) {
                // selectPreview runs before the highlight is moved, so the download or apply
                // starts right away. targetValues[0] must be a valid index into previews.
                selectPreview(fontStyle.targetValues[0]);
                adapter.selectedPosition = fontStyle.targetValues[0];
                adapter.notifyDataSetChanged();
                binding.recyclerView.scrollToPosition(fontStyle.targetValues[0]);
                // Cleared so that a later recreation of the view does not replay the same
                // selection.
                fontStyle.targetValues = null;
            }
        } else if (type == 16) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams filterBarParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            filterBarParams.bottomMargin = fontStyle.height * 20 / 1280;
            binding.filterBar.setLayoutParams(filterBarParams);
            filterBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            filterBarParams.bottomMargin = fontStyle.height * 10 / 1280;
            binding.recyclerView.setLayoutParams(filterBarParams);

            // The opacity bar starts full at 100 and stays hidden. OpacityListener maps 0..100 to
            // alpha.
            binding.filterBar.setMax(100);
            binding.filterBar.setProgress(DEFAULT_POSITION + 100);
            binding.filterBar.setVisibility(View.GONE);

            // Takes the same list object as fontStyle.stickerNames; assignment does not make a
            // copy.
            names = fontStyle.stickerNames;
            filterAdapter = new EffectAdapter(getActivity(), names, new FilterSelectListener(this));
            binding.recyclerView.setAdapter(filterAdapter);


            binding.filterBar.setOnSeekBarChangeListener(new OpacityListener(this));
            adManager = new AdManager2(getActivity(), new DialogConfirmListener(this));
        } else if (type == 17) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams filterBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            filterBarParams.bottomMargin = fontStyle.height * 10 / 1280;
            binding.recyclerView.setLayoutParams(filterBarParams);
            dirPath = PathUtil.combinePath(fontStyle.frameName, fontStyle.creativeDirName);
            for (int i = 0; i < fontStyle.currentEffect.count; i++) {
                MediaItem filterInfo = new MediaItem();
                // Files are named "f" + (i+1) + ".png", so a count of 2 gives f1.png and f2.png.
                // The zip/ path also ends in .png, so this type fetches one image per item.
                String path = (new StringBuilder()).append(dirPath).append("preview/").append("f").append(i + 1).append(".png").toString();
                filterInfo.label = path;
                String tag = (new StringBuilder()).append(dirPath).append("zip/").append("f").append(i + 1).append(".png").toString();
                filterInfo.tag = tag;
                filterInfo.level = 0;
                zipItems.add(filterInfo);
            }

            // first entry removes the overlay
            MediaItem filterInfo = new MediaItem();
            String tag = "None";
            filterInfo.label = tag;
            filterInfo.tag = tag;
            filterInfo.level = 0;
            // Inserting at 0 shifts the images up by one, which is why selectFilter treats
            // position 0 as removal.
            zipItems.add(0, filterInfo);


            // HomeAdapter hands the tapped position to selectFilter.
            binding.recyclerView.setAdapter(new HomeAdapter(getActivity(), zipItems, this::selectFilter));
        }

        return binding.getRoot();
    }

    /**
     * Records the pick first, then resolves where the archive's content should sit locally. If it
     * is missing, ArchiveDownloader is given the directory and ProcessFinishCallback is notified;
     * if it is present, its folder is applied without any download.
     */
    public void selectPreview(int position) {
        selectedPosition = position;
        StringBuilder path = (new StringBuilder()).append(fontStyle.getCreativeDir(getActivity())).append(File.separator);
        String resPath = ActivityLauncher.buildLocalPath(fontStyle, previews.get(position).tag, path);
        if (!ActivityLauncher.fileExists(resPath)) {
            if (progressDialog == null)
                progressDialog = new DownloadDialog(getActivity());
            progressDialog.showWithProgress();
            new ArchiveDownloader(getActivity(), previews.get(position).tag, fontStyle.getCreativeDir(getActivity()), new ProcessFinishCallback(this));
        } else
            ((CreativeActivity) callback).applyEffectFolder(ActivityLauncher.toFolderPath(resPath, File.separator));
    }


    /**
     * Position 0 clears the overlay and does not touch selectedPosition or start any download.
     */
    public void selectFilter(int position) {
        if (position == DEFAULT_POSITION) {
            ((CreativeActivity) callback).setOverlayImage("None");
        } else {
            selectedPosition = position;
            StringBuilder path = (new StringBuilder()).append(fontStyle.getCreativeDir(getActivity())).append(File.separator);
            String resPath = ActivityLauncher.buildLocalPath(fontStyle, zipItems.get(position).tag, path);
            if (!ActivityLauncher.fileExists(resPath)) {
                if (progressDialog == null)
                    progressDialog = new DownloadDialog(getActivity());
                progressDialog.showWithProgress();
                // Unlike selectPreview, this download gets the full target file path resPath
                // rather than the directory, and ExportCallback is notified.
                new FileDownloader(getActivity(), zipItems.get(position).tag, resPath, new ExportCallback(this));
            } else
                ((CreativeActivity) callback).setOverlayImage(resPath);
        }
    }

    /**
     * No methods are declared; callers cast the value to CreativeActivity.
     */
    public interface FilterCallback {
    }
}

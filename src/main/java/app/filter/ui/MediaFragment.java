/*
 * Fills a horizontal list for one effect group chosen by the "type" and "position" arguments. Type
 * 2 (light effects) and type 3 (overlays) become thumbnails with both a preview path and a
 * download path. Type 4 (stickers) become thumbnails with a single path. Each type gets its own
 * selector, which reuses or downloads the file and passes it to callback. callback must hold a
 * ResultHandler before any item is tapped, because the selectors cast it.
 */
package app.filter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BaseFragment;
import app.databinding.FragmentMediaBinding;
import app.dialog.DownloadDialog;
import app.model.MediaItem;
import app.remote.PathUtil;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

public class MediaFragment extends BaseFragment {

    public static final int DEFAULT_TYPE = 0;

    public FragmentMediaBinding binding;

    /**
     * The list outlives each view, so onCreateView clears it before filling it again.
     */
    public ArrayList<MediaItem> items = new ArrayList<>();
    /**
     * Created by the first selection that needs a download, then shared by later selections and
     * the download listeners.
     */
    public DownloadDialog progressDialog;
    public MediaCallback callback;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_media, container, false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);

        // Bundle.getInt returns 0 for a missing key. A type other than 2, 3 or 4 sets no adapter,
        // so the list stays empty.
        int type = getArguments().getInt("type");
        int position = getArguments().getInt("position");
        items.clear();
        if (type == 2) {
            //light effect
            String dirPath = PathUtil.combinePath(fontStyle.frameName,fontStyle.lightFxDirName);
            // position indexes effectsLight. The entries are numbered from 1: a group named x with
            // a count of 2 gives labels ending in preview/x1.jpg and preview/x2.jpg, and tags
            // ending in zip/x1.jpg and zip/x2.jpg.
            for (int i = 0; i < fontStyle.effectsLight.get(position).count; i++) {
                MediaItem item = new MediaItem();
                item.label = dirPath + "preview/" + fontStyle.effectsLight.get(position).name + (i+1) + ".jpg";
                item.tag = dirPath + "zip/" + fontStyle.effectsLight.get(position).name + (i+1) + ".jpg";
                item.level = 0;
                items.add(item);
            }
            binding.recyclerView.setAdapter(new ThumbnailAdapter(getActivity(), items, new PresetSelector(MediaFragment.this)));
        } else if (type == 3) {
            //overlay
            String dirPath = PathUtil.combinePath(fontStyle.frameName,fontStyle.overlayDirName);
            // Same numbering as the light effects, but it reads effectsOverlay and builds paths
            // under the overlay folder.
            for (int i = 0; i < fontStyle.effectsOverlay.get(position).count; i++) {
                MediaItem item = new MediaItem();
                item.label = dirPath + "preview/" + fontStyle.effectsOverlay.get(position).name + (i+1) + ".jpg";
                item.tag = dirPath + "zip/" + fontStyle.effectsOverlay.get(position).name + (i+1) + ".jpg";
                item.level = 0;
                items.add(item);
            }
            binding.recyclerView.setAdapter(new ThumbnailAdapter(getActivity(), items, new AltPresetSelector(MediaFragment.this)));
        } else if (type == 4) {
            //sticker
            String dirPath = PathUtil.combinePath(fontStyle.frameName,fontStyle.stickerDirName);
            for (int i = 0; i < fontStyle.effectsDeep.get(position).count; i++) {
                MediaItem item = new MediaItem();
                // Sticker items get no tag, so WebpSelector uses the label as both the download
                // source and the cache name.
                item.label = dirPath + fontStyle.effectsDeep.get(position).name + (i+1) + ".webp";
                item.level = 0;
                items.add(item);
            }
            binding.recyclerView.setAdapter(new BannerAdapter(getActivity(), items, new WebpSelector(MediaFragment.this)));
        }
        return binding.getRoot();
    }


    public interface MediaCallback {
    }
}

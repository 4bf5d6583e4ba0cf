package j.p.home.single;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common.core.ads.AdManager2;
import app.common.core.databinding.ActivitySingleBinding;
import app.common.core.dialog.LoadingDialog;
import app.common.core.download.DownloadTask;
import app.common.core.model.MediaItem;
import app.common.core.model.SceneGroup;
import app.common.core.util.PathUtil;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;
import com.selnedex.photoeffectshattering.media.MediaActivity;

import events.handlers.home.single.DownloadListener;
import events.handlers.home.single.ItemAdapter;
import events.handlers.home.single.ItemSelectListener;
import events.handlers.home.single.InterstitialCallback;
import events.handlers.home.single.ItemSpanLookup;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the preview items of the selected scene group in a two-column grid, with filler items of
 * other view types mixed in, and starts a download when a chosen item's zip is not yet unpacked.
 */
public class SingleActivity extends BaseActivity {

    public LoadingDialog progressDialog;
    public ActivitySingleBinding binding;
    public ArrayList<MediaItem> previewItems = new ArrayList<>();

    public static final int DEFAULT_POSITION = 0;
    public ItemAdapter adapter;
    public AdManager2 exitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        showInterstitial(false);
        showBanner(binding.adContainer);
        ItemSpanLookup itemSpanLookup = new ItemSpanLookup(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(itemSpanLookup);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // config.selectedScene must be a valid index into config.scenes, or get throws.
        SceneGroup sceneGroup = config.scenes.get(config.selectedScene);

        binding.jazzyBar.setTitle("" + config.getLabel(sceneGroup.name));
        String iconPath = PathUtil.getThemePath(config.rootPath, config.themeName);
        for (int i = 0; i < sceneGroup.count; i++) {
            MediaItem item = new MediaItem();
            item.name = sceneGroup.name;
            // File numbers start at 1 while item.index starts at 0, so index 2 maps to name +
            // "3.webp".
            item.previewPath = iconPath + "preview/" + sceneGroup.name + (i + 1) + ".webp";
            item.zipPath = iconPath + "zip/" + sceneGroup.name + (i + 1) + ".zip";
            item.index = i;
            item.viewType = 0;
            previewItems.add(item);
        }

        // Interleave extra items of view type 2 or 1 between the previews and pad the end
        if (sceneGroup.initialPosition < (config.screenWidth / 2)) {
            // Inserting while iterating shifts later items right, and size() grows, so the loop
            // also visits inserted items; with 12 previews, type 2 items land at 6 and 12.
            if (previewItems.size() >= 6) {
                int t = 0;
                for (int i = 0; i < previewItems.size(); i++) {
                    t++;
                    if (i > 2 && i % 6 == 0) {
                        previewItems.add(i, new MediaItem(2));
                        t = 0;
                    }
                }
                // t counts items after the last insert; four or more trailing previews get one
                // more type 2 item at the end.
                if (t >= 4)
                    previewItems.add(new MediaItem(2));
            } else
                previewItems.add(new MediaItem(2));
        } else {
            // Here the threshold is strictly more than 6, unlike the branch above, so exactly 6
            // previews take the padding path below.
            if (previewItems.size() > 6) {
                int t = 0;
                for (int i = 0; i < previewItems.size(); i++) {
                    t++;
                    // With 10 previews, type 1 items land at indices 5 and 10, both counted in
                    // later i values.
                    if (i > 2 && i % 5 == 0) {
                        previewItems.add(i, new MediaItem(1));
                        t = 0;
                    }
                }
                if (t >= 4) {
                    // The end item's type depends on whether the list length is even or odd.
                    if (previewItems.size() % 2 == 0)
                        previewItems.add(new MediaItem(2));
                    else
                        previewItems.add(new MediaItem(1));
                }
            } else {
                if (previewItems.size() % 2 == 0)
                    previewItems.add(new MediaItem(2));
                else
                    previewItems.add(new MediaItem(1));
            }

        }

        adapter = new ItemAdapter(this, previewItems, sceneGroup.initialPosition, new ItemSelectListener(this));
        binding.recyclerView.setAdapter(adapter);

        exitDialog = new AdManager2(this, new InterstitialCallback(this));

        binding.jazzyBar.setJazzyBarListener(this::onBackPressed);

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // onResume can run before the adapter exists if onCreate failed partway, hence the
            // null check.
            if (adapter != null)
                adapter.notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }



    /**
     * config.modeIndex is read as a list position here, and it must be read before being
     * overwritten with the item's own index a few lines down.
     */
    public final void openPreview() {
        String zipDir = config.getStoragePath(this) + File.separator;
        // The unpacked folder name comes from the zip path, so an existing folder means the
        // download already finished.
        zipDir += config.getItemName(previewItems.get(config.modeIndex).zipPath);
        if (new File(zipDir).exists()) {
            config.mediaPosition = 0;
            // After this, config.modeIndex holds the preview index and no longer the list
            // position, so it skips the inserted filler items.
            config.modeIndex = previewItems.get(config.modeIndex).index;
            startActivity(new Intent(SingleActivity.this, MediaActivity.class));
        } else {
            if (progressDialog == null)
                progressDialog = new LoadingDialog(this);
            progressDialog.show();
            new DownloadTask(this, previewItems.get(config.modeIndex).zipPath, config.getStoragePath(this), new DownloadListener(this));
        }
    }

}

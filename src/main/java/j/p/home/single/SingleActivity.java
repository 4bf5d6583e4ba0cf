/*
 * Lists the previews of one scene group, picked by config.selectedIndex, in a two-column grid and
 * opens or downloads the scene the user taps. onCreate builds one MediaItem per preview with its
 * preview image and archive paths, mixes filler items into the list and hands it to SingleAdapter.
 * openPreview either starts MediaActivity on an unpacked scene or shows a progress dialog and
 * starts ArchiveDownloader. Helpers such as SingleActivityRef, SingleUnlockCallback and
 * SingleResultListener receive this activity and reach its public fields.
 */
package j.p.home.single;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AdManager2;
import app.ads.loader.ArchiveDownloader;
import app.databinding.SearchBaseBinding;
import app.dialog.DownloadDialog;
import app.model.MediaItem;
import app.model.Settings;
import app.remote.PathUtil;
import app.single.SingleActivityRef;
import app.single.SingleAdapter;
import app.single.SingleResultListener;
import app.single.SingleSpanSizeLookup;
import app.single.SingleUnlockCallback;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;
import com.selnedex.photoeffectshattering.media.MediaActivity;

import java.io.File;
import java.util.ArrayList;

public class SingleActivity extends BaseActivity {

    public DownloadDialog progressDialog;
    public SearchBaseBinding binding;
    /**
     * Previews in order with filler items mixed in, so a list position differs from the preview
     * index kept in each item's count.
     */
    public ArrayList<MediaItem> previewItems = new ArrayList<>();

    public static final int DEFAULT_POSITION = 0;
    public SingleAdapter adapter;
    public AdManager2 adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        showInterstitial(false);
        showBanner(binding.adFrame);
        SingleSpanSizeLookup itemSpanLookup = new SingleSpanSizeLookup(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(itemSpanLookup);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        Settings sceneGroup = config.effectsMain.get(config.selectedIndex);

        binding.toolbar.setTitle("" + config.splitCamelCase(sceneGroup.name));
        String iconPath = PathUtil.combinePath(config.frameName, config.mainDirName);
        for (int i = 0; i < sceneGroup.count; i++) {
            MediaItem item = new MediaItem();
            item.key = sceneGroup.name;
            // Preview and archive names are 1-based: the item with i = 2 uses name3.webp and
            // name3.zip under the same base path, while count keeps the 0-based index 2.
            item.label = iconPath + "preview/" + sceneGroup.name + (i + 1) + ".webp";
            item.tag = iconPath + "zip/" + sceneGroup.name + (i + 1) + ".zip";
            item.count = i;
            item.level = 0;
            previewItems.add(item);
        }

        // Interleave extra items of view type 2 or 1 between the previews and pad the end
        if (sceneGroup.height < (config.width / 2)) {
            // The list grows while the loop runs, so its size is read again each pass and each
            // insert shifts later previews right: 12 previews get fillers at positions 6 and 12
            // for 14 items, and t ends at 1 so nothing is appended, while exactly 6 previews get
            // no inner insert and t reaches 6, so one filler is appended.
            if (previewItems.size() >= 6) {
                int t = 0;
                for (int i = 0; i < previewItems.size(); i++) {
                    t++;
                    if (i > 2 && i % 6 == 0) {
                        previewItems.add(i, new MediaItem(2));
                        t = 0;
                    }
                }
                // t counts the items after the last insert; four or more trailing ones add one
                // more filler at the end.
                if (t >= 4)
                    previewItems.add(new MediaItem(2));
            } else
                previewItems.add(new MediaItem(2));
        } else {
            // Same scheme at every fifth position: 9 previews get a filler at 5 and end with t = 4
            // and a list of 10, which is even, so a type 2 item is appended for 11 in all.
            if (previewItems.size() > 6) {
                int t = 0;
                for (int i = 0; i < previewItems.size(); i++) {
                    t++;
                    if (i > 2 && i % 5 == 0) {
                        previewItems.add(i, new MediaItem(1));
                        t = 0;
                    }
                }
                if (t >= 4) {
                    if (previewItems.size() % 2 == 0)
                        previewItems.add(new MediaItem(2));
                    else
                        previewItems.add(new MediaItem(1));
                }
            } else {
                // Six or fewer previews get no inner fillers, only one at the end chosen by
                // parity: 5 previews make the list odd and add a type 1 item.
                if (previewItems.size() % 2 == 0)
                    previewItems.add(new MediaItem(2));
                else
                    previewItems.add(new MediaItem(1));
            }

        }

        adapter = new SingleAdapter(this, previewItems, sceneGroup.height, new SingleActivityRef(this));
        binding.recyclerView.setAdapter(adapter);

        adManager = new AdManager2(this, new SingleUnlockCallback(this));

        binding.toolbar.setJazzyBarListener(this::onBackPressed);

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }



    /**
     * config.tabIndex is read as a list position here, and it must be read before being
     * overwritten with the item's own index a few lines down.
     */
    public final void openPreview() {
        String zipDir = config.getMainDir(this) + File.separator;
        // The item's archive path, minus its extension via config.stripExtension, is appended to
        // the main directory to locate the unpacked folder.
        zipDir += config.stripExtension(previewItems.get(config.tabIndex).tag);
        if (new File(zipDir).exists()) {
            config.mainIndex = 0;
            // After this, config.tabIndex holds the preview index and no longer the list
            // position, so it skips the inserted filler items.
            config.tabIndex = previewItems.get(config.tabIndex).count;
            startActivity(new Intent(SingleActivity.this, MediaActivity.class));
        } else {
            if (progressDialog == null)
                progressDialog = new DownloadDialog(this);
            // In this branch config.tabIndex still holds the list position; the dialog is created
            // on the first download and reused after that.
            progressDialog.showWithProgress();
            new ArchiveDownloader(this, previewItems.get(config.tabIndex).tag, config.getMainDir(this), new SingleResultListener(this));
        }
    }

}

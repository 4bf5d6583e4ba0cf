/*
 * Lists every image of the selected frame album in a two-column grid. Each file is named from the
 * album name and a one-based number, and placeholder entries are mixed in for MediaAdapter and
 * MediaSpanSizeLookup to lay out.
 */
package j.p.frame.single;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.SearchBaseBinding;
import app.media.grid.ActivityHolder;
import app.media.grid.MediaAdapter;
import app.media.grid.MediaSpanSizeLookup;
import app.model.MediaItem;
import app.model.Settings;
import app.remote.PathUtil;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;

import java.util.ArrayList;

public class SingleActivity extends BaseActivity
{
    public  SearchBaseBinding binding;
    public  MediaAdapter adapter;
    public  ArrayList<MediaItem> items = new ArrayList<>();

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        showInterstitial(false);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new MediaSpanSizeLookup(this));
        binding.recyclerView.setLayoutManager(layoutManager);

        Settings album = config.effectsColorBack.get(config.selectedIndex);

        binding.toolbar.setTitle("" + config.splitCamelCase(album.name));

        String folder = PathUtil.combinePath(config.frameName, config.frameDirName);

        for (int i = 0; i < album.count; i++)
        {
            MediaItem item = new MediaItem();
            // An album with count 3 yields names ending in 1.webp, 2.webp and 3.webp, while
            // item.count keeps the zero-based index.
            item.label = folder + album.name + (i + 1) + ".webp";
            item.count = i;
            item.level = 0;

            items.add(item);
        }

        // insert placeholder entries and pad the grid at the end
        if (items.size() > 6)
        {
            int count = 0;
            // items.size() is reread on each pass, so the loop also walks the entries it inserts.
            // With 10 images a MediaItem(1) goes in at index 5 and another at index 10, giving 12
            // entries and a final count of 1.
            for (int i = 0; i < items.size(); i++)
            {
                ++count;
                if (i > 2 && i % 5 == 0)
                {
                    items.add(i, new MediaItem(1));
                    count = 0;
                }
            }

            // count holds the entries seen since the last insert, so the grid is padded only when
            // four or more trail it.
            if (count >= 4)
            {
                if (items.size() % 2 == 0)
                {
                    items.add(new MediaItem(2));
                }
                else
                {
                    items.add(new MediaItem(1));
                }

            }
        }
        else
        {
            // With six or fewer images one entry is always added: MediaItem(2) after an even count
            // such as 4, and MediaItem(1) after an odd one.
            if (items.size() % 2 == 0)
            {
                items.add(new MediaItem(2));
            }
            else
            {
                items.add(new MediaItem(1));
            }
        }
        
        adapter = new MediaAdapter(this, items, new ActivityHolder(this));
        binding.recyclerView.setAdapter(adapter);

        binding.toolbar.setJazzyBarListener(this::onBackPressed);
    }
}

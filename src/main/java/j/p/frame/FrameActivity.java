package j.p.frame;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.editor.common.databinding.HomeBinding;
import app.editor.common.model.Album;
import app.editor.common.util.PathUtil;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;

import ui.screens.frame.FrameAdapter;

import java.util.ArrayList;

public class FrameActivity extends BaseActivity
{
    public HomeBinding binding;
    public FrameAdapter adapter;
    public ArrayList<Album> items = new ArrayList<>();

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        showInterstitial(false);

        binding.toolbar.setTitle(getResourceString(R.string.frame));

        String folder = PathUtil.buildPath(config.rootFolder, config.frameFolder);

        for (int i = 0; i < config.albums.size(); i++)
        {
            Album album = config.albums.get(i);
            // This writes into the Album held by config.albums, not into a copy, so the folder
            // prefix is visible wherever that list is read.
            album.path = folder + album.path;
            items.add(album);
            // periodically insert a placeholder entry
            if (config.adsEnabled && i > 5 && i % 6 == 0)
            {
                items.add(new Album(1));
            }
        }

        adapter = new FrameAdapter(this, items);
        binding.recyclerView.setAdapter(adapter);

        binding.toolbar.setJazzyBarListener(this::onBackPressed);
    }

}

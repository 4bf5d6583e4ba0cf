/*
 * Builds a two-column grid of the frame albums from config.effectsColorBack and hands it to
 * HomeAdapter, with the toolbar's back control closing the screen.
 */
package j.p.frame;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.SearchBaseBinding;
import app.home.HomeAdapter;
import app.model.Settings;
import app.remote.PathUtil;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;

import java.util.ArrayList;

public class FrameActivity extends BaseActivity
{
    public SearchBaseBinding binding;
    public HomeAdapter adapter;
    public ArrayList<Settings> items = new ArrayList<>();

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        showInterstitial(false);

        binding.toolbar.setTitle(getResourceString(R.string.frame));

        String folder = PathUtil.combinePath(config.frameName, config.frameDirName);

        for (int i = 0; i < config.effectsColorBack.size(); i++)
        {
            Settings album = config.effectsColorBack.get(i);
            // Labels are rewritten in place on the shared config entries. A label that already
            // starts with the folder is left alone, so opening the screen again does not stack the
            // prefix.
            if (album.label == null || !album.label.startsWith(folder))
                album.label = folder + album.label;
            items.add(album);
            // periodically insert a placeholder entry
            if (config.showIntro && i > 5 && i % 6 == 0)
            {
                // With showIntro on, a Settings(1) entry follows the albums at indexes 6, 12, 18
                // and so on, and index 0 is skipped by the i > 5 test.
                items.add(new Settings(1));
            }
        }

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new HomeAdapter(this, items);
        binding.recyclerView.setAdapter(adapter);

        binding.toolbar.setJazzyBarListener(this::onBackPressed);
    }

}

package j.p.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.editor.common.databinding.HomeBinding;
import app.editor.common.model.Album;
import app.editor.common.util.PathUtil;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;

import ui.screens.home.ClearSearchClickListener;
import ui.screens.home.HomeAdapter;
import ui.screens.home.SearchToggleClickListener;
import ui.screens.home.SearchWatcher;

import j.p.home.single.SingleActivity;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity
{
    public  HomeBinding binding;
    public  HomeAdapter adapter;
    public  ArrayList<Album> items = new ArrayList<>();

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        binding.toolbar.setTitle(getResourceString(R.string.unique));

        showInterstitial(false);

        showBanner(binding.adContainer);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.searchLayout.setVisibility(View.GONE);
        binding.searchButton.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.screenHeight * 65 / 1280, Gravity.CENTER_VERTICAL);
        // The left margin clears the square button to its left: on 720x1280 this is 15 + 65 = 80
        // px.
        lp1.leftMargin = config.screenWidth * 15 / 720 + (config.screenHeight * 65 / 1280);
        lp1.rightMargin = config.screenWidth * 10 / 720;
        binding.searchLayout.setLayoutParams(lp1);
        binding.searchLayout.setPadding(config.screenWidth * 20 / 720, 0, 0, 0);

        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(config.screenHeight * 70 / 1280, config.screenHeight * 70 / 1280, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        lp2.rightMargin = config.screenWidth * 5 / 720;
        binding.searchButton.setLayoutParams(lp2);

        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(config.screenHeight * 35 / 1280, config.screenHeight * 35 / 1280);
        lp3.leftMargin = config.screenWidth * 20 / 720;
        lp3.rightMargin = config.screenWidth * 10 / 720;
        binding.clearButton.setLayoutParams(lp3);
        applyTextStyle(binding.searchEdit, 30);

        binding.clearButton.setVisibility(View.GONE);

        String folder = PathUtil.buildPath(config.rootFolder, config.subFolder);

        for (int i = 0; i < config.items.size(); i++)
        {
            Album album = config.items.get(i);

            // Remote entries keep their URL, and only local names get the folder prefix. This
            // writes into the shared config.items entries.
            if (!album.path.startsWith("http"))
            {
                album.path = folder + album.path;
            }

            items.add(album);

            // periodically insert a placeholder entry
            if (config.adsEnabled && i > 5 && i % 7 == 0)
            {
                items.add(new Album(1));
            }
        }

        adapter = new HomeAdapter(this, items);
        binding.recyclerView.setAdapter(adapter);

        binding.searchEdit.addTextChangedListener(new SearchWatcher(this));
        binding.clearButton.setOnClickListener(new ClearSearchClickListener(this));
        binding.searchButton.setOnClickListener(new SearchToggleClickListener(this));

        binding.toolbar.setJazzyBarListener(this::onBackPressed);

        // pendingPreview is cleared before the new screen starts, so returning to this screen does
        // not open SingleActivity again.
        if (!config.pendingPreview.equals(""))
        {
            config.pendingPreview = "";
            Intent intent = new Intent(HomeActivity.this, SingleActivity.class);
            startActivity(intent);
        }
    }

    public final void filterItems(final String text)
    {
        adapter.visibleItems.clear();
        // The adapter's config is used here, not this activity's.
        String folder = PathUtil.buildPath(adapter.config.rootFolder, adapter.config.subFolder);

        // Empty text rebuilds the full list, the same as in onCreate.
        if (text.equals(""))
        {
            for (int i = 0; i < adapter.config.items.size(); i++)
            {
                Album album = adapter.config.items.get(i);
                if (!album.path.startsWith("http"))
                {
                    album.path = folder + album.path;
                }
                adapter.visibleItems.add(album);
                if (i > 5 && i % 7 == 0)
                {
                    adapter.visibleItems.add(new Album(1));
                }
            }
        }
        else
        {
            for (int i = 0; i < adapter.config.items.size(); i++)
            {
                // Only type 0 entries can match a search.
                if (adapter.config.items.get(i).type == 0)
                {
                    // The album name is lowercased but text is not, so text containing uppercase
                    // letters matches nothing unless the watcher lowercases it first.
                    if (adapter.config.items.get(i).name.toLowerCase().contains(text))
                    {
                        Album album = adapter.config.items.get(i);
                        if (!album.path.startsWith("http"))
                        {
                            album.path = folder + album.path;
                        }
                        adapter.visibleItems.add(album);
                        // Indices refer to positions in the full list, not the filtered one, so
                        // placeholders appear only after matches whose original index is a
                        // multiple of 7.
                        if (i > 5 && i % 7 == 0)
                        {
                            adapter.visibleItems.add(new Album(1));
                        }
                    }
                }
            }
        }

        // The whole list is replaced, so the change is signalled to the adapter as a full data-set
        // change.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed()
    {
        // An open search bar is closed first, which resets the text, the clear button and the
        // toggle. Only a second press leaves the screen.
        if (binding.searchLayout.getVisibility() == View.VISIBLE)
        {
            binding.searchLayout.setVisibility(View.GONE);
            binding.searchButton.setVisibility(View.VISIBLE);
            binding.searchEdit.setText("");
            binding.clearButton.setVisibility(View.GONE);
        }
        else
        {
            super.onBackPressed();
        }
    }
}

/*
 * Shows the main effect albums from config.effectsMain in a two-column staggered grid with a
 * toolbar search box. onCreate prefixes local labels, builds the list, wires the search listeners
 * and opens SingleActivity once if config.pendingPreview is set. filterItems rebuilds the
 * adapter's list from adapter.fontStyle for a query. onBackPressed closes an open search box
 * before it leaves the screen.
 */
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

import app.databinding.SearchBaseBinding;
import app.home.list.HomeAdapter;
import app.home.list.SearchClearListener;
import app.home.list.SearchOpenListener;
import app.home.list.SearchTextWatcher;
import app.model.Settings;
import app.remote.PathUtil;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;

import j.p.home.single.SingleActivity;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity
{
    public  SearchBaseBinding binding;
    public  HomeAdapter adapter;
    public  ArrayList<Settings> items = new ArrayList<>();

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        binding.toolbar.setTitle(getResourceString(R.string.unique));

        showInterstitial(false);

        showBanner(binding.adFrame);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.searchLinear.setVisibility(View.GONE);
        binding.searchIcon.setVisibility(View.VISIBLE);

        // Sizes scale from a 720x1280 base. On that base the search box is 65 tall with a left
        // margin of 15 + 65 = 80, which leaves room for a square as wide as the box is tall.
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.height * 65 / 1280, Gravity.CENTER_VERTICAL);
        lp1.leftMargin = config.width * 15 / 720 + (config.height * 65 / 1280);
        lp1.rightMargin = config.width * 10 / 720;
        binding.searchLinear.setLayoutParams(lp1);
        binding.searchLinear.setPadding(config.width * 20 / 720, 0, 0, 0);

        // At the base height the search icon is a 70x70 square pinned to the right, and the clear
        // icon below is 35x35.
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(config.height * 70 / 1280, config.height * 70 / 1280, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        lp2.rightMargin = config.width * 5 / 720;
        binding.searchIcon.setLayoutParams(lp2);

        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(config.height * 35 / 1280, config.height * 35 / 1280);
        lp3.leftMargin = config.width * 20 / 720;
        lp3.rightMargin = config.width * 10 / 720;
        binding.clearIcon.setLayoutParams(lp3);
        applyTextStyle(binding.searchText, 30);

        binding.clearIcon.setVisibility(View.GONE);

        String folder = PathUtil.combinePath(config.frameName, config.mainDirName);

        for (int i = 0; i < config.effectsMain.size(); i++)
        {
            Settings album = config.effectsMain.get(i);

            // Remote entries keep their URL, and only local names get the folder prefix. This
            // writes into the shared config.effectsMain entries.
            if (!album.label.startsWith("http"))
            {
                album.label = folder + album.label;
            }

            items.add(album);

            // periodically insert a placeholder entry
            if (config.showIntro && i > 5 && i % 7 == 0)
            {
                // With showIntro on, a Settings(1) entry follows the albums at indexes 7, 14, 21
                // and so on.
                items.add(new Settings(1));
            }
        }

        adapter = new HomeAdapter(this, items);
        binding.recyclerView.setAdapter(adapter);

        binding.searchText.addTextChangedListener(new SearchTextWatcher(this));
        binding.clearIcon.setOnClickListener(new SearchClearListener(this));
        binding.searchIcon.setOnClickListener(new SearchOpenListener(this));

        binding.toolbar.setJazzyBarListener(this::onBackPressed);

        // pendingPreview must be non-null. It is cleared before SingleActivity starts, so the
        // preview opens only once for each value that is set.
        if (!config.pendingPreview.equals(""))
        {
            config.pendingPreview = "";
            Intent intent = new Intent(HomeActivity.this, SingleActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Clears adapter.items and refills it from adapter.fontStyle.effectsMain, taking every entry
     * when text is empty and otherwise only level-0 entries whose lowercased name contains text.
     */
    public final void filterItems(final String text)
    {
        adapter.items.clear();
        String folder = PathUtil.combinePath(adapter.fontStyle.frameName, adapter.fontStyle.mainDirName);

        if (text.equals(""))
        {
            for (int i = 0; i < adapter.fontStyle.effectsMain.size(); i++)
            {
                Settings album = adapter.fontStyle.effectsMain.get(i);
                // Labels that already carry the folder or an http prefix are kept, so filtering
                // again does not prefix them twice.
                if (!album.label.startsWith("http") && !album.label.startsWith(folder))
                {
                    album.label = folder + album.label;
                }
                adapter.items.add(album);
                if (i > 5 && i % 7 == 0)
                {
                    adapter.items.add(new Settings(1));
                }
            }
        }
        else
        {
            for (int i = 0; i < adapter.fontStyle.effectsMain.size(); i++)
            {
                if (adapter.fontStyle.effectsMain.get(i).level == 0)
                {
                    // text is compared as given, so only its lowercase letters can match the
                    // lowercased name.
                    if (adapter.fontStyle.effectsMain.get(i).name.toLowerCase().contains(text))
                    {
                        Settings album = adapter.fontStyle.effectsMain.get(i);
                        if (!album.label.startsWith("http") && !album.label.startsWith(folder))
                        {
                            album.label = folder + album.label;
                        }
                        adapter.items.add(album);
                        // The placeholder test uses i, the position in effectsMain rather than
                        // among the matches, and skips the showIntro check. A query matching only
                        // entry 7 yields that entry followed by a Settings(1).
                        if (i > 5 && i % 7 == 0)
                        {
                            adapter.items.add(new Settings(1));
                        }
                    }
                }
            }
        }

        // A full refresh is needed because the whole list was replaced in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed()
    {
        // While the search box is open, back hides it, shows the search icon again and empties the
        // query. Only a second back reaches the default handling.
        if (binding.searchLinear.getVisibility() == View.VISIBLE)
        {
            binding.searchLinear.setVisibility(View.GONE);
            binding.searchIcon.setVisibility(View.VISIBLE);
            binding.searchText.setText("");
            binding.clearIcon.setVisibility(View.GONE);
        }
        else
        {
            super.onBackPressed();
        }
    }
}

/*
 * Builds one of two background-editing panels, chosen by the "type" argument. Type 17 shows a
 * tabbed pager with one MediaListFragment page per effectsColorBack group, and item clicks there
 * load an image through ParentFragmentRef and ItemClickListener. Type 7 shows one MediaFragment
 * page per effectsDripBackground group, wired to BackgroundPickListener, along with undo and redo
 * images and a color seek bar. Any other type returns the inflated layout unchanged.
 * onAttachFragment sets the same listeners again on child pages the fragment manager attaches.
 */
package app.editor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.adapter.BaseFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import app.databinding.AbstractColorBinding;
import app.filter.MediaFragment;
import app.util.ActivityLauncher;
import app.media.MediaPagerAdapter;

public class CollageFragment extends BaseFragment {
  public AbstractColorBinding binding;
  /**
   * The host screen. Every listener built here casts it to ContentActivity, so it must be set
   * before any click or pick arrives.
   */
  public CollageListener listener;
  public CollageFragment() {
  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.binding = (AbstractColorBinding) DataBindingUtil.inflate(inflater, com.selnedex.photoeffectshattering.R.layout.frag_collage, container, false);
    // getArguments() must be non-null. A missing "type" key reads as 0, which matches neither
    // branch.
    int style = this.getArguments().getInt("type");
    if (style == 17) {
      this.binding.colorTabs.setVisibility(View.VISIBLE);
      this.binding.shadowFrame.setVisibility(View.VISIBLE);
      // Sizes are scaled from a 720x1280 reference screen. A height of 1920 gives a 150*1920/1280
      // = 225 px frame.
      int height = this.fontStyle.height * 150 / 1280;
      // -1 is MATCH_PARENT, so the frame spans the full width.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
      this.binding.shadowFrame.setLayoutParams(params);
      this.binding.undoImage.setVisibility(View.GONE);
      LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -2);
      // Integer division truncates, so a height of 1920 gives 22 px rather than 22.5.
      params2.topMargin = this.fontStyle.height * 15 / 1280;
      this.binding.colorPager.setLayoutParams(params2);
      MediaPagerAdapter adapter = new MediaPagerAdapter(getChildFragmentManager());
      // One page per group. The position argument tells each MediaListFragment which group to
      // list.
      for (int i = 0; i < this.fontStyle.effectsColorBack.size(); i++) {
        Bundle args = ActivityLauncher.bundleOf("position", i);
        MediaListFragment frag = new MediaListFragment();
        ParentFragmentRef mediaListener = new ParentFragmentRef(this);
        frag.listener = mediaListener;
        frag.setArguments(args);
        // Tab titles are group names split at camel-case boundaries. Type 7 uses the raw name
        // instead.
        String title = this.fontStyle.splitCamelCase(this.fontStyle.effectsColorBack.get(i).name);
        adapter.fragments.add(frag);
        adapter.titles.add(title);
      } 
      this.binding.colorPager.setAdapter(adapter);
      // A limit equal to the page count keeps every created page alive, so switching tabs does not
      // rebuild its list.
      this.binding.colorPager.setOffscreenPageLimit(adapter.getCount());
      // Restores the group tab. The page at this same index also scrolls its list to tabIndex.
      this.binding.colorPager.setCurrentItem(this.fontStyle.selectedIndex);
      this.binding.colorTabs.setupWithViewPager(this.binding.colorPager);
      this.applyTabFont(this.binding.colorTabs);
    } else {
      if (style == 7) {
        this.binding.colorTabs.setVisibility(View.VISIBLE);
        this.binding.shadowFrame.setVisibility(View.VISIBLE);
        int height = this.fontStyle.height * 150 / 1280;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
        this.binding.shadowFrame.setLayoutParams(params);
        // The undo image is a square 120/1280 of the screen height, so a height of 1920 gives 180
        // px.
        int size = this.fontStyle.height * 120 / 1280;
        params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = this.fontStyle.width * 5 / 720;
        params.rightMargin = this.fontStyle.width * 5 / 720;
        params.topMargin = this.fontStyle.height * 15 / 1280;
        this.binding.undoImage.setLayoutParams(params);
        int padding = this.fontStyle.height * 15 / 1280;
        this.binding.undoImage.setPadding(padding, padding, padding, padding);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -2);
        params2.topMargin = this.fontStyle.height * 15 / 1280;
        this.binding.colorPager.setLayoutParams(params2);
        size = this.fontStyle.height * 50 / 1280;
        params = new LinearLayout.LayoutParams(size, size);
        // Gravity value 5 is RIGHT, which pins the redo image to the right edge.
        params.gravity = 5;
        params.rightMargin = this.fontStyle.width * 10 / 720;
        params.topMargin = this.fontStyle.height * 10 / 1280;
        this.binding.redoImage.setLayoutParams(params);
        MediaPagerAdapter adapter = new MediaPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < this.fontStyle.effectsDripBackground.size(); i++) {
          Bundle args = ActivityLauncher.bundleOf("position", i);
          // The group name travels in the arguments so each MediaFragment knows which drip
          // backgrounds to show.
          args.putString("name", this.fontStyle.effectsDripBackground.get(i).name);
          MediaFragment frag = new MediaFragment();
          frag.callback = new BackgroundPickListener(this);
          frag.setArguments(args);
          String title = this.fontStyle.effectsDripBackground.get(i).name;
          adapter.fragments.add(frag);
          adapter.titles.add(title);
        } 
        this.binding.colorPager.setAdapter(adapter);
        this.binding.colorPager.setOffscreenPageLimit(adapter.getCount());
        this.binding.colorTabs.setupWithViewPager(this.binding.colorPager);
        this.applyTabFont(this.binding.colorTabs);
        // Undo swaps the tools and tabs for the controls and shows redo. Redo swaps them back and
        // hides itself.
        this.binding.undoImage.setOnClickListener(new HideEditorClickListener(this));
        this.binding.redoImage.setOnClickListener(new ShowEditorClickListener(this));
        // Seek bar colors replace any picked background image, because both calls set the same
        // view's background.
        this.binding.colorSeekBar.setOnColorChangeListener(new BackgroundColorListener(this));
      } 
    } 
    return this.binding.getRoot();
  }
  @Override
  public void onAttachFragment(Fragment childFragment) {
    // Listener fields are not saved with a fragment, so children attached by the fragment manager
    // would otherwise arrive without them.
    super.onAttachFragment(childFragment);
    if (childFragment instanceof MediaListFragment) {
      ((MediaListFragment) childFragment).listener = new ParentFragmentRef(this);
    } else if (childFragment instanceof MediaFragment) {
      ((MediaFragment) childFragment).callback = new BackgroundPickListener(this);
    }
  }
  public interface CollageListener {
  } 
}

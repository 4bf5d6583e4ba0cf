/*
 * Builds one page of the type 17 collage panel: a horizontal list of numbered image paths for the
 * effectsColorBack group at the "position" argument. Each path joins the combined frame name and
 * directory, the group name, a number and ".webp". The list goes to MediaAdapter with a
 * FragmentRef back to this fragment, and item clicks use the listener the parent set.
 */
package app.editor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseFragment;
import androidx.databinding.DataBindingUtil;
import app.databinding.FragmentMediaBinding;
import app.util.ActivityLauncher;
import app.model.MediaItem;
import app.remote.EditorState;
import app.remote.PathUtil;

import java.util.ArrayList;

public class MediaListFragment extends BaseFragment {
  public FragmentMediaBinding binding;
  public MediaListener listener;
  public ArrayList<MediaItem> items = new ArrayList();
  public MediaListFragment() {
  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.binding = (FragmentMediaBinding) DataBindingUtil.inflate(inflater, com.selnedex.photoeffectshattering.R.layout.frag_media, container, false);
    this.getActivity();
    LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
    this.binding.recyclerView.setLayoutManager(linearLayout);
    Bundle arg = this.getArguments();
    // A missing "position" reads as 0, which selects the first group.
    int position = arg.getInt("position");
    EditorState state = this.fontStyle;
    String path = PathUtil.combinePath(state.frameName, state.frameDirName);
    int idx = 0;
    // Clearing stops the list from doubling when the view is created again for the same fragment
    // instance.
    this.items.clear();
    // As the comment below describes, appendNumbered returns the number it appended. With that, a
    // count of 3 yields numbers 1, 2 and 3 and the loop stops when idx reaches the count. A count
    // of 0 gives an empty list.
    while (idx < state.effectsColorBack.get(position).count) {
      MediaItem mediaItem = new MediaItem();
      StringBuilder builder = ActivityLauncher.newBuilder(path);
      // appends the group name and the next number, returns that number
      idx = ActivityLauncher.appendNumbered(builder, state.effectsColorBack.get(position).name, idx, 1, ".webp");
      mediaItem.label = builder.toString();
      // Every item starts at level 0.
      mediaItem.level = 0;
      this.items.add(mediaItem);
    }
    RecyclerView recyclerView = this.binding.recyclerView;
    FragmentActivity act = this.getActivity();
    FragmentRef owner = new FragmentRef(this);
    MediaAdapter ma = new MediaAdapter(act, this.items, owner);
    recyclerView.setAdapter(ma);
    // Only the page for the selected group scrolls, bringing its remembered item at tabIndex into
    // view.
    if (position == state.selectedIndex) {
      this.binding.recyclerView.scrollToPosition(state.tabIndex);
    } 
    return this.binding.getRoot();
  }
  public interface MediaListener {
  } 
}

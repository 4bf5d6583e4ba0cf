/*
 * Builds a horizontal thumbnail strip for one effect group. The "position" argument selects an
 * entry of fontStyle.effectsBackground, and that entry's count sets how many numbered PNG paths
 * are made. Each path is turned into a MediaItem, and a MediaAdapter shows the items, with a
 * FragmentRef back to this fragment for click handling.
 */
package app.shatter.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseFragment;
import app.databinding.FragmentMediaBinding;
import app.model.MediaItem;
import app.remote.PathUtil;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

public class MediaFragment extends BaseFragment {

	public MediaFragmentListener listener;
	public ArrayList<MediaItem> items = new ArrayList<>();
	public FragmentMediaBinding binding;
	public MediaAdapter adapter;

	public interface MediaFragmentListener {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = (FragmentMediaBinding) DataBindingUtil.inflate(inflater, R.layout.frag_media, container, false);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
		binding.recyclerView.setLayoutManager(layoutManager);
		// getArguments() must hold "position" and "name"; with no arguments bundle this call
		// throws NullPointerException.
		int i = getArguments().getInt("position");
		String name = getArguments().getString("name");
		String path = PathUtil.combinePath(fontStyle.frameName, fontStyle.changeDirName);
		// The list is cleared because onCreateView can run again for the same fragment, and
		// without this the items would be added twice.
		items.clear();
		for (int i2 = 0; i2 < fontStyle.effectsBackground.get(i).count; i2++) {
			MediaItem mediaItem = new MediaItem();
			mediaItem.key = name;
			// File numbers start at 1 while count keeps the 0-based index. With a name of "ring"
			// and a count of 3, the paths end ring1.png, ring2.png and ring3.png, and the adapter
			// adds 1 back to count.
			int v = i2 + 1;
			mediaItem.label = path + fontStyle.effectsBackground.get(i).name + v + ".png";
			mediaItem.tag = path + fontStyle.effectsBackground.get(i).name + v + ".png";
			mediaItem.count = i2;
			mediaItem.level = 0;
			items.add(mediaItem);
		}
		MediaAdapter mediaAdapter = new MediaAdapter(getActivity(), items, new FragmentRef(this));
		adapter = mediaAdapter;
		binding.recyclerView.setAdapter(mediaAdapter);
		return binding.getRoot();
	}

}

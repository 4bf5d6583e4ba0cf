package app.shatter.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import photo.effect.core.base.BaseFragment;
import photo.effect.core.databinding.FragmentMediaBinding;
import photo.effect.core.model.MediaItem;
import photo.effect.core.state.PathUtil;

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
		// Builds the list of one category from the "position" and "name" arguments.
		binding = (FragmentMediaBinding) d.m.e_2.c(inflater, R.layout.frag_media, container, false);
		j();
		LinearLayoutManager layoutManager = new LinearLayoutManager(0, false);
		binding.mediaList.setLayoutManager(layoutManager);
		int i = g.getInt("position");
		String name = g.getString("name");
		String path = PathUtil.getFolderPath(state.basePath, state.effectType);
		// One item per image in the category; files are numbered from 1, so item i2 maps to name +
		// (i2 + 1) + ".png", e.g. index 0 to name1.png.
		for (int i2 = 0; i2 < state.categories.get(i).count; i2++) {
			MediaItem mediaItem = new MediaItem();
			mediaItem.name = name;
			int v = i2 + 1;
			mediaItem.thumbPath = path + state.categories.get(i).name + v + ".png";
			// Thumbnail and full image point to the same file.
			mediaItem.imagePath = path + state.categories.get(i).name + v + ".png";
			mediaItem.index = i2;
			mediaItem.status = 0;
			items.add(mediaItem);
		}
		// Items keep their zero-based index; the adapter and lock key add 1 to match the file
		// numbering.
		MediaAdapter mediaAdapter = new MediaAdapter(j(), items, new FragmentRef(this));
		adapter = mediaAdapter;
		binding.mediaList.setAdapter(mediaAdapter);
		return binding.c;
	}

}

/*
 * Builds one horizontal list of effect thumbnails for a single effect group. It reads the group
 * position and a name from the fragment arguments. From these it makes one MediaItem per entry in
 * that group's count, each with a preview image path and a zip path under the frame directory. The
 * list is handed to a ZooFragmentAdapter, which calls back into this fragment through
 * ZooFragmentRef when a cell is tapped.
 */
package app.overlay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BaseFragment;
import app.databinding.FragmentMediaBinding;
import app.model.MediaItem;
import app.remote.EditorState;
import app.remote.PathUtil;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

public class ZooMediaFragment extends BaseFragment {
    public ZooFragmentAdapter adapter;
    public FragmentMediaBinding binding;
    public MediaFragmentListener listener;
    public ArrayList<MediaItem> items = new ArrayList<>();
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (FragmentMediaBinding) DataBindingUtil.inflate(inflater, R.layout.frag_media, container, false);
        // An orientation of 0 is horizontal, and the list is not reversed.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
        // The arguments must hold "position" and "name"; getArguments is null if the fragment was
        // created without a bundle.
        int position = getArguments().getInt("position");
        String name = getArguments().getString("name");
        EditorState editor = this.fontStyle;
        String dir = PathUtil.combinePath(editor.frameName, editor.mainDirName);
        // onCreateView can run again when the view is recreated, and without clearing, the items
        // would be added twice.
        this.items.clear();
        int index = 0;
        // One item is made per effect in the group; a count of 0 leaves the list empty.
        while (index < this.fontStyle.effectsMain.get(position).count) {
            MediaItem item = new MediaItem();
            // key is the name argument, not the group name; the adapter uses it to build the lock
            // file name.
            item.key = name;
            // file numbers are 1-based
            int effectIndex = index + 1;
            // For example, a group named fx at index 0 gives dir + "preview/fx1.webp", and its zip
            // is dir + "zip/fx1.zip".
            item.label = dir + "preview/" + this.fontStyle.effectsMain.get(position).name + effectIndex + ".webp";
            item.tag = dir + "zip/" + this.fontStyle.effectsMain.get(position).name + effectIndex + ".zip";
            // count stays 0-based, and the adapter adds 1 back when it checks the lock.
            item.count = index;
            item.level = 0;
            this.items.add(item);
            index++;
        }
        ZooFragmentAdapter adapter2 = new ZooFragmentAdapter(getActivity(), this.items, new ZooFragmentRef(this));
        this.adapter = adapter2;
        this.binding.recyclerView.setAdapter(adapter2);
        return this.binding.getRoot();
    }
    
    public interface MediaFragmentListener {
    }
}

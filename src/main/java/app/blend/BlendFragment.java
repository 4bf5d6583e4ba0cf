/*
 * Builds a horizontal list of numbered effect thumbnails for the category picked by the "position"
 * argument. For each of that category's count entries it joins the shared prefix, the category
 * name, the one-based number and ".png", and stores that path as both label and tag together with
 * the zero-based index. The list then goes to ThumbnailAdapter, whose click listener casts host to
 * ActivityBinding, so host must be set to one before a thumbnail is tapped.
 */
package app.blend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BaseFragment;
import app.databinding.FragmentMediaBinding;
import app.model.MediaItem;
import app.remote.PathUtil;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

public class BlendFragment extends BaseFragment {
    public FragmentMediaBinding fragmentMediaBinding;
    public Host host;
    public ThumbnailAdapter adapter;
    public ArrayList<MediaItem> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.fragmentMediaBinding =
                (FragmentMediaBinding)
                        DataBindingUtil.inflate(layoutInflater, R.layout.frag_media, viewGroup, false);
        LinearLayoutManager
                linearLayoutManager = new LinearLayoutManager(requireActivity(), 0, false);
        fragmentMediaBinding.recyclerView.setLayoutManager(linearLayoutManager);
        int position = getArguments().getInt("position");
        String string = getArguments().getString("name");
        String prefix = PathUtil.combinePath(this.fontStyle.frameName, this.fontStyle.blendDirName);
        // Clearing first keeps a recreated view from appending a second copy of the items.
        this.items.clear();
        int nextIndex = 0;
        // e.g. a count of 3 and the name "fx" give prefix+fx1.png, fx2.png and fx3.png with count
        // fields 0, 1 and 2; a count of 0 leaves the list empty.
        for (int index = nextIndex; index < this.fontStyle.effectsSticker.get(position).count; index = nextIndex) {
            MediaItem mediaItem = new MediaItem();
            // The "name" argument becomes the key that ThumbnailAdapter uses to look up the lock
            // value.
            mediaItem.key = string;
            StringBuilder thumbBuilder =
                    new StringBuilder().append(prefix);
            int number = index + 1;
            thumbBuilder.append(this.fontStyle.effectsSticker.get(position).name);
            thumbBuilder.append(number);
            thumbBuilder.append(".png");
            mediaItem.label = thumbBuilder.toString();
            StringBuilder imageBuilder =
                    new StringBuilder().append(prefix);
            imageBuilder.append(this.fontStyle.effectsSticker.get(position).name);
            imageBuilder.append(number);
            imageBuilder.append(".png");
            mediaItem.tag = imageBuilder.toString();
            mediaItem.count = index;
            mediaItem.level = 0;
            this.items.add(mediaItem);
            nextIndex = number;
        }
        this.adapter =
                new ThumbnailAdapter(
                        requireActivity(), this.items, new FragmentRef(this));
        fragmentMediaBinding.recyclerView.setAdapter(this.adapter);
        // targetValues holds a category and an item index; when the category matches this one, the
        // list scrolls to that item.
        int[] iArr = this.fontStyle.targetValues;
        if (iArr != null && position == iArr[0]) {
            fragmentMediaBinding.recyclerView.scrollToPosition(iArr[1]);
        }
        return fragmentMediaBinding.getRoot();
    }

    public interface Host {

    }
}

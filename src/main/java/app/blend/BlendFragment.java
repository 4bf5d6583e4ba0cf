package app.blend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import shared.core.base.BaseFragment;
import shared.core.databinding.FragmentMediaBinding;
import shared.core.model.MediaItem;
import shared.core.state.PathUtil;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

/**
 * Lists the images of one category, taken from the "position" and "name" arguments.
 */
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
        j();
        LinearLayoutManager
                linearLayoutManager = new LinearLayoutManager(0, false);
        fragmentMediaBinding.recyclerView.setLayoutManager(linearLayoutManager);
        int position = g.getInt("position");
        String string = g.getString("name");
        String prefix = PathUtil.buildPath(this.state.basePath, this.state.folderName);
        int nextIndex = 0;
        // Builds one item for each image the category counts; a count of zero leaves the list
        // empty.
        for (int index = nextIndex; index < this.state.categories.get(position).count; index = nextIndex) {
            MediaItem mediaItem = new MediaItem();
            mediaItem.name = string;
            StringBuilder thumbBuilder =
                    new StringBuilder().append(prefix);
            // Files are numbered from one: index 0 maps to the file category name plus "1.png".
            int number = index + 1;
            thumbBuilder.append(this.state.categories.get(position).name);
            thumbBuilder.append(number);
            thumbBuilder.append(".png");
            mediaItem.thumbPath = thumbBuilder.toString();
            StringBuilder imageBuilder =
                    new StringBuilder().append(prefix);
            imageBuilder.append(this.state.categories.get(position).name);
            imageBuilder.append(number);
            imageBuilder.append(".png");
            // The full image uses the same file as the thumbnail.
            mediaItem.imagePath = imageBuilder.toString();
            // The index stays zero-based; the adapter and unlock keys add one.
            mediaItem.index = index;
            mediaItem.status = 0;
            this.items.add(mediaItem);
            nextIndex = number;
        }
        this.adapter =
                new ThumbnailAdapter(
                        j(), this.items, new FragmentRef(this));
        fragmentMediaBinding.recyclerView.setAdapter(this.adapter);
        int[] iArr = this.state.selectedPosition;
        // Scroll to the saved item only when this fragment shows the saved category.
        if (iArr != null && position == iArr[0]) {
            fragmentMediaBinding.recyclerView.j0(iArr[1]);
        }
        return fragmentMediaBinding.getRoot();
    }

    public interface Host {

    }
}

/*
 * Shows each path in paths as a square thumbnail cell with a remove icon, and reports which cell's
 * icon was tapped. onCreateViewHolder inflates list_media and PhotoViewHolder sizes the cell from
 * the screen dimensions. onBindViewHolder loads the photo at that index and gives the icon a new
 * RemoveClickListener holding the index. Removing the path is left to the listener.
 */
package app.collage.editor;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import app.ads.loader.ImageLoader;
import app.databinding.FrameImageBinding;
import app.util.ActivityLauncher;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

/**
 * The collage picker's strip of selected photos; each cell's remove icon reports its position.
 */
public class SelectedPhotoAdapter extends BaseItemAdapter {
    public Context context;
    /**
     * Held by reference: the picker adds and removes paths, then notifies.
     */
    public ArrayList<String> paths;
    public OnItemSelectedListener listener;

    public SelectedPhotoAdapter(Context context, ArrayList<String> paths, OnItemSelectedListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
        PhotoViewHolder holder = (PhotoViewHolder) h;
        ImageLoader.getInstance().load(context, paths.get(i), holder.binding.firstImage);
        // The index is fixed when the cell is bound. After paths changes, the adapter must be
        // notified so that cells rebind and their icons report current positions.
        holder.binding.secondImage.setOnClickListener(new RemoveClickListener(i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast assumes list_media's binding is a FrameImageBinding. The layout is inflated
        // with the parent's context and not attached, as RecyclerView requires.
        return new PhotoViewHolder((FrameImageBinding) ActivityLauncher.inflate(parent, R.layout.list_media, parent, false));
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public FrameImageBinding binding;

        public PhotoViewHolder(FrameImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Square cells 150/1280 of the screen height, with a remove icon at the bottom right.
            int side = fontStyle.height * 150 / 1280;
            // For example, a height of 2560 gives cells 2560 * 150 / 1280 = 300 px a side. The
            // integer division truncates.
            binding.frame.setLayoutParams(new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
            // Each side gets 2/720 of the width: 1440 wide gives 4 px left and right.
            binding.frame.setPadding(fontStyle.width * 2 / 720, 0, fontStyle.width * 2 / 720, 0);
            binding.firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The remove icon is 40/1280 of the height: 2560 gives an 80 px square.
            int icon = fontStyle.height * 40 / 1280;
            binding.secondImage.setLayoutParams(new FrameLayout.LayoutParams(icon, icon, Gravity.BOTTOM | Gravity.RIGHT));
            binding.secondImage.setVisibility(View.VISIBLE);
        }
    }

    public final class RemoveClickListener implements View.OnClickListener {
        public final int position;

        public RemoveClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Passes only the bound index; the listener decides what removal means.
            listener.onItemSelected(position);
        }
    }
}

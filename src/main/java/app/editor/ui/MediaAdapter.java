/*
 * Recycler adapter that shows MediaItem thumbnails as square tiles. Each item's label is loaded as
 * an image into the tile's preview, and a tap on the tile goes to ItemClickListener. The items
 * list is the same object the fragment passed in, so changes the fragment makes to it appear here
 * after the adapter is notified.
 */
package app.editor.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import app.ads.loader.ImageLoader;
import app.databinding.PreviewItemBaseBinding;
import app.util.ActivityLauncher;
import app.model.MediaItem;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;
import java.util.Objects;

public class MediaAdapter extends BaseItemAdapter {
  public ArrayList<MediaItem> items;
  public Context context;
  /**
   * Leads back to the MediaListFragment, whose listener and items the click handler reads.
   */
  public FragmentRef owner;
  public MediaAdapter(Context context, ArrayList<MediaItem> items, FragmentRef owner) {
    this.context = context;
    this.items = items;
    this.owner = owner;
  }
  @Override
  public int getItemCount() {
    return this.items.size();
  }
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    PreviewItemBaseBinding binding = (PreviewItemBaseBinding) ActivityLauncher.inflate(parent, R.layout.list_home, parent, false);
    ItemViewHolder ivh = new ItemViewHolder(binding);
    return ivh;
  }
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ItemViewHolder iv = (ItemViewHolder) holder;
    Objects.requireNonNull(iv);
    final ItemViewHolder ivh = iv;
    ImageLoader il = ImageLoader.getInstance();
    MediaAdapter ma = ivh.outer;
    Context ctx = ma.context;
    MediaItem mediaItem = ma.items.get(position);
    String label = mediaItem.label;
    ImageView target = ivh.binding.preview;
    // The label is used directly as the image path or key for the loader.
    il.load(ctx, label, target);
    // A new listener is set on every bind, so a recycled holder reports its current position
    // rather than the one it was first bound to.
    ivh.binding.mainLinear.setOnClickListener(new ItemClickListener(ivh, position));
  }
  /**
   * An inner class because the holder reads the adapter's context and fontStyle while sizing
   * itself.
   */
  public class ItemViewHolder extends RecyclerView.ViewHolder {
    public PreviewItemBaseBinding binding;
    // adapter that created this holder, used by the click listener
    public final MediaAdapter outer = MediaAdapter.this;
    public ItemViewHolder(PreviewItemBaseBinding binding) {
      super(binding.getRoot());
      final ItemViewHolder me = ItemViewHolder.this;
      me.binding = binding;
      // Each tile is 120/1280 of the screen height, so 1920 gives 180 px. Its side margins are
      // 5/720 of the width, so 1080 gives 7 px after truncation.
      int size = outer.fontStyle.height * 120 / 1280;
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
      int border = outer.fontStyle.width * 5 / 720;
      params.leftMargin = border;
      params.rightMargin = border;
      me.binding.mainLinear.setLayoutParams(params);
      // The white background fills any area of the tile the image leaves uncovered.
      int bg = outer.context.getResources().getColor(R.color.white);
      me.binding.preview.setBackgroundColor(bg);
      me.binding.preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // Tiles show only the image, with no caption.
      me.binding.name.setVisibility(View.GONE);
    }
  } 
}

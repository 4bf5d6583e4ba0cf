/*
 * Shows a list of MediaItem entries as square thumbnails in a RecyclerView. Each item's label path
 * is loaded as its preview, and a lock badge is shown or hidden from a stored lock value. Cell and
 * badge sizes are scaled from fontStyle's height and width against 1280 and 720. Each cell gets an
 * ItemClickListener that reaches the owning fragment through fragmentRef.
 */
package app.shatter.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import app.adapter.BaseItemAdapter;
import app.ads.loader.ImageLoader;
import app.databinding.ListSingleBinding;
import app.model.MediaItem;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import java.util.ArrayList;

public class MediaAdapter extends BaseItemAdapter {
	public Context context;
	/**
	 * The same list object the fragment fills, not a copy, so the item count follows that list.
	 */
	public ArrayList<MediaItem> items;
	public FragmentRef fragmentRef;

	public MediaAdapter(Context context, ArrayList<MediaItem> arrayList, FragmentRef fragmentRef) {
		this.context = context;
		items = arrayList;
		this.fragmentRef = fragmentRef;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		MediaViewHolder viewHolder = (MediaViewHolder) holder;
		// ImageLoader fills previewImage from the item's label, which holds the image path.
		ImageLoader.getInstance().load(viewHolder.adapter.context, viewHolder.adapter.items.get(i).label, viewHolder.binding.previewImage);
		// Lock key is built from the folder, item name and index + 1; a stored value of 19 shows
		// the badge, any other value hides it.
		if (BaseApplication.getLock(viewHolder.adapter.fontStyle.buildFileName(viewHolder.adapter.fontStyle.changeDirName, viewHolder.adapter.items.get(i).key, viewHolder.adapter.items.get(i).count + 1)) == 19) {
			viewHolder.binding.lockIcon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.binding.lockIcon.setVisibility(View.GONE);
		}
		// A new listener is made on every bind so it captures this bind's position; a recycled
		// holder is rebound with its new index.
		viewHolder.binding.mainFrame.setOnClickListener(new ItemClickListener(viewHolder, i));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		ListSingleBinding bind = (ListSingleBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_single, viewGroup, false);
		return new MediaViewHolder(bind);
	}

	public class MediaViewHolder extends RecyclerView.ViewHolder {
		public final MediaAdapter adapter = MediaAdapter.this;
		public ListSingleBinding binding;

		public MediaViewHolder(ListSingleBinding listSingleBinding) {
			super(listSingleBinding.getRoot());
			this.binding = listSingleBinding;
			// The cell side is 100/1280 of fontStyle.height. For example, a height of 1920 gives
			// 1920*100/1280 = 150 px, and a width of 1080 gives side margins of 1080*5/720 = 7 px
			// after integer division.
			int i = (fontStyle.height * 100) / 1280;
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i, i);
			layoutParams.leftMargin = (fontStyle.width * 5) / 720;
			layoutParams.rightMargin = layoutParams.leftMargin;
			this.binding.mainFrame.setLayoutParams(layoutParams);
			// The placeholder colour stays visible behind the thumbnail until ImageLoader sets the
			// image.
			this.binding.previewImage.setBackgroundColor(context.getResources().getColor(R.color.ads));
			this.binding.previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The badge side is half the cell side, so 75 px for a height of 1920.
			int i2 = (fontStyle.height * 50) / 1280;
			FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(i2, i2, 53);
			this.binding.lockIcon.setLayoutParams(layoutParams2);
		}
	}
}

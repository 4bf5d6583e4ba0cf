package app.shatter.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import photo.effect.core.util.ImageSaver;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

import j.p.change.ChangeActivity;

public final class FilterClickListener implements View.OnClickListener {
	public final ChangeActivity activity;

	@Override
	public final void onClick(View view) {
		// Filter path hands off a snapshot of the edit area; otherwise it is saved straight to a
		// file and the result screen opens.
		if (activity.config.openFilter) {
			// The snapshot is the size of the edit area, so the view must already be laid out with
			// nonzero width and height.
			Bitmap bitmap = Bitmap.createBitmap(activity.binding.editArea.getWidth(), activity.binding.editArea.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			activity.binding.editArea.draw(canvas);
			// The bitmap is passed through shared config rather than the intent, so FilterActivity
			// reads it from there.
			activity.config.filterBitmap = bitmap;
			Intent intent = new Intent(activity, FilterActivity.class);
			activity.startActivity(intent);
		} else {
			// The loader stays up until SaveResultListener hides it after the save.
			activity.loader.show();
			String path = activity.config.getOutputPath(false);
			new ImageSaver(activity, activity.binding.editArea, null, path, new SaveResultListener(activity));
		}
	}

	public FilterClickListener(ChangeActivity activity) {
		this.activity = activity;
	}
}

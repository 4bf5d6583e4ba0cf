/*
 * Handles the filter button in one of two ways, chosen by config.showPromo. When it is set,
 * addView is drawn into a new ARGB bitmap, stored as config.overlayBitmap, and FilterActivity is
 * opened. Otherwise the loader is shown, and addView, the path from getSavePath(false) and a
 * SaveResultListener are handed to a new ImageSaver.
 */
package app.shatter.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ads.loader.ImageSaver;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

import j.p.change.ChangeActivity;

public final class FilterClickListener implements View.OnClickListener {
	public final ChangeActivity activity;

	@Override
	public final void onClick(View view) {
		if (activity.config.showPromo) {
			// addView must already be laid out, because a width or height of 0 makes
			// Bitmap.createBitmap throw.
			Bitmap bitmap = Bitmap.createBitmap(activity.binding.addView.getWidth(), activity.binding.addView.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			activity.binding.addView.draw(canvas);
			activity.config.overlayBitmap = bitmap;
			Intent intent = new Intent(activity, FilterActivity.class);
			activity.startActivity(intent);
		} else {
			activity.loader.show2();
			String path = activity.config.getSavePath(false);
			new ImageSaver(activity, activity.binding.addView, null, path, new SaveResultListener(activity));
		}
	}

	public FilterClickListener(ChangeActivity activity) {
		this.activity = activity;
	}
}

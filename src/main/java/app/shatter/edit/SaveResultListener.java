/*
 * Takes the ImageSaver result. The loader is dismissed first in every case; a non-null path is
 * then sent to ResultActivity as the "path" extra.
 */
package app.shatter.edit;

import android.content.Intent;

import app.ads.loader.ImageSaver;

import com.selnedex.photoeffectshattering.ResultActivity;

import j.p.change.ChangeActivity;

public final class SaveResultListener implements ImageSaver.SaveCallback {
	public final ChangeActivity activity;

	@Override
	public final void onSaved(String path) {
		activity.loader.dismissSafely();
		// A null path ends here, with the loader already gone and no new screen opened.
		if (path == null) return;
		Intent intent = new Intent(activity, ResultActivity.class);
		intent.putExtra("path", path);
		activity.startActivity(intent);
	}

	public SaveResultListener(ChangeActivity activity) {
		this.activity = activity;
	}
}

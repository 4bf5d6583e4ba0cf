/*
 * Runs when a save finishes. It dismisses the activity's loader, then opens ResultActivity with
 * the saved path in the "path" extra.
 */
package app.editor.ui;

import android.content.Intent;

import com.selnedex.photoeffectshattering.ResultActivity;

import app.ads.loader.ImageSaver;

import j.p.frame.content.ContentActivity;

public final class SaveResultListener implements ImageSaver.SaveCallback {
  public SaveResultListener(ContentActivity activity) {
    this.activity = activity;
  }
  @Override
  public final void onSaved(String path) {
    final ContentActivity act = this.activity;
    act.loader.dismissSafely();
    // A null path means nothing was saved, so only the loader is closed.
    if (path == null) return;
    Intent intent = new Intent(act, ResultActivity.class);
    intent.putExtra("path", path);
    act.startActivity(intent);
  }
  public final ContentActivity activity;
}

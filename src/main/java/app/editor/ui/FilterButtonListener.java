/*
 * On click, config.showPromo picks one of two paths. One path snapshots the content view into a
 * bitmap and opens FilterActivity. The other shows a loader and saves the content view to a file,
 * and SaveResultListener handles the result.
 */
package app.editor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

import app.ads.loader.ImageSaver;

import j.p.frame.content.ContentActivity;

public final class FilterButtonListener implements View.OnClickListener {
  public FilterButtonListener(ContentActivity activity) {
    this.activity = activity;
  }
  @Override
  public final void onClick(View v) {
    final ContentActivity act = this.activity;
    if (act.config.showPromo) {
      // The snapshot uses the view's current size. A view with zero width or height makes
      // Bitmap.createBitmap throw.
      Bitmap draft = Bitmap.createBitmap(act.binding.contentView.getWidth(), act.binding.contentView.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(draft);
      act.binding.contentView.draw(canvas);
      // The snapshot is handed over in the shared config field. The intent itself carries no
      // extras.
      act.config.overlayBitmap = draft;
      Intent intent = new Intent(act, FilterActivity.class);
      act.startActivity(intent);
    } else {
      act.loader.show2();
      final String path = act.config.getSavePath(false);
      // SaveResultListener dismisses the loader shown above when it is called.
      ImageSaver.SaveCallback callback = new SaveResultListener(act);
      ImageSaver saver = new ImageSaver(act, act.binding.contentView, null, path, callback);
    }
  }
  public final ContentActivity activity;
}

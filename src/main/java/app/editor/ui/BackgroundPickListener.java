/*
 * Turns an image path picked in a media fragment into the background of the editor's add view. It
 * decodes the file into a drawable and reaches the activity through the fragment's listener, cast
 * to ContentActivity.
 */
package app.editor.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import app.filter.MediaFragment;

import j.p.frame.content.ContentActivity;

import java.util.Objects;

public final class BackgroundPickListener implements MediaFragment.MediaCallback {
  public BackgroundPickListener(CollageFragment fragment) {
    this.fragment = fragment;
  }
  public final void onMediaResult(MediaFragment target, String path) {
    CollageFragment me = this.fragment;
    CollageFragment.CollageListener lis = me.listener;
    ContentActivity act = (ContentActivity) lis;
    // Throws NullPointerException here when the fragment has no listener, before any decoding work
    // is done.
    Objects.requireNonNull(act);
    Bitmap origImg = BitmapFactory.decodeFile(path);
    BitmapDrawable bd = new BitmapDrawable(origImg);
    // A path containing "gradient" is drawn as one stretched image. Any other path is tiled by
    // repeating it in both directions.
    if (!path.contains("gradient")) {
      Shader.TileMode mode = Shader.TileMode.REPEAT;
      bd.setTileModeXY(mode, mode);
    } 
    act.binding.addView.setBackground(bd);
  }
  public final CollageFragment fragment;
}

/*
 * Forwards each color chosen on the color seek bar to the background of the editor's add view. It
 * reaches the activity through the fragment's listener, which must be a ContentActivity or the
 * cast fails.
 */
package app.editor.ui;

import com.selnedex.photoeffectshattering.view.ColorSeekBar;

import j.p.frame.content.ContentActivity;

public final class BackgroundColorListener implements ColorSeekBar.OnColorChangeListener {
  public BackgroundColorListener(CollageFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public final void onColorChanged(int color) {
    CollageFragment me = this.fragment;
    CollageFragment.CollageListener lis = me.listener;
    ((ContentActivity) lis).binding.addView.setBackgroundColor(color);
  }
  public final CollageFragment fragment;
}

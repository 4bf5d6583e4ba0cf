/*
 * Turns seek bar progress into the alpha of the preview's blend paint, so the blended overlay's
 * opacity follows the slider.
 */
package app.blend;

import android.widget.SeekBar;

import j.p.blend.BlendActivity;

public class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
  public final BlendActivity activity;
  
  public AlphaSeekListener(BlendActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onProgressChanged(SeekBar seekBar, int alpha, boolean fromUser) {
    // Progress set from code is ignored, so only user drags change the paint and trigger a redraw.
    if (fromUser) {
        BlendCanvasView canvas = activity.previewView;
        canvas.blendPaint.setAlpha(alpha);
        canvas.invalidate();
    } 
  }
  
  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {}
  
  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {}
}

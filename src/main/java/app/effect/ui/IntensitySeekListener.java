/*
 * Applies the seek bar to the overlay view's blur level only when the user lets go, not while the
 * thumb is dragged.
 */
package app.effect.ui;

import android.widget.SeekBar;

import j.p.creative.CreativeActivity;

    public class IntensitySeekListener implements SeekBar.OnSeekBarChangeListener {

        public final FilterFragment fragment;

        public IntensitySeekListener(FilterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            EditCanvasView canvasView = ((CreativeActivity) fragment.callback).overlayView;
            // The +1 keeps the level at 1 or more: progress 0 gives level 1, and progress 7 gives
            // 8, the view's starting value.
            canvasView.blurLevel = progress + 1;
            canvasView.invalidate();
        }
    }

/*
 * On a click event, mirrors the selected sticker left to right and toggles flipHorizontally, which
 * getCornerPoints reads; move and release events are ignored.
 */
package app.ui.sticker;

import android.view.MotionEvent;

import com.selnedex.photoeffectshattering.view.stickerview.StickerView;

public class FlipStickerListener implements StickerActionListener {

    // Mirrors the current sticker horizontally around its center
    @Override
    public void onStickerClick(StickerView stickerView, MotionEvent event) {
        Sticker currentSticker = stickerView.currentSticker;
        if (currentSticker != null) {
            // Overwrites the view's shared centerPoint with the local center, for example (50, 25)
            // for a 100 by 50 sticker. preScale applies the mirror before the existing matrix, so
            // the flip happens around that local center and the sticker stays in place.
            currentSticker.getCenter(stickerView.centerPoint);
            currentSticker.matrix.preScale(-1.0f, 1.0f, stickerView.centerPoint.x, stickerView.centerPoint.y);
            currentSticker.flipHorizontally = !currentSticker.flipHorizontally;
            stickerView.invalidate();
        }
    }

    @Override
    public void onStickerMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onStickerUp(StickerView stickerView, MotionEvent event) {

    }
}

/*
 * Scales and rotates the selected sticker around the view's centerPoint as the touch moves; click
 * and release events are ignored.
 */
package app.ui.sticker;

import android.view.MotionEvent;

import com.selnedex.photoeffectshattering.view.stickerview.StickerView;

public class ScaleRotateStickerListener implements StickerActionListener {

    @Override
    public void onStickerClick(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onStickerMove(StickerView stickerView, MotionEvent event) {
        if (stickerView.currentSticker != null) {
            // Each move starts again from downMatrix and applies the whole change measured against
            // oldDistance and oldRotation, so repeated moves do not compound. With oldDistance 100
            // and a new distance of 150 the scale is 1.5; with oldRotation 10 and a new angle of
            // 40 the sticker turns 30 degrees.
            float newDistance = stickerView.calculateDistance(stickerView.centerPoint.x, stickerView.centerPoint.y, event.getX(), event.getY());
            float newRotation = stickerView.calculateRotation(stickerView.centerPoint.x, stickerView.centerPoint.y, event.getX(), event.getY());
            stickerView.moveMatrix.set(stickerView.downMatrix);
            stickerView.moveMatrix.postScale(newDistance / stickerView.oldDistance, newDistance / stickerView.oldDistance, stickerView.centerPoint.x, stickerView.centerPoint.y);
            stickerView.moveMatrix.postRotate(newRotation - stickerView.oldRotation, stickerView.centerPoint.x, stickerView.centerPoint.y);
            stickerView.currentSticker.matrix.set(stickerView.moveMatrix);
        }
    }

    @Override
    public void onStickerUp(StickerView stickerView, MotionEvent event) {
    }
}

/*
 * Removes the selected sticker from its StickerView on a click event; move and release events do
 * nothing.
 */
package app.ui.sticker;

import android.util.Log;
import android.view.MotionEvent;

import com.selnedex.photoeffectshattering.view.stickerview.StickerView;

public class DeleteStickerListener implements StickerActionListener {
    @Override
    public void onStickerClick(StickerView stickerView, MotionEvent event) {
        Sticker currentSticker = stickerView.currentSticker;
        // A current sticker that is not in the list, null included, is only logged. After a
        // removal the selection is cleared and the view is redrawn without it.
        if (stickerView.stickers.contains(currentSticker)) {
            stickerView.stickers.remove(currentSticker);
            if (stickerView.currentSticker == currentSticker) {
                stickerView.currentSticker = null;
            }
            stickerView.invalidate();
            return;
        }
        Log.d("StickerView", "remove: the sticker is not in this StickerView");
    }

    @Override
    public void onStickerMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onStickerUp(StickerView stickerView, MotionEvent event) {
    }
}

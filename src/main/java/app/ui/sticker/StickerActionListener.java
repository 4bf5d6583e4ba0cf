/*
 * Three touch callbacks that a StickerView hands to sticker controls, click, move and release,
 * each given the view and the event so an implementation can change the view's current sticker.
 */
package app.ui.sticker;

import android.view.MotionEvent;

import com.selnedex.photoeffectshattering.view.stickerview.StickerView;

public interface StickerActionListener {
    void onStickerClick(StickerView stickerView, MotionEvent event);

    void onStickerMove(StickerView stickerView, MotionEvent event);

    void onStickerUp(StickerView stickerView, MotionEvent event);
}

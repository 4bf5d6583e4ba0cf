/*
 * A drawable sticker that is also an action listener: each click, move and release it gets is
 * forwarded to the listener field and dropped while that field is null. The mode argument is
 * stored unchanged.
 */
package app.ui.sticker;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.selnedex.photoeffectshattering.view.stickerview.StickerView;

public class ListeningDrawableSticker extends DrawableSticker implements StickerActionListener {

    public float x;
    public float y;
    /**
     * Starts null and is set after construction, so events are ignored until it is assigned.
     */
    public StickerActionListener listener;

    public float stickerSize = 30.0f;
    public int mode = 0;

    public ListeningDrawableSticker(Drawable drawable, int mode) {
        super(drawable);
        this.mode = mode;
    }

    @Override
    public void onStickerMove(StickerView stickerView, MotionEvent event) {
        if (this.listener != null) {
            this.listener.onStickerMove(stickerView, event);
        }
    }

    @Override
    public void onStickerClick(StickerView stickerView, MotionEvent event) {
        if (this.listener != null) {
            this.listener.onStickerClick(stickerView, event);
        }
    }

    @Override
    public void onStickerUp(StickerView stickerView, MotionEvent event) {
        if (this.listener != null) {
            this.listener.onStickerUp(stickerView, event);
        }
    }
}

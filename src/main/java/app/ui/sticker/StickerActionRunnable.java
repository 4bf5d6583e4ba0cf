package app.ui.sticker;

import com.selnedex.photoeffectshattering.view.stickerview.StickerView;

/**
 * Captures a sticker and a position so addStickerNow can run later, on whichever thread runs it.
 */
public class StickerActionRunnable implements Runnable {
    public final StickerView view;
    public final Sticker sticker;
    public final int position;

    public StickerActionRunnable(StickerView view, Sticker sticker, int position) {
        this.view = view;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public void run() {
        view.addStickerNow(sticker, position);
    }
}

package app.filter.ui;

import android.graphics.PorterDuffXfermode;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

/**
 * Works like BlendModeListener, but sets the activity's overlayXfermode and reapplies the overlay.
 */
public final class OverlayModeListener implements ModeSelectListener {
    public final FilterFragment editor;

    public OverlayModeListener(FilterFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onModeSelected(int index) {
        FilterFragment editor = this.editor;
        // index is a position in editor.modes. A new Xfermode is created each time.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(editor.modes.get(index).mode);
        FilterActivity activity = (FilterActivity) editor.listener;
        activity.overlayXfermode = xfermode;
        activity.applyOverlayMode();
    }
}

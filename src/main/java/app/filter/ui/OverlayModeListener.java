package app.filter.ui;

import android.graphics.PorterDuffXfermode;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

/**
 * Works like BlendModeListener, but sets the activity's overlayMode and reapplies the overlay.
 */
public final class OverlayModeListener implements ModeSelectListener {
    public final FilterOptionsFragment editor;

    public OverlayModeListener(FilterOptionsFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onModeSelected(int index) {
        FilterOptionsFragment editor = this.editor;
        // index is a position in editor.blendModes. A new Xfermode is created each time.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(editor.blendModes.get(index).mode);
        FilterActivity activity = (FilterActivity) editor.host;
        activity.overlayMode = xfermode;
        activity.applyOverlay();
    }
}

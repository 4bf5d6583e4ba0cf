package app.filter.ui;

import android.graphics.PorterDuffXfermode;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

/**
 * Turns the chosen mode into the activity's lightenMode and reapplies it.
 */
public final class BlendModeListener implements ModeSelectListener {
    public final FilterOptionsFragment editor;

    public BlendModeListener(FilterOptionsFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onModeSelected(int index) {
        FilterOptionsFragment editor = this.editor;
        // index is a position in editor.blendModes. A new Xfermode is built on every selection.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(editor.blendModes.get(index).mode);
        FilterActivity activity = (FilterActivity) editor.host;
        activity.lightenMode = xfermode;
        activity.applyLighten();
    }
}

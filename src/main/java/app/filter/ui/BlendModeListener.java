package app.filter.ui;

import android.graphics.PorterDuffXfermode;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

/**
 * Turns the chosen mode into the activity's blendXfermode and reapplies it.
 */
public final class BlendModeListener implements ModeSelectListener {
    public final FilterFragment editor;

    public BlendModeListener(FilterFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onModeSelected(int index) {
        FilterFragment editor = this.editor;
        // index is a position in editor.modes. A new Xfermode is built on every selection.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(editor.modes.get(index).mode);
        FilterActivity activity = (FilterActivity) editor.listener;
        activity.blendXfermode = xfermode;
        activity.applyBlendMode();
    }
}

/*
 * Passes the checked state to the preview's setBW, which redraws with or without the plain source
 * backdrop.
 */
package app.blend;

import android.widget.CompoundButton;

import j.p.blend.BlendActivity;

public final class BwToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final BlendActivity activity;
    public BwToggleListener(BlendActivity activity) {
        this.activity = activity;
    }

    @Override    public final void onCheckedChanged(
        CompoundButton compoundButton, boolean z) {
        this.activity.previewView.setBW(z);
    }
}

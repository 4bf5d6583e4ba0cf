/*
 * Sends "None" to NeonActivity.loadEffectLayers when the None button on the type 6 panel is
 * clicked, the same call ActionDispatcher makes for code 6.
 */
package app.filter.picker;

import android.view.View;

import j.p.neon.NeonActivity;

public final class NoneRightClickListener implements View.OnClickListener {
    public final FilterFragment fragment;

    @Override
    public final void onClick(View view) {
        ((NeonActivity) this.fragment.listener).loadEffectLayers("None");
    }

    public NoneRightClickListener(FilterFragment filterFragment) {
        this.fragment = filterFragment;
    }
}

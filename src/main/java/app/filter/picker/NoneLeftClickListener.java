/*
 * Sends "None" to NeonActivity.applyEffect when the None button on the type 7 panel is clicked,
 * the same call ActionDispatcher makes for code 7.
 */
package app.filter.picker;

import android.view.View;

import j.p.neon.NeonActivity;

public final class NoneLeftClickListener implements View.OnClickListener {
    public final FilterFragment fragment;

    @Override
    public final void onClick(View view) {
        ((NeonActivity) this.fragment.listener).applyEffect("None");
    }

    public NoneLeftClickListener(FilterFragment filterFragment) {
        this.fragment = filterFragment;
    }
}

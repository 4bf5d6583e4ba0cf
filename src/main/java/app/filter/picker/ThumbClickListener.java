package app.filter.picker;

import android.view.View;

public final class ThumbClickListener implements View.OnClickListener {
    public final FilterThumbAdapter.ThumbHolder admobLib;
    /**
     * This is the adapter position captured at bind time. Each rebind attaches a new listener with
     * the current position.
     */
    public final int adsLib;

    @Override
    public final void onClick(View view) {
        this.admobLib.adapter.callback.onPositionSelected(this.adsLib);
    }

    public ThumbClickListener(FilterThumbAdapter.ThumbHolder thumbHolder, int i) {
        this.admobLib = thumbHolder;
        this.adsLib = i;
    }
}

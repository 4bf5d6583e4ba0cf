/*
 * Clears the drip image by passing the "None" string to DripActivity.setDripImage.
 */
package app.filter;

import android.view.View;

import j.p.drip.DripActivity;

public final class NoneClickListener
        implements View.OnClickListener {


    public final FilterFragment owner;

    public NoneClickListener(FilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ((DripActivity) owner.listener).setDripImage("None");
    }
}

/*
 * Click handler that hands a view tap to the ads screen's back handling, so a button behaves like
 * the system back key.
 */
package app.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.AdsActivity;

public final class AdsBackClickListener implements View.OnClickListener {
    public final AdsActivity activity;

    public AdsBackClickListener(AdsActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}

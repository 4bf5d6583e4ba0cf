/*
 * Opens the link of one recentPhotos entry when its view is clicked, then finishes the hosting
 * activity.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

public final class AdItemClickListener implements View.OnClickListener {
    public final AdManager manager;
    public final Activity activity;
    public final int position;

    public AdItemClickListener(AdManager manager, Activity activity, int position) {
        this.manager = manager;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed at construction, so if recentPhotos shrinks afterwards, get throws
        // IndexOutOfBoundsException.
        manager.settings.openLink(activity, manager.settings.recentPhotos.get(position).first);
        activity.finish();
    }
}

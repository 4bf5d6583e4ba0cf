/*
 * A Runnable that passes a download progress index to the activity's progress dialog.
 * ZooResultListener posts it through runOnUiThread, so the dialog is updated on the UI thread.
 */
package app.overlay;

import j.p.home.zoo.ZooActivity;

public final class ZooItemRefresher implements Runnable {
    public final ZooActivity activity;
    public final int position;
    public ZooItemRefresher(ZooActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    @Override
    public final void run() {
        ZooActivity activity = this.activity;
        int position = this.position;
        activity.progressDialog.updateProgress(position);
    }
}

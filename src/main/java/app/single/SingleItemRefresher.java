/*
 * A Runnable that passes a download progress index to the single screen's progress dialog.
 * SingleResultListener posts it through runOnUiThread.
 */
package app.single;

import j.p.home.single.SingleActivity;

public final class SingleItemRefresher implements Runnable {
    public final SingleActivity activity;
    public final int position;
    public SingleItemRefresher(SingleActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    @Override
    public final void run() {
        SingleActivity activity = this.activity;
        int position = this.position;
        activity.progressDialog.updateProgress(position);
    }
}

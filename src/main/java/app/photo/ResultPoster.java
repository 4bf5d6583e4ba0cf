/*
 * Moves the result request onto the UI thread by posting a FetchResultTask for the same activity
 * through runOnUiThread.
 */
package app.photo;

import j.p.art.ArtActivity;

public final class ResultPoster implements Runnable {
    public final ArtActivity activity;

    public ResultPoster(ArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ArtActivity activity = this.activity;
        activity.runOnUiThread(new FetchResultTask(activity));
    }
}

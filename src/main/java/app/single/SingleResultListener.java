/*
 * Receives ArchiveDownloader progress for the single screen. On success it closes the progress
 * dialog and opens the preview. A negative index closes the dialog and shows a retry toast. Any
 * other index is posted to the UI thread as a progress step.
 */
package app.single;

import android.widget.Toast;

import com.selnedex.photoeffectshattering.R;

import app.ads.loader.ArchiveDownloader;

import j.p.home.single.SingleActivity;

public final class SingleResultListener implements ArchiveDownloader.ArchiveProgressListener {
    public final SingleActivity activity;
    public SingleResultListener(SingleActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onProgress(boolean success, int index) {
        SingleActivity act = activity;
        if (success) {
            act.progressDialog.dismissSafely();
            act.openPreview();
        } else if (index < 0) {
            act.progressDialog.dismissSafely();
            Toast.makeText(act, act.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
        } else {
            // The callback's thread is not assumed, so the dialog is updated through
            // runOnUiThread.
            act.runOnUiThread(new SingleItemRefresher(act, index));
        }
    }
}

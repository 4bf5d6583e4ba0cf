/*
 * Receives progress from ArchiveDownloader for the Zoo screen and turns it into UI actions. On
 * success it closes the progress dialog and selects the current item again. A negative index means
 * failure: it closes the dialog and shows a retry toast. Any other index is a progress step, which
 * is posted to the UI thread.
 */
package app.overlay;

import android.widget.Toast;

import com.selnedex.photoeffectshattering.R;

import app.ads.loader.ArchiveDownloader;

import j.p.home.zoo.ZooActivity;

public final class ZooResultListener implements ArchiveDownloader.ArchiveProgressListener {
    public final ZooActivity activity;
    public ZooResultListener(ZooActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onProgress(boolean success, int index) {
        ZooActivity act = activity;
        if (success) {
            act.progressDialog.dismissSafely();
            // Selecting selectedItem again lets the activity go on with the item whose archive has
            // just downloaded.
            act.selectItem(act.selectedItem);
        } else if (index < 0) {
            act.progressDialog.dismissSafely();
            Toast.makeText(act, act.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
        } else {
            // The callback's thread is not assumed, so the dialog update goes through
            // runOnUiThread.
            act.runOnUiThread(new ZooItemRefresher(act, index));
        }
    }
}

/*
 * Pushes one download progress value into an EffectListFragment's progress dialog.
 * DownloadListener posts it with runOnUiThread, so the dialog updates on the main thread.
 */
package app.filter.picker;

public final class ItemRefreshRunnable implements Runnable {
    public final EffectListFragment fragment;
    public final int progress;

    @Override
    public final void run() {
        this.fragment.progressDialog.updateProgress(this.progress);
    }

    public ItemRefreshRunnable(EffectListFragment effectListFragment, int i) {
        this.fragment = effectListFragment;
        this.progress = i;
    }
}

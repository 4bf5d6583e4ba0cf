package app.filter.picker;

/**
 * Delivers one progress value to the download dialog. DownloadListener posts it through
 * runOnUiThread.
 */
public final class ItemRefreshRunnable implements Runnable {
    public final EffectListFragment admobLib;
    public final int adsLib;

    @Override
    public final void run() {
        this.admobLib.progressDialog.updateProgress(this.adsLib);
    }

    public ItemRefreshRunnable(EffectListFragment effectListFragment, int i) {
        this.admobLib = effectListFragment;
        this.adsLib = i;
    }
}

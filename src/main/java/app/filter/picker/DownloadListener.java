package app.filter.picker;

import app.ads.loader.ArchiveDownloader;

public final class DownloadListener implements ArchiveDownloader.ArchiveProgressListener {
    public final EffectListFragment admobLib;

    @Override
    public final void onProgress(boolean z, int i) {
        // On completion, openItem runs again for the stored index so the cached-file check
        // repeats. Progress updates are posted to the UI thread.
        if (z) {
            this.admobLib.progressDialog.dismissSafely();
            EffectListFragment effectListFragment = this.admobLib;
            effectListFragment.openItem(effectListFragment.selectedIndex);
            return;
        }
        this.admobLib.requireActivity().runOnUiThread(new ItemRefreshRunnable(this.admobLib, i));
    }

    public DownloadListener(EffectListFragment effectListFragment) {
        this.admobLib = effectListFragment;
    }
}

/*
 * Receives ArchiveDownloader progress for an EffectListFragment. Intermediate values update its
 * progress dialog, and completion closes the dialog and retries the selected item.
 */
package app.filter.picker;

import app.ads.loader.ArchiveDownloader;

public final class DownloadListener implements ArchiveDownloader.ArchiveProgressListener {
    public final EffectListFragment fragment;

    @Override
    public final void onProgress(boolean z, int i) {
        if (z) {
            this.fragment.progressDialog.dismissSafely();
            EffectListFragment effectListFragment = this.fragment;
            // openItem saved selectedIndex before the download, so this retry takes the
            // extracted-file branch if that file is now present.
            effectListFragment.openItem(effectListFragment.selectedIndex);
            return;
        }
        this.fragment.requireActivity().runOnUiThread(new ItemRefreshRunnable(this.fragment, i));
    }

    public DownloadListener(EffectListFragment effectListFragment) {
        this.fragment = effectListFragment;
    }
}

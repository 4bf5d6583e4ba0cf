/*
 * Handles a tap on a light-effect thumbnail. It reuses the cached file under the light-effect
 * folder, or else shows the shared progress dialog and downloads the file. The result is applied
 * as type 2, which sets the lighten image.
 */
package app.filter.ui;

import app.ads.loader.FileDownloader;
import app.dialog.DownloadDialog;
import app.remote.EditorState;

import java.io.File;

public final class PresetSelector implements ItemSelectListener {
    public final MediaFragment host;

    public PresetSelector(MediaFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemSelected(int index) {
        MediaFragment host = this.host;
        StringBuilder builder = new StringBuilder();
        EditorState state = host.fontStyle;
        // The folder is created first so a download has somewhere to write.
        File dir = state.getCacheSubdir(host.getActivity(), state.lightFxDirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        StringBuilder pathBuilder = builder.append(dir.getAbsolutePath()).append(File.separator);
        // The local name is the item's tag with its extension stripped, placed inside the cache
        // folder.
        String path = pathBuilder.append(state.stripExtension(host.items.get(index).tag)).toString();
        // Use the local copy if it was downloaded before, otherwise fetch it
        if (new File(path).exists()) {
            ((ResultHandler) host.callback).applyResult(2, path);
        } else {
            // The dialog is created lazily and stored on the fragment so the download listener can
            // update and close it.
            if (host.progressDialog == null) {
                host.progressDialog = new DownloadDialog(host.getActivity());
            }
            host.progressDialog.showLoading();
            new FileDownloader(host.getActivity(), host.items.get(index).tag, path, new ZipDownloadListener(host));
        }
    }
}

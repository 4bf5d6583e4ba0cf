/*
 * After a download, decodes the local file, stores it in the tiles slot of the currently selected
 * tile and shows it; a failed download is ignored. The slot is the one selected when the callback
 * runs, not when the request was made.
 */
package app.filter.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.ads.loader.FileDownloader;
import j.p.square.SquareActivity;

public final class DecodeCallback implements FileDownloader.ProgressListener {
    public final SquareActivity activity;

    public DecodeCallback(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgress(boolean success, int index, String path) {
        SquareActivity activity = this.activity;
        if (success) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            activity.tiles[activity.selectedTile] = bitmap;
            activity.showBitmap(bitmap, false);

        }
    }
}

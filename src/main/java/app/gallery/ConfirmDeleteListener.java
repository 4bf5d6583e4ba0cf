/*
 * Positive-button handler of the delete confirmation. It resolves the chosen item's path from the
 * activity's mediaFiles, deletes the file directly and, on success, has the activity drop the
 * selected entry. When direct deletion fails on API 30 or newer, it instead launches a MediaStore
 * delete request with request code 100, whose outcome returns to the activity's result handling.
 * Below API 30, a failed delete has no further effect.
 */
package app.gallery;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.selnedex.photoeffectshattering.download.DownloadActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final DownloadActivity activity;
    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DownloadActivity downloadActivity = this.activity;
        int i2 = this.position;
        // Throws before the try if the activity is null; later failures, such as a position
        // outside mediaFiles, are only logged.
        Objects.requireNonNull(downloadActivity);
        try {
            File file = new File(downloadActivity.mediaFiles.get(i2).label);
            // A path with no file on disk leaves the list unchanged.
            if (file.exists()) {
                if (file.delete()) {
                    downloadActivity.removeSelectedFile();
                    return;
                }
                // The file could not be deleted directly; on API 30+ ask the user through MediaStore
                Uri mediaUri = downloadActivity.getMediaUri(downloadActivity, downloadActivity.mediaFiles.get(i2).label, "Image");
                if (Build.VERSION.SDK_INT >= 30) {
                    ArrayList<Uri> arrayList = new ArrayList<>();
                    arrayList.add(mediaUri);
                    PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(downloadActivity.getContentResolver(), arrayList);
                    // The user confirms through the platform's request, and nothing is removed
                    // from the list here.
                    if (createDeleteRequest != null) {
                        IntentSender intentSender = createDeleteRequest.getIntentSender();
                        try {
                            downloadActivity.startIntentSenderForResult(intentSender, 100, null, 0, 0, 0, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public ConfirmDeleteListener(DownloadActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}

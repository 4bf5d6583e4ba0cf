package app.ads.loader;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;

/**
 * After the earlier task succeeds, downloads the storage object "data" and hands its text to
 * AdConfigLoader through StorageUrlListener.
 */
public final class StorageUploadListener implements OnCompleteListener {
    public final AdConfigLoader callback;

    public StorageUploadListener(AdConfigLoader callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        AdConfigLoader callback = this.callback;
        // A failed task does nothing here, and the callback is not notified.
        if (task.isSuccessful()) {
            // Reads the "data" file (up to 1 MiB) from the default storage bucket
            Task<byte[]> download = FirebaseStorage.getInstance().getReference().child("data").getBytes(1048576L);
            // Only success is followed; a failed download never reaches parseResponse.
            download.addOnSuccessListener(new StorageUrlListener(callback));
        }
    }
}

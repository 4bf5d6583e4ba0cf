// Stand-in for Firebase Cloud Storage (com.google.firebase.storage.StorageReference): getBytes
// downloads GET /storage/<path> from the stand-in backend (standin.Backend).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

import standin.Backend;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(path.isEmpty() ? name : path + "/" + name);
    }

    /** Fails, as the real one does, when the object is larger than maxDownloadSizeBytes. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        try {
            byte[] bytes = Backend.get("storage/" + path);
            if (bytes.length > maxDownloadSizeBytes) {
                throw new IOException("object larger than " + maxDownloadSizeBytes + " bytes");
            }
            return Tasks.forResult(bytes);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}

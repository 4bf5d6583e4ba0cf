package app.ads.loader;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import b.d.d.i0.a0;
import b.d.d.i0.b0;
import b.d.d.i0.f0;
import b.d.d.i0.t;
import b.d.d.i0.y;
import b.d.d.i0.z;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.UnsupportedEncodingException;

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
            b.d.d.j_2 app = b.d.d.j_2.c();
            b.d.b.b.d.a.b(true, "You must call FirebaseApp.initialize() first.");
            b.d.b.b.d.a.b(true, "Null is not a valid value for the FirebaseApp.");
            app.a();
            String bucket = app.c.f;
            t storage;
            if (bucket == null) {
                storage = t.a(app, null);
            } else {
                try {
                    app.a();
                    storage = t.a(app, b.d.d.i0.h0.f_2.c("gs://" + app.c.f));
                } catch (UnsupportedEncodingException e) {
                    Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, e);
                    throw new IllegalArgumentException("The storage Uri could not be parsed.");
                }
            }
            // This exception escapes onComplete; it is not delivered to the callback.
            if (TextUtils.isEmpty(storage.d)) {
                throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
            }
            Uri rootUri = new Uri.Builder().scheme("gs").authority(storage.d).path("/").build();
            b.d.b.b.d.a.j(rootUri, "uri must not be null");
            String bucketName = storage.d;
            // The authority was just built from bucketName, so this check passes.
            b.d.b.b.d.a.b(TextUtils.isEmpty(bucketName) || rootUri.getAuthority().equalsIgnoreCase(bucketName),
                    "The supplied bucketname does not match the storage bucket of the current instance.");
            b0 rootRef = new b0(rootUri, storage);
            b.d.b.b.d.a.b(!TextUtils.isEmpty("data"), "childName cannot be null or empty");
            String childPath = b.d.b.c.b.b_2.j1("data");
            Uri dataUri = rootRef.a_4.buildUpon().appendEncodedPath(b.d.b.c.b.b_2.q1(childPath)).build();
            b0 dataRef = new b0(dataUri, rootRef.b_4);
            TaskCompletionSource source = new TaskCompletionSource<>();
            f0 downloadTask = new f0(dataRef);
            a0 processor = new a0(dataRef, 1048576L, source);
            // downloadTask.p must still be unset. The processor is attached before the listeners
            // are added and before the task starts.
            b.d.b.b.d.a.k(downloadTask.p == null);
            downloadTask.p = processor;
            z successListener = new z(dataRef, source);
            downloadTask.b_4.a(null, null, successListener);
            y failureListener = new y(dataRef, source);
            downloadTask.c.a(null, null, failureListener);
            if (downloadTask.l(2, false)) {
                downloadTask.m();
            }
            // Only success is followed; a failed download never reaches onDataLoaded.
            source.getTask().addOnSuccessListener(new StorageUrlListener(callback));
        }
    }
}

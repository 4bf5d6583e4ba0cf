/*
 * Receives the bytes that StorageUploadListener downloads from Firebase Storage, decodes them as
 * UTF-8 and hands the text to AdConfigLoader.parseResponse.
 */
package app.ads.loader;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.UnsupportedEncodingException;

public final class StorageUrlListener implements OnSuccessListener {
    public final AdConfigLoader callback;

    public StorageUrlListener(AdConfigLoader callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast holds because this listener is attached to a Task<byte[]>.
        byte[] bytes = (byte[]) obj;
        try {
            this.callback.parseResponse(new String(bytes, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Supplies the TLS pieces for HTTPS requests: one shared StrictHostnameVerifier, and an
 * SSLSocketFactory whose trust manager is built from a keystore file read out of the app's assets.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;
import com.huawei.secure.android.common.ssl.hostname.StrictHostnameVerifier;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class a {
    /**
     * Created once when the class loads and returned by a(), so every caller gets the same
     * verifier instance.
     */
    private static final HostnameVerifier a = new StrictHostnameVerifier();

    public static HostnameVerifier a() {
        return a;
    }

    /**
     * Builds a new factory on each call. The asset name is GrsApp's brand string for "/" followed
     * by "grs_sp.bks". Any I/O or TLS setup failure is rethrown as AssertionError, so callers
     * never get null or a checked exception.
     */
    public static SSLSocketFactory a(Context context) {
        try {
            InputStream open = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            SecureX509TrustManager trustStore = new SecureX509TrustManager(open, "");
            return new SecureSSLSocketFactory(trustStore);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * A lazily created singleton holding shared app-open ad state. It stores the loaded ad, a loaded
 * flag that AdLoadCallback sets on success or failure, and the listener that SplashAdListener
 * calls when the ad closes.
 */
package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.remote.EditorState;

public class AppOpenAdManager {

    public interface AppOpenListener{
        void onAdClosed();
    }

    public static AppOpenAdManager instance = null;
    public EditorState settings = EditorState.getInstance();
    public AppOpenAd ad = null;
    public boolean loaded = false;
    public AppOpenListener listener = null;

    public static AppOpenAdManager getInstance() {
        if (instance == null) instance = new AppOpenAdManager();
        return instance;
    }
}

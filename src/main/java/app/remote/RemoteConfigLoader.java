package app.remote;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * The constructor starts the fetch at once. Results arrive later, and ConfigCompleteListener
 * writes them into the shared settings.
 */
public class RemoteConfigLoader {
    public Context context;
    public ConfigCallback callback;
    public EditorState settings = EditorState.getInstance();

    public RemoteConfigLoader(Context ctx, ConfigCallback callback) {
        context = ctx;
        this.callback = callback;
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // apply a minimum fetch interval of 60 seconds
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60L).build();
        config.setConfigSettingsAsync(configSettings);
        // fetch with the stored minimum interval, then activate and report back
        config.fetchAndActivate().addOnCompleteListener(new ConfigCompleteListener(this, config))
                .addOnFailureListener(Exception::printStackTrace);
    }

    /**
     * ConfigCompleteListener calls exactly one of these once the config is parsed.
     */
    public interface ConfigCallback {
        void checkPermissions();

        void showNoInternetDialog();

        void showNewAppDialog(String appLink);

        void showServerErrorDialog();

        void showUpdateDialog(boolean forced);

        void initAds();
    }
}

package app.remote;

import b.d.d.h0.m;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selnedex.photoeffectshattering.SplashActivity;

import org.json.JSONObject;

/**
 * Handles the end of the remote config fetch chain. It copies ad IDs and flags into the shared
 * EditorState, then calls exactly one SplashActivity method. If the task failed, nothing is
 * written and no callback runs.
 */
public final class ConfigCompleteListener implements OnCompleteListener {
    public final RemoteConfigLoader loader;
    public final m config;

    @Override
    public final void onComplete(Task task) {
        // loader.callback must be a SplashActivity. Any other ConfigCallback throws
        // ClassCastException inside the try, so it is swallowed and nothing is shown.
        RemoteConfigLoader loader = this.loader;
        m config = this.config;
        if (task.isSuccessful()) {
            try {
                // Keys are read in order, and a missing required key throws and jumps to the
                // catch. Fields assigned before that key keep their new values, and no dialog or
                // initAds runs.
                JSONObject json = new JSONObject(config.a("ads"));
                loader.settings.bannerId = json.getString("b");
                loader.settings.interstitialId = json.getString("i");
                loader.settings.nativeId = json.getString("n");
                loader.settings.videoId = json.getString("v");
                loader.settings.openId = json.getString("o");
                loader.settings.bannerXId = json.getString("bx");
                loader.settings.interstitialXId = json.getString("ix");
                loader.settings.nativeXId = json.getString("nx");
                loader.settings.videoXId = json.getString("vx");
                loader.settings.openXId = json.getString("ox");
                // Only these three keys are optional. If absent they default to true, true and
                // false, the same values as the EditorState defaults.
                loader.settings.isOnline = json.optBoolean("iso", true);
                loader.settings.isLocal = json.optBoolean("isl", true);
                loader.settings.forceUpdate = json.optBoolean("isu", false);
                int status = Integer.parseInt(json.getString("s"));
                boolean updateFlag = json.getBoolean("f");
                // Both sides are compared as doubles. For example, "d" = "1.5" against versionName
                // "1.4" shows the update dialog. A versionName such as "1.2.3" fails to parse and
                // ends in the catch.
                double latestVersion = Double.parseDouble(json.getString("d"));
                String appLink = json.getString("c");
                loader.settings.key1 = json.getString("k1");
                loader.settings.key2 = json.getString("k2");
                loader.settings.key3 = json.getString("k3");
                // Status is checked before version, so 501 and 502 take priority over any update
                // prompt.
                if (status == 501) {
                    ((SplashActivity) loader.callback).showNewAppDialog(appLink);
                } else if (status == 502) {
                    ((SplashActivity) loader.callback).showServerErrorDialog();
                } else if (latestVersion > Double.parseDouble(loader.context.getPackageManager().getPackageInfo(loader.context.getPackageName(), 0).versionName)) {
                    ((SplashActivity) loader.callback).showUpdateDialog(updateFlag);
                } else {
                    ((SplashActivity) loader.callback).initAds();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ConfigCompleteListener(RemoteConfigLoader loader, m config) {
        this.loader = loader;
        this.config = config;
    }
}

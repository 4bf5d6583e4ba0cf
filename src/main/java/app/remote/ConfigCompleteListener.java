/*
 * Once the remote config fetch-and-activate task completes, parses the JSON held under the "ads"
 * config key. It writes ad unit ids, three switches and three keys into the loader's shared
 * EditorState, then picks the next screen through the loader's callback. The status field picks
 * the new-app or server-error dialog first. Otherwise the version in "d" is compared with the
 * installed versionName to choose between the update dialog and starting ads. A missing key or bad
 * number jumps to the catch; fields written before it stay written, and no callback is made.
 */
package app.remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

/**
 * Handles the end of the remote config fetch chain. It copies ad IDs and flags into the shared
 * EditorState, then calls exactly one ConfigCallback method. If the task failed, nothing is
 * written and no callback runs.
 */
public final class ConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final RemoteConfigLoader loader;
    public final FirebaseRemoteConfig config;

    @Override
    public final void onComplete(Task<Boolean> task) {
        RemoteConfigLoader loader = this.loader;
        FirebaseRemoteConfig config = this.config;
        // On an unsuccessful task nothing is parsed, so EditorState keeps its defaults and no
        // screen is chosen.
        if (task.isSuccessful()) {
            try {
                // A value that is not a JSON object throws here, before any field has been
                // written.
                JSONObject json = new JSONObject(config.getString("ads"));
                // getString throws when a key is absent, so all ten ids are required; a missing
                // one stops the parse with the ids before it already stored.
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
                // optBoolean uses the given default when the key is absent or cannot be read as a
                // boolean, so these three switches are optional.
                loader.settings.isOnline = json.optBoolean("iso", true);
                loader.settings.isLocal = json.optBoolean("isl", true);
                loader.settings.forceUpdate = json.optBoolean("isu", false);
                // The status arrives as a string; a non-numeric value throws NumberFormatException
                // and ends in the catch.
                int status = Integer.parseInt(json.getString("s"));
                boolean updateFlag = json.getBoolean("f");
                // Both sides are compared part by part as integers. For example, "d" = "1.10"
                // against versionName "1.9" shows the update dialog. A non-numeric part fails to
                // parse and ends in the catch.
                String latestVersion = json.getString("d");
                String appLink = json.getString("c");
                // k1 to k3 are read before the status branch, so they are stored even when a 501
                // or 502 dialog is shown.
                loader.settings.key1 = json.getString("k1");
                loader.settings.key2 = json.getString("k2");
                loader.settings.key3 = json.getString("k3");
                // 501 and 502 are checked before the version, so those dialogs take priority even
                // when the installed app is older.
                if (status == 501) {
                    loader.callback.showNewAppDialog(appLink);
                } else if (status == 502) {
                    loader.callback.showServerErrorDialog();
                } else if (compareVersions(latestVersion, loader.context.getPackageManager().getPackageInfo(loader.context.getPackageName(), 0).versionName) > 0) {
                    loader.callback.showUpdateDialog(updateFlag);
                } else {
                    loader.callback.initAds();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a negative, zero or positive value like compareTo. A missing part counts as 0, so
     * "1.2" equals "1.2.0". The first differing part decides: "2.0" against "1.9.9" returns 1 at
     * the first part.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // trim allows spaces around a part, but an empty part, as in "1..2", throws
            // NumberFormatException.
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    public ConfigCompleteListener(RemoteConfigLoader loader, FirebaseRemoteConfig config) {
        this.loader = loader;
        this.config = config;
    }
}

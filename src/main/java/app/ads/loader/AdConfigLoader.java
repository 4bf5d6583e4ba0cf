/*
 * Turns one remote JSON config into the lists and fields of the shared EditorState and reports the
 * outcome through a LoadCallback. The constructor only starts an anonymous Firebase sign-in and
 * attaches a StorageUploadListener built around this loader; nothing in this class calls
 * parseResponse itself. parseResponse first reads the "ads" array into three Labels lists and
 * several URL fields, then walks the folder sections under "data" into Settings lists, single
 * Settings fields and lists of path strings. For many sections, each index in an "l" array is
 * turned into a key with EditorState.buildFileName, and a stored lock value of 18 for that key is
 * changed to 19 through BaseApplication.
 */
package app.ads.loader;

import android.content.Context;

import app.ads.AdManager;
import app.model.Labels;
import app.model.Settings;
import app.remote.EditorState;
import app.remote.PathUtil;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Signs in with Firebase when it is built and parses the remote ad and content config into the
 * shared EditorState. The "data" sections are keyed by EditorState's folder names. Each list is
 * cleared and then refilled, so calling
 * parseResponse again replaces the earlier data instead of adding to it.
 */
public class AdConfigLoader {
    /**
     * Receives the parse outcome: parseResponse calls it with true after the last section, or with
     * false from its outer catch.
     */
    public LoadCallback listener;
    /**
     * Taken from getInstance when the loader is built; every list and field that parseResponse
     * fills is on this object.
     */
    public EditorState config = EditorState.getInstance();
    /**
     * Used only by the "int" ad branch, for the cache directory and the FileDownloader.
     */
    public Context context;

    /**
     * parseResponse reports through onResult whether the whole config was read.
     */
    public interface LoadCallback {
        void onResult(boolean result);
    }

    /**
     * Signs in anonymously; StorageUploadListener then downloads the config.
     */
    public AdConfigLoader(Context context, LoadCallback loadCallback) {
        this.listener = loadCallback;
        this.context = context;
        // Both fields are assigned before sign-in starts, because the completion listener gets
        // this loader and may run after the constructor returns.
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Task<AuthResult> task = firebaseAuth.signInAnonymously();
        StorageUploadListener completeListener = new StorageUploadListener(this);
        task.addOnCompleteListener(completeListener);
    }

    /**
     * Reads the sections one after another in a fixed order. A missing "ads", "data" or folder
     * entry makes an opt call return null, and the next call on it throws. Any exception outside
     * the small per-item lock try blocks lands in the outer catch and reports false. Sections
     * handled before that point keep their new contents, and the list being read at that moment
     * may be half filled.
     */
    public final void parseResponse(String json) {
        try {
            JSONObject root = new JSONObject(json);
            // If "ads" is missing, the three lists below are still cleared, and ads.length() then
            // throws into the outer catch.
            JSONArray ads = root.optJSONArray("ads");
            this.config.favoritePhotos.clear();
            this.config.recentPhotos.clear();
            this.config.savedPhotos.clear();
            // Stays empty until the first entry is read, and that read happens before any logo URL
            // is built. So even entry 0 gets the full prefix.
            String logoBaseUrl = "";
            Labels adItem;
            for (int i = 0; i < ads.length(); i++) {
                // Entry 0 supplies the URL fields, and it still goes through the ad-type checks
                // below like every other entry.
                if (i == 0) {
                    this.config.imageBaseUrl = ads.optJSONObject(i).optString("ab");
                    this.config.apiUrl = ads.optJSONObject(i).optString("id");
                    this.config.siteUrl = ads.optJSONObject(i).optString("cab");
                    this.config.apiEndpoint = ads.optJSONObject(i).optString("caa");
                    this.config.frameName = ads.optJSONObject(i).optString("er");
                    // Runs once, on the first entry, after the ids and frameName above are stored.
                    AdManager.getInstance().countAndLoad(null);
                    String baseUrl = this.config.frameName;
                    // Keeps the first 23 characters of frameName and appends "app_banner/". A
                    // frameName shorter than 23 characters makes substring throw, and the whole
                    // parse reports false. With logo "x.png", the logo URL becomes those 23
                    // characters followed by "app_banner/x.png".
                    logoBaseUrl = baseUrl.substring(0, 23) + "app_banner/";
                }
                // The keys are tested in the order "ads", "int", "ntv_big", so an entry carrying
                // several of them lands only in the first matching list. An entry with none of
                // them is skipped.
                if (ads.optJSONObject(i).has("ads")) {
                    adItem = new Labels();
                    adItem.setFirst(ads.optJSONObject(i).optString("package"));
                    adItem.setSecond(logoBaseUrl + ads.optJSONObject(i).optString("logo"));
                    this.config.favoritePhotos.add(adItem);
                } else if (ads.optJSONObject(i).has("int")) {
                    adItem = new Labels();
                    adItem.setFirst(ads.optJSONObject(i).optString("package"));
                    adItem.setSecond(logoBaseUrl + ads.optJSONObject(i).optString("logo"));
                    // The item is added to the list before its second value is replaced below. The
                    // list holds the same object, so its entry ends up with the cache file path,
                    // not the logo URL.
                    this.config.recentPhotos.add(adItem);
                    // The house-ad screen plays only a picture kept on the device, so it is
                    // downloaded into the cache and the entry points at that file.
                    adItem.setSecond(new File(context.getCacheDir(), "house_ad" + i + ".png").getPath());
                    // The file name uses the position in the whole ads array, so entry 3 writes
                    // house_ad3.png, and a later parse overwrites the same names. The download
                    // callback is empty, so its result does not affect this parse.
                    new FileDownloader(context, logoBaseUrl + ads.optJSONObject(i).optString("logo"), adItem.second, (done, progress, path) -> { });
                } else if (ads.optJSONObject(i).has("ntv_big")) {
                    adItem = new Labels();
                    adItem.setFirst(ads.optJSONObject(i).optString("package"));
                    adItem.setSecond(logoBaseUrl + ads.optJSONObject(i).optString("logo"));
                    this.config.savedPhotos.add(adItem);
                }
            }
            // A missing "data" object makes the next line throw, and the parse reports false after
            // the ad lists have already been refilled.
            JSONObject data = root.optJSONObject("data");
            JSONArray effectArray = data.optJSONArray(this.config.mainDirName);
            this.config.effectsMain.clear();
            Settings effect = null;
            int i = 0;
            while (i < effectArray.length()) {
                int count = effectArray.optJSONObject(i).optInt("c");
                // Random.nextInt needs a count above zero, so a missing or zero "c" throws
                // IllegalArgumentException and the parse reports false. With c = 5 the index falls
                // in 1..5, and a pick of 3 gives the label "preview/<name>3.webp".
                int previewIndex = new Random().nextInt(count) + 1;
                effect = new Settings();
                effect.setName(effectArray.optJSONObject(i).optString("n"));
                effect.setLabel("preview/" + effect.getName() + previewIndex + ".webp");
                effect.count = count;
                effect.height = effectArray.optJSONObject(i).optInt("h");
                effect.setLevel(0);
                // Only the presence of the "w" key matters; its value is never read.
                if (effectArray.optJSONObject(i).has("w")) {
                    effect.setMode(1);
                } else {
                    effect.setMode(0);
                }
                this.config.effectsMain.add(effect);
                // A failure while handling one item's locks is logged and skipped here, so the
                // item stays in the list and the loop goes on.
                try {
                    JSONArray locks = effectArray.optJSONObject(i).optJSONArray("l");
                    if (locks != null) {
                        for (int j = 0; j < locks.length(); j++) {
                            String key = this.config.buildFileName(this.config.mainDirName, effect.getName(), locks.optInt(j));
                            // Only a stored value of exactly 18 is rewritten; every other value
                            // for that key is left as it is.
                            if (BaseApplication.getLock(key) == 18) {
                                BaseApplication.setLock(key, 19);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                i++;
            }
            // Unlike most sections, overlay and frame entries have no lock step, so any "l" array
            // they carry is ignored.
            JSONArray overlayArray = data.optJSONArray(this.config.overlayDirName);
            this.config.effectsOverlay.clear();
            for (int k = 0; k < overlayArray.length(); k++) {
                Settings overlay = new Settings();
                overlay.setName(overlayArray.optJSONObject(k).optString("n"));
                overlay.count = overlayArray.optJSONObject(k).optInt("c");
                overlay.setLevel(0);
                this.config.effectsOverlay.add(overlay);
            }
            // Reads the section named by frameDirName and fills effectsColorBack.
            JSONArray frameArray = data.optJSONArray(this.config.frameDirName);
            this.config.effectsColorBack.clear();
            for (int k = 0; k < frameArray.length(); k++) {
                Settings frame = new Settings();
                frame.setName(frameArray.optJSONObject(k).optString("n"));
                frame.count = frameArray.optJSONObject(k).optInt("c");
                frame.setLevel(0);
                this.config.effectsColorBack.add(frame);
            }
            JSONArray backgroundArray = data.optJSONArray(this.config.backgroundDirName);
            this.config.effectsBackground.clear();
            for (int k = 0; k < backgroundArray.length(); k++) {
                Settings background = new Settings();
                background.setName(backgroundArray.optJSONObject(k).optString("n"));
                background.count = backgroundArray.optJSONObject(k).optInt("c");
                background.setLevel(0);
                this.config.effectsBackground.add(background);
                try {
                    JSONArray locks = backgroundArray.optJSONObject(k).optJSONArray("l");
                    if (locks != null) {
                        for (int j = 0; j < locks.length(); j++) {
                            String key = this.config.buildFileName(this.config.backgroundDirName, background.getName(), locks.optInt(j));
                            if (BaseApplication.getLock(key) == 18) {
                                BaseApplication.setLock(key, 19);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JSONArray textureArray = data.optJSONArray(this.config.lightFxDirName);
            this.config.effectsLight.clear();
            for (int k = 0; k < textureArray.length(); k++) {
                Settings texture = new Settings();
                texture.setName(textureArray.optJSONObject(k).optString("n"));
                texture.count = textureArray.optJSONObject(k).optInt("c");
                texture.setLevel(0);
                this.config.effectsLight.add(texture);
                try {
                    JSONArray locks = textureArray.optJSONObject(k).optJSONArray("l");
                    if (locks != null) {
                        for (int j = 0; j < locks.length(); j++) {
                            String key = this.config.buildFileName(this.config.lightFxDirName, texture.getName(), locks.optInt(j));
                            if (BaseApplication.getLock(key) == 18) {
                                BaseApplication.setLock(key, 19);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // This section is a single object, not an array. A fresh Settings replaces
            // currentEffect on each parse and gets only its name and count.
            JSONObject maskObject = data.optJSONObject(this.config.creativeDirName);
            Settings mask = new Settings();
            this.config.currentEffect = mask;
            mask.setName(maskObject.optString("n"));
            this.config.currentEffect.count = maskObject.optInt("c");
            // Lock keys for this section are built with blendDirName, not stickerDirName.
            JSONArray stickerArray = data.optJSONArray(this.config.stickerDirName);
            this.config.effectsSticker.clear();
            for (int k = 0; k < stickerArray.length(); k++) {
                Settings sticker = new Settings();
                sticker.setName(stickerArray.optJSONObject(k).optString("n"));
                sticker.count = stickerArray.optJSONObject(k).optInt("c");
                sticker.setLevel(0);
                this.config.effectsSticker.add(sticker);
                try {
                    JSONArray locks = stickerArray.optJSONObject(k).optJSONArray("l");
                    if (locks != null) {
                        for (int j = 0; j < locks.length(); j++) {
                            String key = this.config.buildFileName(this.config.blendDirName, sticker.getName(), locks.optInt(j));
                            if (BaseApplication.getLock(key) == 18) {
                                BaseApplication.setLock(key, 19);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JSONArray filterArray = data.optJSONArray(this.config.filterDirName);
            this.config.effectsFilter.clear();
            for (int k = 0; k < filterArray.length(); k++) {
                Settings filter = new Settings();
                filter.setName(filterArray.optJSONObject(k).optString("n"));
                filter.count = filterArray.optJSONObject(k).optInt("c");
                filter.setLevel(0);
                this.config.effectsFilter.add(filter);
                try {
                    JSONArray locks = filterArray.optJSONObject(k).optJSONArray("l");
                    if (locks != null) {
                        for (int j = 0; j < locks.length(); j++) {
                            String key = this.config.buildFileName(this.config.filterDirName, filter.getName(), locks.optInt(j));
                            if (BaseApplication.getLock(key) == 18) {
                                BaseApplication.setLock(key, 19);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JSONArray templateArray = data.optJSONArray(this.config.deepDirName);
            this.config.effectsDeep.clear();
            for (int k = 0; k < templateArray.length(); k++) {
                // Like the main section, a "c" of zero or less makes nextInt throw. Here the label
                // has no "preview/" prefix, so c = 4 with a pick of 2 gives "<name>2.webp".
                int count = templateArray.optJSONObject(k).optInt("c");
                int previewIndex = new Random().nextInt(count) + 1;
                Settings template = new Settings();
                template.setName(templateArray.optJSONObject(k).optString("n"));
                template.setLabel(template.getName() + previewIndex + ".webp");
                template.count = count;
                template.setLevel(0);
                this.config.effectsDeep.add(template);
                try {
                    JSONArray locks = templateArray.optJSONObject(k).optJSONArray("l");
                    if (locks != null) {
                        for (int j = 0; j < locks.length(); j++) {
                            String key = this.config.buildFileName(this.config.deepDirName, template.getName(), locks.optInt(j));
                            if (BaseApplication.getLock(key) == 18) {
                                BaseApplication.setLock(key, 19);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reads the section named by neonDirName into effectsNeon, again without a lock step.
            JSONArray fontArray = data.optJSONArray(this.config.neonDirName);
            this.config.effectsNeon.clear();
            for (int k = 0; k < fontArray.length(); k++) {
                Settings font = new Settings();
                font.setName(fontArray.optJSONObject(k).optString("n"));
                font.count = fontArray.optJSONObject(k).optInt("c");
                font.setLevel(0);
                this.config.effectsNeon.add(font);
            }
            JSONObject shapeObject = data.optJSONObject(this.config.picasDirName);
            // "a" holds integers here. Each becomes a path made from combinePath of frameName and
            // picasDirName, followed by the number and ".png". An entry 7 ends in "7.png".
            JSONArray shapeArray = shapeObject.optJSONArray("a");
            this.config.fontNames.clear();
            for (int k = 0; k < shapeArray.length(); k++) {
                ArrayList fontNames = this.config.fontNames;
                EditorState appConfig = this.config;
                fontNames.add(PathUtil.combinePath(appConfig.frameName, appConfig.picasDirName) + shapeArray.optInt(k) + ".png");
            }
            // The lock step for this section runs once for the whole object and builds keys with
            // an empty name part.
            try {
                JSONArray locks = shapeObject.optJSONArray("l");
                if (locks != null) {
                    for (int j = 0; j < locks.length(); j++) {
                        String key = this.config.buildFileName(this.config.picasDirName, "", locks.optInt(j));
                        if (BaseApplication.getLock(key) == 18) {
                            BaseApplication.setLock(key, 19);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This is a single object again: its name and count replace currentSticker, and its
            // "a" array supplies the path list.
            JSONObject patternObject = data.optJSONObject(this.config.squareDirName);
            Settings pattern = new Settings();
            this.config.currentSticker = pattern;
            pattern.setName(patternObject.optString("n"));
            this.config.currentSticker.count = patternObject.optInt("c");
            JSONArray patternArray = patternObject.optJSONArray("a");
            this.config.stickerNames.clear();
            // "None" always comes first, so the pattern at position k of "a" lands at index k + 1
            // of stickerNames.
            this.config.stickerNames.add("None");
            for (int k = 0; k < patternArray.length(); k++) {
                ArrayList stickerNames = this.config.stickerNames;
                EditorState appConfig = this.config;
                // Uses optString and ".jpg", unlike the integer-based ".png" paths above.
                stickerNames.add(PathUtil.combinePath(appConfig.frameName, appConfig.squareDirName) + patternArray.optString(k) + ".jpg");
            }
            // Lock keys for this object are built from creativeDirName with an empty name.
            try {
                JSONArray locks = patternObject.optJSONArray("l");
                if (locks != null) {
                    for (int j = 0; j < locks.length(); j++) {
                        String key = this.config.buildFileName(this.config.creativeDirName, "", locks.optInt(j));
                        if (BaseApplication.getLock(key) == 18) {
                            BaseApplication.setLock(key, 19);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This single object replaces selectedEffect on each parse; its locks use dripDirName
            // with an empty name.
            JSONObject lightObject = data.optJSONObject(this.config.dripDirName);
            Settings light = new Settings();
            this.config.selectedEffect = light;
            light.setName(lightObject.optString("n"));
            this.config.selectedEffect.count = lightObject.optInt("c");
            try {
                JSONArray locks = lightObject.optJSONArray("l");
                if (locks != null) {
                    for (int j = 0; j < locks.length(); j++) {
                        String key = this.config.buildFileName(this.config.dripDirName, "", locks.optInt(j));
                        if (BaseApplication.getLock(key) == 18) {
                            BaseApplication.setLock(key, 19);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The section named by dripBackgroundDirName fills effectsDrip.
            JSONArray brushArray = data.optJSONArray(this.config.dripBackgroundDirName);
            this.config.effectsDrip.clear();
            for (int k = 0; k < brushArray.length(); k++) {
                Settings brush = new Settings();
                brush.setName(brushArray.optJSONObject(k).optString("n"));
                brush.count = brushArray.optJSONObject(k).optInt("c");
                brush.setLevel(0);
                this.config.effectsDrip.add(brush);
                try {
                    JSONArray locks = brushArray.optJSONObject(k).optJSONArray("l");
                    if (locks != null) {
                        for (int j = 0; j < locks.length(); j++) {
                            String key = this.config.buildFileName(this.config.dripBackgroundDirName, brush.getName(), locks.optInt(j));
                            if (BaseApplication.getLock(key) == 18) {
                                BaseApplication.setLock(key, 19);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The section named by colorBackDirName fills effectsDripBackground.
            JSONArray gradientArray = data.optJSONArray(this.config.colorBackDirName);
            this.config.effectsDripBackground.clear();
            Settings gradient = null;
            for (int k = 0; k < gradientArray.length(); k++) {
                gradient = new Settings();
                gradient.setName(gradientArray.optJSONObject(k).optString("n"));
                gradient.count = gradientArray.optJSONObject(k).optInt("c");
                gradient.setLevel(0);
                this.config.effectsDripBackground.add(gradient);
                try {
                    JSONArray locks = gradientArray.optJSONObject(k).optJSONArray("l");
                    if (locks != null) {
                        for (int j = 0; j < locks.length(); j++) {
                            String key = this.config.buildFileName(this.config.colorBackDirName, gradient.getName(), locks.optInt(j));
                            if (BaseApplication.getLock(key) == 18) {
                                BaseApplication.setLock(key, 19);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached only if no section threw outside its lock blocks, so true means every
            // section was read.
            this.listener.onResult(true);
        } catch (Exception e) {
            e.printStackTrace();
            // By this point, EditorState holds whatever was refreshed before the failure. Lists
            // for later sections keep their old contents, and the list being read when it failed
            // may be cleared or partly refilled.
            this.listener.onResult(false);
        }
    }
}

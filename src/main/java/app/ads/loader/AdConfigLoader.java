package app.ads.loader;

import android.content.Context;

import app.listeners.SplashCallbackListener;
import app.photo.shatter.ads.AdManager;
import app.photo.shatter.data.AppConfig;
import app.photo.shatter.data.UrlUtils;
import app.photo.shatter.model.AdItem;
import app.photo.shatter.model.EffectItem;

import b.d.b.b.h.e.v;
import b.d.b.b.h.e.x;
import b.d.b.b.h.e.xo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Signs in with Firebase when it is built and parses the remote ad and content config into the
 * shared AppConfig singleton. Each section of AppConfig is cleared and then refilled, so calling
 * parseResponse again replaces the earlier data instead of adding to it.
 */
public class AdConfigLoader {
    public LoadCallback listener;
    public AppConfig config = AppConfig.getInstance();

    /**
     * Declares no methods. parseResponse casts the listener to SplashCallbackListener to report
     * its result, so the callback passed in must implement that type.
     */
    public interface LoadCallback {
    }

    /**
     * Both branches produce a Task, so one AuthCompleteListener handles the result whichever path
     * is taken.
     */
    public AdConfigLoader(Context context, LoadCallback loadCallback) {
        this.listener = loadCallback;
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser firebaseUser = firebaseAuth.f;
        Task task;
        // When there is a current user and j0() is true, its j flag is cleared and a completed
        // task is built directly. No request goes through authApi on this path.
        if (firebaseUser != null && firebaseUser.j0()) {
            zzx currentUser = (zzx) firebaseAuth.f;
            currentUser.j = false;
            task = Tasks.forResult(new zzr(currentUser));
        } else {
            x authApi = firebaseAuth.e;
            b.d.d.j_2 firebaseApp = firebaseAuth.a_4;
            b.d.d.t.o resultCallback = new b.d.d.t.o(firebaseAuth);
            String tenantId = firebaseAuth.i;
            // The request carries the tenant id, the app and a result callback, and is dispatched
            // through authApi.
            v request = new xo(tenantId);
            request.f(firebaseApp);
            request.d(resultCallback);
            task = authApi.a(request);
        }
        AuthCompleteListener completeListener = new AuthCompleteListener(this);
        task.addOnCompleteListener(completeListener);
    }

    /**
     * Any exception thrown here is caught below and reported as onResult(false). This includes a
     * missing array or object, which gives a NullPointerException on the first access. Sections
     * are replaced one after another, so a failure partway leaves the earlier sections refreshed,
     * the failing section cleared or partly filled, and the later sections unchanged.
     */
    public final void parseResponse(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONArray ads = root.optJSONArray("ads");
            this.config.bannerAds.clear();
            this.config.interstitialAds.clear();
            this.config.nativeAds.clear();
            String logoBaseUrl = "";
            AdItem adItem;
            // The loop always reaches index 0 first, so logoBaseUrl is set before any entry's logo
            // is read.
            for (int i = 0; i < ads.length(); i++) {
                // Only the first entry supplies the ad ids and the base URL. Those keys are not
                // read from later entries.
                if (i == 0) {
                    this.config.adAb = ads.optJSONObject(i).optString("ab");
                    this.config.adId = ads.optJSONObject(i).optString("id");
                    this.config.adCab = ads.optJSONObject(i).optString("cab");
                    this.config.adCaa = ads.optJSONObject(i).optString("caa");
                    this.config.baseUrl = ads.optJSONObject(i).optString("er");
                    // Runs once, on the first entry, after the ids and baseUrl above are stored.
                    AdManager.getInstance().load(null);
                    String baseUrl = this.config.baseUrl;
                    // Requires "er" to be at least 23 characters long, otherwise substring throws
                    // and the whole parse fails. For example, a 40-character value keeps its first
                    // 23 characters with "app_banner/" appended.
                    logoBaseUrl = baseUrl.substring(0, 23) + "app_banner/";
                }
                // An entry is classified by which key it has, not by that key's value, and the
                // first match wins. An entry with both "ads" and "int" becomes a banner only. An
                // entry with none of the three keys is skipped.
                if (ads.optJSONObject(i).has("ads")) {
                    adItem = new AdItem();
                    adItem.setPackageName(ads.optJSONObject(i).optString("package"));
                    adItem.setLogoUrl(logoBaseUrl + ads.optJSONObject(i).optString("logo"));
                    this.config.bannerAds.add(adItem);
                } else if (ads.optJSONObject(i).has("int")) {
                    adItem = new AdItem();
                    adItem.setPackageName(ads.optJSONObject(i).optString("package"));
                    adItem.setLogoUrl(logoBaseUrl + ads.optJSONObject(i).optString("logo"));
                    this.config.interstitialAds.add(adItem);
                } else if (ads.optJSONObject(i).has("ntv_big")) {
                    adItem = new AdItem();
                    adItem.setPackageName(ads.optJSONObject(i).optString("package"));
                    adItem.setLogoUrl(logoBaseUrl + ads.optJSONObject(i).optString("logo"));
                    this.config.nativeAds.add(adItem);
                }
            }
            JSONObject data = root.optJSONObject("data");
            JSONArray effectArray = data.optJSONArray(this.config.effectCategory);
            this.config.effects.clear();
            EffectItem effect = null;
            int i = 0;
            while (i < effectArray.length()) {
                // Random.nextInt needs a positive bound, so "c" must be at least 1. A missing or
                // zero "c" throws and aborts the whole parse. With c = 5 the index is 1 to 5, and
                // name "fire" could give "preview/fire3.webp".
                int count = effectArray.optJSONObject(i).optInt("c");
                int previewIndex = new Random().nextInt(count) + 1;
                effect = new EffectItem();
                effect.setName(effectArray.optJSONObject(i).optString("n"));
                effect.setPreviewPath("preview/" + effect.getName() + previewIndex + ".webp");
                effect.setCount(count);
                effect.setHeight(effectArray.optJSONObject(i).optInt("h"));
                effect.setStatus(0);
                // The wide flag depends only on whether "w" is present, not on its value.
                if (effectArray.optJSONObject(i).has("w")) {
                    effect.setWide(1);
                } else {
                    effect.setWide(0);
                }
                this.config.effects.add(effect);
                // Lock handling has its own try because the item is already added to the list. A
                // bad lock list only skips the state update and does not fail the parse.
                try {
                    JSONArray locks = effectArray.optJSONObject(i).optJSONArray("l");
                    if (locks != null) {
                        for (int j = 0; j < locks.length(); j++) {
                            String key = this.config.lockKey(this.config.effectCategory, effect.getName(), locks.optInt(j));
                            // Only the state 18 becomes 19. Any other stored state is left as it
                            // is.
                            if (BaseApplication.getItemState(key) == 18) {
                                BaseApplication.setItemState(key, 19);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                i++;
            }
            JSONArray overlayArray = data.optJSONArray(this.config.overlayCategory);
            this.config.overlays.clear();
            for (int k = 0; k < overlayArray.length(); k++) {
                EffectItem overlay = new EffectItem();
                overlay.setName(overlayArray.optJSONObject(k).optString("n"));
                overlay.setCount(overlayArray.optJSONObject(k).optInt("c"));
                overlay.setStatus(0);
                this.config.overlays.add(overlay);
            }
            JSONArray frameArray = data.optJSONArray(this.config.frameCategory);
            this.config.frames.clear();
            for (int k = 0; k < frameArray.length(); k++) {
                EffectItem frame = new EffectItem();
                frame.setName(frameArray.optJSONObject(k).optString("n"));
                frame.setCount(frameArray.optJSONObject(k).optInt("c"));
                frame.setStatus(0);
                this.config.frames.add(frame);
            }
            JSONArray backgroundArray = data.optJSONArray(this.config.backgroundCategory);
            this.config.backgrounds.clear();
            for (int k = 0; k < backgroundArray.length(); k++) {
                EffectItem background = new EffectItem();
                background.setName(backgroundArray.optJSONObject(k).optString("n"));
                background.setCount(backgroundArray.optJSONObject(k).optInt("c"));
                background.setStatus(0);
                this.config.backgrounds.add(background);
                try {
                    JSONArray locks = backgroundArray.optJSONObject(k).optJSONArray("l");
                    if (locks != null) {
                        for (int j = 0; j < locks.length(); j++) {
                            String key = this.config.lockKey(this.config.backgroundCategory, background.getName(), locks.optInt(j));
                            if (BaseApplication.getItemState(key) == 18) {
                                BaseApplication.setItemState(key, 19);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JSONArray textureArray = data.optJSONArray(this.config.textureCategory);
            this.config.textures.clear();
            for (int k = 0; k < textureArray.length(); k++) {
                EffectItem texture = new EffectItem();
                texture.setName(textureArray.optJSONObject(k).optString("n"));
                texture.setCount(textureArray.optJSONObject(k).optInt("c"));
                texture.setStatus(0);
                this.config.textures.add(texture);
                try {
                    JSONArray locks = textureArray.optJSONObject(k).optJSONArray("l");
                    if (locks != null) {
                        for (int j = 0; j < locks.length(); j++) {
                            String key = this.config.lockKey(this.config.textureCategory, texture.getName(), locks.optInt(j));
                            if (BaseApplication.getItemState(key) == 18) {
                                BaseApplication.setItemState(key, 19);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Mask is a single object, not an array. The previous mask is replaced even if its
            // fields are missing.
            JSONObject maskObject = data.optJSONObject(this.config.maskCategory);
            EffectItem mask = new EffectItem();
            this.config.mask = mask;
            mask.setName(maskObject.optString("n"));
            this.config.mask.setCount(maskObject.optInt("c"));
            JSONArray stickerArray = data.optJSONArray(this.config.stickerCategory);
            this.config.stickers.clear();
            for (int k = 0; k < stickerArray.length(); k++) {
                EffectItem sticker = new EffectItem();
                sticker.setName(stickerArray.optJSONObject(k).optString("n"));
                sticker.setCount(stickerArray.optJSONObject(k).optInt("c"));
                sticker.setStatus(0);
                this.config.stickers.add(sticker);
                try {
                    JSONArray locks = stickerArray.optJSONObject(k).optJSONArray("l");
                    if (locks != null) {
                        for (int j = 0; j < locks.length(); j++) {
                            String key = this.config.lockKey(this.config.stickerCategory, sticker.getName(), locks.optInt(j));
                            if (BaseApplication.getItemState(key) == 18) {
                                BaseApplication.setItemState(key, 19);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JSONArray filterArray = data.optJSONArray(this.config.filterCategory);
            this.config.filters.clear();
            for (int k = 0; k < filterArray.length(); k++) {
                EffectItem filter = new EffectItem();
                filter.setName(filterArray.optJSONObject(k).optString("n"));
                filter.setCount(filterArray.optJSONObject(k).optInt("c"));
                filter.setStatus(0);
                this.config.filters.add(filter);
                try {
                    JSONArray locks = filterArray.optJSONObject(k).optJSONArray("l");
                    if (locks != null) {
                        for (int j = 0; j < locks.length(); j++) {
                            String key = this.config.lockKey(this.config.filterCategory, filter.getName(), locks.optInt(j));
                            if (BaseApplication.getItemState(key) == 18) {
                                BaseApplication.setItemState(key, 19);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JSONArray templateArray = data.optJSONArray(this.config.templateCategory);
            this.config.templates.clear();
            for (int k = 0; k < templateArray.length(); k++) {
                int count = templateArray.optJSONObject(k).optInt("c");
                // Same rule as for effects: "c" must be at least 1. The preview path here has no
                // "preview/" prefix.
                int previewIndex = new Random().nextInt(count) + 1;
                EffectItem template = new EffectItem();
                template.setName(templateArray.optJSONObject(k).optString("n"));
                template.setPreviewPath(template.getName() + previewIndex + ".webp");
                template.setCount(count);
                template.setStatus(0);
                this.config.templates.add(template);
                try {
                    JSONArray locks = templateArray.optJSONObject(k).optJSONArray("l");
                    if (locks != null) {
                        for (int j = 0; j < locks.length(); j++) {
                            String key = this.config.lockKey(this.config.templateCategory, template.getName(), locks.optInt(j));
                            if (BaseApplication.getItemState(key) == 18) {
                                BaseApplication.setItemState(key, 19);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JSONArray fontArray = data.optJSONArray(this.config.fontCategory);
            this.config.fonts.clear();
            for (int k = 0; k < fontArray.length(); k++) {
                EffectItem font = new EffectItem();
                font.setName(fontArray.optJSONObject(k).optString("n"));
                font.setCount(fontArray.optJSONObject(k).optInt("c"));
                font.setStatus(0);
                this.config.fonts.add(font);
            }
            JSONObject shapeObject = data.optJSONObject(this.config.shapeCategory);
            // Shape entries are read as ints. A non-numeric entry becomes 0, giving "0.png".
            JSONArray shapeArray = shapeObject.optJSONArray("a");
            this.config.shapeImages.clear();
            for (int k = 0; k < shapeArray.length(); k++) {
                ArrayList shapeImages = this.config.shapeImages;
                AppConfig appConfig = this.config;
                shapeImages.add(UrlUtils.getFolderUrl(appConfig.baseUrl, appConfig.shapeCategory) + shapeArray.optInt(k) + ".png");
            }
            try {
                JSONArray locks = shapeObject.optJSONArray("l");
                if (locks != null) {
                    for (int j = 0; j < locks.length(); j++) {
                        // Shape, pattern and light locks apply to the whole category, so the name
                        // part of the key is empty.
                        String key = this.config.lockKey(this.config.shapeCategory, "", locks.optInt(j));
                        if (BaseApplication.getItemState(key) == 18) {
                            BaseApplication.setItemState(key, 19);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject patternObject = data.optJSONObject(this.config.patternCategory);
            EffectItem pattern = new EffectItem();
            this.config.pattern = pattern;
            pattern.setName(patternObject.optString("n"));
            this.config.pattern.setCount(patternObject.optInt("c"));
            JSONArray patternArray = patternObject.optJSONArray("a");
            this.config.patternImages.clear();
            // "None" is always at index 0, so the real pattern URLs start at index 1.
            this.config.patternImages.add("None");
            for (int k = 0; k < patternArray.length(); k++) {
                ArrayList patternImages = this.config.patternImages;
                AppConfig appConfig = this.config;
                // The URL uses patternFolder, while the lock key below uses patternCategory.
                patternImages.add(UrlUtils.getFolderUrl(appConfig.baseUrl, appConfig.patternFolder) + patternArray.optString(k) + ".jpg");
            }
            try {
                JSONArray locks = patternObject.optJSONArray("l");
                if (locks != null) {
                    for (int j = 0; j < locks.length(); j++) {
                        String key = this.config.lockKey(this.config.patternCategory, "", locks.optInt(j));
                        if (BaseApplication.getItemState(key) == 18) {
                            BaseApplication.setItemState(key, 19);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject lightObject = data.optJSONObject(this.config.lightCategory);
            EffectItem light = new EffectItem();
            this.config.light = light;
            light.setName(lightObject.optString("n"));
            this.config.light.setCount(lightObject.optInt("c"));
            try {
                JSONArray locks = lightObject.optJSONArray("l");
                if (locks != null) {
                    for (int j = 0; j < locks.length(); j++) {
                        String key = this.config.lockKey(this.config.lightCategory, "", locks.optInt(j));
                        if (BaseApplication.getItemState(key) == 18) {
                            BaseApplication.setItemState(key, 19);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONArray brushArray = data.optJSONArray(this.config.brushCategory);
            this.config.brushes.clear();
            for (int k = 0; k < brushArray.length(); k++) {
                EffectItem brush = new EffectItem();
                brush.setName(brushArray.optJSONObject(k).optString("n"));
                brush.setCount(brushArray.optJSONObject(k).optInt("c"));
                brush.setStatus(0);
                this.config.brushes.add(brush);
                try {
                    JSONArray locks = brushArray.optJSONObject(k).optJSONArray("l");
                    if (locks != null) {
                        for (int j = 0; j < locks.length(); j++) {
                            String key = this.config.lockKey(this.config.brushCategory, brush.getName(), locks.optInt(j));
                            if (BaseApplication.getItemState(key) == 18) {
                                BaseApplication.setItemState(key, 19);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JSONArray gradientArray = data.optJSONArray(this.config.gradientCategory);
            this.config.gradients.clear();
            EffectItem gradient = null;
            for (int k = 0; k < gradientArray.length(); k++) {
                gradient = new EffectItem();
                gradient.setName(gradientArray.optJSONObject(k).optString("n"));
                gradient.setCount(gradientArray.optJSONObject(k).optInt("c"));
                gradient.setStatus(0);
                this.config.gradients.add(gradient);
                try {
                    JSONArray locks = gradientArray.optJSONObject(k).optJSONArray("l");
                    if (locks != null) {
                        for (int j = 0; j < locks.length(); j++) {
                            String key = this.config.lockKey(this.config.gradientCategory, gradient.getName(), locks.optInt(j));
                            if (BaseApplication.getItemState(key) == 18) {
                                BaseApplication.setItemState(key, 19);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ((SplashCallbackListener) this.listener).onResult(true);
        } catch (Exception e) {
            e.printStackTrace();
            ((SplashCallbackListener) this.listener).onResult(false);
        }
    }
}

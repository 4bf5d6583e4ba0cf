/*
 * Holds app-wide mutable state in one shared instance. That includes ad ids and switches filled
 * from remote config, lists of effect models and photos, editor selections, and names of cache
 * subfolders. Helpers build save and cache paths, form and clean file names, and open web or store
 * links. Fields are public with no locking, so every screen reads and writes them directly.
 * getInstance creates the instance on its first call.
 */
package app.remote;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;

import com.google.android.gms.ads.AdSize;

import app.model.Labels;
import app.model.Settings;

import java.io.File;
import java.util.ArrayList;

public class EditorState {
    /**
     * Public and writable, so code may replace or clear the shared instance; getInstance makes a
     * new one whenever it finds null.
     */
    public static EditorState instance;

    public int width = 720;
    public int height = 1280;

    public EditorState() {

    }

    /**
     * Lazily creates the instance on the first call, then returns that same object until instance
     * is reassigned.
     */
    public static EditorState getInstance() {
        if (instance == null) {
            instance = new EditorState();
        }

        return instance;
    }

    public boolean showIntro = true;
    public boolean forceUpdate = false;
    public boolean isLocal = true;
    public boolean isOnline = true;
    public boolean premium = false;
    public boolean showPromo = true;
    /** Creative turns its save button on its side when set; nothing sets it yet. */
    public boolean altNextButton = false;
    /**
     * Placed in front of the timestamp in file names made by getSavePath.
     */
    public String filePrefix = "";
    /**
     * ConfigCompleteListener overwrites these from the remote "ads" JSON; until a successful parse
     * they keep the values here.
     */
    public String bannerId = "";
    public String interstitialId = "";
    public String nativeId = "";
    public String videoId = "";
    public String openId = "";
    public String bannerXId = "0";
    public String interstitialXId = "0";
    public String nativeXId = "0";
    public String videoXId = "0";
    public String openXId = "0";
    public String defaultAdId = "YOUR_GAME_ID";
    public String videoType = "video";
    public String rewardedType = "rewardedVideo";

    public AdSize adView;
    public boolean rewardEnabled = true;

    public boolean debugMode = false;
    /**
     * Null until ConfigCompleteListener reads k1 to k3, unlike the ad ids, which start with
     * values.
     */
    public String key1;
    public String key2;
    public String key3;

    /**
     * Each count is its own field; adding to or removing from the list beside it does not change
     * the count.
     */
    public ArrayList<Labels> recentPhotos = new ArrayList<>();
    public int recentPhotosCount = 0;

    public ArrayList<Labels> favoritePhotos = new ArrayList<>();
    public int favoritePhotosCount = 0;

    public ArrayList<Labels> savedPhotos = new ArrayList<>();
    public int savedPhotosCount = 0;
    public String lastSavedPath = "";

    public int previewSize = 540;

    // Name of the folder saved photos saved inside
    public String appFolderName = "Photo Fab";

    public String tempPath = "";
    public String tempName = "";
    public Typeface typeface = Typeface.SERIF;
    public Bitmap overlayBitmap;

    public Bitmap frameBitmap;

    /**
     * Fixed at three entries, all 0 until written.
     */
    public int[] rgb = new int[3];
    public int tabIndex;
    public int selectedIndex;
    /** The screen code: which editor a picked photo goes to (written by the start menu). */
    public int mainIndex;

    // Deep link to a category or an effect; "" means none.
    public String targetCategory = "";
    public String targetEffect = "";
    /**
     * Null until assigned, unlike the other target fields, which start as empty strings.
     */
    public int[] targetValues;
    public boolean appStarted = false;
    public String pendingPreview = "";

    // models
    public ArrayList<Settings> effectsMain = new ArrayList<>();
    public ArrayList<Settings> effectsLight = new ArrayList<>();
    public ArrayList<Settings> effectsOverlay = new ArrayList<>();
    public ArrayList<Settings> effectsNeon = new ArrayList<>();
    public ArrayList<Settings> effectsBackground = new ArrayList<>();
    /**
     * Starts as an empty Settings rather than null, so readers can use it before anything is
     * picked; currentEffect and currentSticker do the same.
     */
    public Settings selectedEffect = new Settings();
    public ArrayList<Settings> effectsDrip = new ArrayList<>();
    public ArrayList<Settings> effectsDripBackground = new ArrayList<>();
    public ArrayList<String> fontNames = new ArrayList<>();
    public ArrayList<Settings> effectsColorBack = new ArrayList<>();
    public ArrayList<Settings> effectsDeep = new ArrayList<>();
    public Settings currentEffect = new Settings();
    public ArrayList<String> stickerNames = new ArrayList<>();
    public Settings currentSticker = new Settings();
    public ArrayList<Settings> effectsSticker = new ArrayList<>();
    public ArrayList<Settings> effectsFilter = new ArrayList<>();

    public String photoName = "";
    public String colorName = "";
    public String frameName = "";
    public String shapeName = "";
    public String styleName = "";

    /**
     * Service addresses from the first "ads" entry of the content config (AdConfigLoader): the art
     * service's application id and base URL, the generation site and its API endpoint.
     */
    public String apiUrl = "";
    public String imageBaseUrl = "";
    public String siteUrl = "";
    public String apiEndpoint = "";

    // folders
    public String mainDirName = "main";
    public String lightFxDirName = "lightFx";
    public String overlayDirName = "overlay";
    public String neonDirName = "neon";
    public String backgroundDirName = "background";
    public String dripDirName = "drip";
    public String dripBackgroundDirName = "dripBackground";
    public String colorBackDirName = "colBack";
    public String deepDirName = "deep";
    public String frameDirName = "frame";
    public String stickerDirName = "sticker";
    public String filterDirName = "filter";
    public String creativeDirName = "creative";
    public String picasDirName = "picas";
    public String squareDirName = "square";
    public String blendDirName = "blend";
    public String changeDirName = "change";


    /**
     * Only builds the File object; unlike the get...Dir methods, it does not create the folder.
     */
    public final File getCacheSubdir(Context ctx, String subdir) {
        return new File(ctx.getCacheDir(), subdir);
    }

    /**
     * The folder named appFolderName sits under the shared Pictures directory and is created if
     * missing; the path is returned whether or not mkdirs succeeded. With dirOnly false, the name
     * is filePrefix plus whole seconds plus .png; with an empty prefix at 1234567 ms that gives
     * 1234.png.
     */
    public String getSavePath(boolean dirOnly) {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appFolderName);

        if (!directory.exists()) {
            //noinspection ResultOfMethodCallIgnored
            directory.mkdirs();
        }
        return (dirOnly) ? directory.getAbsolutePath() : (directory.getAbsolutePath() + File.separator + filePrefix + (System.currentTimeMillis() / 1000) + ".png");
    }

    /**
     * Creates the folder on first use and returns its absolute path; the deep, creative and filter
     * getters follow the same steps with their own names.
     */
    public String getMainDir(Context ctx) {
        File file = getCacheSubdir(ctx, mainDirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public String getDeepDir(Context ctx) {
        File file = getCacheSubdir(ctx, deepDirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public String getCreativeDir(Context ctx) {
        File file = getCacheSubdir(ctx, creativeDirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public String getFilterDir(Context ctx) {

        File file = getCacheSubdir(ctx, filterDirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * An empty name drops its segment: ("neon", "", 3) gives neon_3, ("neon", "blue", 3) gives
     * neon_blue_3. A null name throws NullPointerException at equals.
     */
    public String buildFileName(String group, String name, int index) {
        return name.equals("") ? (group + "_" + index) : (group + "_" + name + "_" + index);
    }

    public String stripExtension(String path) {
        // Keeps the text after the last slash, or the whole string if there is none. Each of the
        // four extensions is then removed wherever it occurs, not only at the end, so
        // "a/my.zip.png" gives my.
        return path.substring(path.lastIndexOf("/") + 1).replace(".zip", "").replace(".jpg", "").replace(".png", "").replace(".webp", "");
    }

    public String splitCamelCase(String str) {
        // Digit runs are removed first, then a space is put before each capital that follows
        // another character: "NeonGlow2" gives "Neon Glow".
        return str.replaceAll("\\d+", "").replaceAll("(.)([A-Z])", "$1 $2");
    }

    /**
     * Text starting with http opens as a web link. Anything else is taken as a package name and
     * opened through the market: scheme, falling back to the Play Store web page when that start
     * throws. Errors on the last attempt are only printed.
     */
    public void openLink(Context ctx, String app) {
        if (app.startsWith("http")) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(app));
                // FLAG_ACTIVITY_NEW_TASK lets the link be opened from a Context that is not an
                // Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(i);
            } catch (Exception e1) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}

package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.io.File;

import app.remote.EditorState;

import com.selnedex.photoeffectshattering.base.BaseApplication;

/**
 * The shared one-line helpers of the screens: string building for asset paths and labels, int
 * bundles and binding inflation. Several names stand for one helper because the callers use them.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    /** The start menu's buttons: logs the button's screen name, then opens its screen. */
    public static void launch(String screen, Activity activity, Class<?> target) {
        // Logged before opening, so the event is recorded even if the screen fails to start.
        BaseApplication.logScreenEvent(screen);
        activity.startActivity(new Intent(activity, target));
    }

    // ---- StringBuilder starters ----

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder A(String s) {
        return newBuilder(s);
    }

    public static StringBuilder concatBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder startPath(String a, String b) {
        return concatBuilder(a, b);
    }

    /** Appends the string resource id and then s. */
    public static void K(Context ctx, int id, StringBuilder sb, String s) {
        // ctx.getString throws Resources.NotFoundException when id is not a string resource.
        sb.append(ctx.getString(id));
        sb.append(s);
    }

    public static String buildUrl(StringBuilder sb, String a, String b) {
        // Appends to sb itself, so the caller's builder keeps the text after the call.
        return sb.append(a).append(b).toString();
    }

    // ---- numbered names: <name><index><ext> ----

    /** Appends name, the index advanced by step, and ext; returns the advanced index. */
    public static int appendNextIndex(StringBuilder sb, String name, int index, int step, String ext) {
        // The index is advanced before it is written: name "img", index 0, step 1 and ext ".png"
        // give "img1.png" and return 1.
        sb.append(name);
        index += step;
        sb.append(index).append(ext);
        return index;
    }

    public static int appendNumbered(StringBuilder sb, String name, int index, int step, String ext) {
        return appendNextIndex(sb, name, index, step, ext);
    }

    public static int appendIndex(StringBuilder sb, String name, int index, int step, String ext) {
        return appendNextIndex(sb, name, index, step, ext);
    }

    /** Appends name, index and ext and returns the whole text. */
    public static String appendIndexed(StringBuilder sb, String name, int index, String ext) {
        // Writes the index as given, unlike appendNextIndex.
        return sb.append(name).append(index).append(ext).toString();
    }

    public static String appendNumberedString(StringBuilder sb, String name, int index, String ext) {
        return appendIndexed(sb, name, index, ext);
    }

    public static String buildName(StringBuilder sb, String name, int index, String ext) {
        return appendIndexed(sb, name, index, ext);
    }

    public static String finishPath(StringBuilder sb, String name, int index, String ext) {
        return appendIndexed(sb, name, index, ext);
    }

    public static String appendAll(StringBuilder sb, String name, String index, String ext) {
        return sb.append(name).append(index).append(ext).toString();
    }

    // ---- local files: <dir>/<name of the url without extension> ----

    /** Appends the url's file name without its extension to the folder in sb. */
    public static String buildLocalPath(EditorState state, String url, StringBuilder sb) {
        // sb must already end with the folder and its separator; nothing is added between them.
        return sb.append(state.stripExtension(url)).toString();
    }

    public static String buildFilePath(EditorState state, String url, StringBuilder sb) {
        return buildLocalPath(state, url, sb);
    }

    public static String buildPath(EditorState state, String url, StringBuilder sb) {
        return buildLocalPath(state, url, sb);
    }

    public static String joinPath(EditorState state, String url, StringBuilder sb) {
        return buildLocalPath(state, url, sb);
    }

    public static String buildExtractPath(EditorState state, String url, StringBuilder sb) {
        return buildLocalPath(state, url, sb);
    }

    // ---- files ----

    public static boolean fileExists(String path) {
        // True for folders as well as files.
        return new File(path).exists();
    }

    public static String toFolderPath(String path, String separator) {
        // Plain concatenation: a path already ending in separator gets it twice.
        return path + separator;
    }

    // ---- sizes and bundles ----

    /** value * scale / base + extra, in integer arithmetic. */
    public static int scaleAndAdd(int value, int scale, int base, int extra) {
        // Multiplies before dividing so integer results keep their precision. Example: 1080 * 3 /
        // 4 + 10 = 820. A large value * scale can overflow int, and base 0 throws
        // ArithmeticException.
        return value * scale / base + extra;
    }

    public static Bundle bundleOf(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public static Bundle bundleWithInt(String key, int value) {
        return bundleOf(key, value);
    }

    public static Bundle createIntBundle(String key, int value) {
        return bundleOf(key, value);
    }

    // ---- binding inflation ----

    /** Inflates layoutId into parent with the inflater of view's context. */
    public static <T extends ViewDataBinding> T inflate(ViewGroup view, int layoutId, ViewGroup parent, boolean attach) {
        // view only supplies the context; the binding is inflated into parent.
        return DataBindingUtil.inflate(LayoutInflater.from(view.getContext()), layoutId, parent, attach);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        // T is unchecked: a layout of another binding class fails only at the caller's assignment.
        return DataBindingUtil.inflate(inflater, layoutId, parent, attach);
    }

    public static <T extends ViewDataBinding> T inflateBinding(ViewGroup view, int layoutId, ViewGroup parent, boolean attach) {
        return inflate(view, layoutId, parent, attach);
    }

    public static <T extends ViewDataBinding> T X(ViewGroup view, int layoutId, ViewGroup parent, boolean attach) {
        return inflate(view, layoutId, parent, attach);
    }
}

package com.selnedex.photoeffectshattering.filterui.loader;

import android.content.Context;
import android.os.AsyncTask;

import app.remote.EditorState;
import app.remote.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Starts at once: fetches each named filter texture that is not yet in the filter folder from
 * the content server's filter folder, then tells the listener on the UI thread whether all of
 * them are there (also at once for an empty list). A file is written under a temporary name and
 * renamed when complete, so a broken download never counts as present.
 */
public class FileDownloader extends AsyncTask<Object, Object, Boolean> {
    public final String[] files;
    public final String dir;
    public final Listener listener;

    public FileDownloader(Context context, String[] files, Listener listener) {
        this.files = files;
        this.dir = EditorState.getInstance().getFilterDir(context);
        this.listener = listener;
        // The constructor executes the task, so each instance runs once and must not be executed
        // again.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public Boolean doInBackground(Object... values) {
        EditorState state = EditorState.getInstance();
        // base + name is plain concatenation, so base must end with a separator.
        String base = PathUtil.combinePath(state.frameName, state.filterDirName);
        try {
            for (String name : files) {
                File file = new File(dir, name);
                // Present files are skipped, so a rerun fetches only what is missing.
                if (file.exists()) {
                    continue;
                }
                // A leftover .part from a broken run is overwritten.
                File part = new File(dir, name + ".part");
                try (InputStream in = new URL(base + name).openStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // Only a complete stream is renamed; a failed rename stops the loop and reports
                // false.
                if (!part.renameTo(file)) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onPostExecute(Boolean complete) {
        // Runs on the UI thread.
        listener.onFilesDownloaded(complete);
    }

    public interface Listener {
        void onFilesDownloaded(boolean complete);
    }
}

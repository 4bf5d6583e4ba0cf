/*
 * Streams the resource at url into the file at path on a pool thread. It reports whole percentages
 * as bytes arrive, then one completed call with 100 when the task ends. The constructor starts the
 * task at once; ctx is accepted but not kept.
 */
package app.ads.loader;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloader extends AsyncTask {
  public String url, path;
  public FileDownloader.ProgressListener listener;

  public FileDownloader(Context ctx, String url, String path, FileDownloader.ProgressListener listener) {
    this.url = url;
    this.path = path;
    this.listener = listener;

    // run asyncTask
    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
  }

  @Override
  public Object doInBackground(Object[] arr) {
    // Stays -1 until the output file is opened and the copy begins, so the catch block deletes
    // only a file this task created.
    long total = -1;

    try {
      URL url = new URL(this.url);
      URLConnection conexion = url.openConnection();
      conexion.connect();
      // this will be useful so that you can show a tipical 0-100% progress bar
      int lenghtOfFile = conexion.getContentLength();

      // download the file
      InputStream input = new BufferedInputStream(url.openStream());
      OutputStream output = new FileOutputStream(new File(path));

      byte data[] = new byte[1024];
      total = 0;
      int len;

      while ((len = input.read(data)) != -1) {
        total += len;
        output.write(data, 0, len);
        // publishing the progress....
        publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFile)});
      }

      output.flush();
      output.close();
      input.close();

    } catch (Exception e) {
      e.printStackTrace();
      // A copy that broke off leaves no partial file to be taken for the whole download.
      if (total >= 0) {
        new File(path).delete();
      }
    }

    return null;
  }

  @Override
  public void onPostExecute(Object o) {
    super.onPostExecute((String) o);
    // Called once doInBackground returns. Passing path lets one listener tell several downloads
    // apart.
    listener.onProgress(true, 100, path);
  }

  @Override
  public void onProgressUpdate(Object[] values) {
    int progress = Integer.parseInt(((String[]) values)[0]);
    // Progress calls always pass completed as false; only onPostExecute passes true.
    listener.onProgress(false, progress, path);
  }

  public interface ProgressListener {
    void onProgress(boolean completed, int progress, String path);
  }
}

/*
 * Downloads a zip archive from url into folder on a pool thread, unpacks it there, deletes the
 * archive and reports progress and the outcome to the listener. The constructor starts the task at
 * once, so it sets every field before calling executeOnExecutor. doInBackground copies the stream
 * while publishing whole percentages, then calls unzip on the saved file. onProgressUpdate turns
 * each published string back into an int. onPostExecute reads the unpacked flag set on the
 * background thread.
 */
package app.ads.loader;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ArchiveDownloader extends AsyncTask {
  public String url, folder;
  public ArchiveDownloader.ArchiveProgressListener listener;
  public Context context;
  // True once the archive's own folder (its name without ".zip") stands unpacked in folder.
  public boolean unpacked;

  public ArchiveDownloader(Context ctx, String url, String folder, ArchiveDownloader.ArchiveProgressListener listener) {
    this.context = ctx;
    this.url = url;
    this.folder = folder;
    this.listener = listener;

    // run asyncTask
    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
  }

  // Create folder if it doesn't exist
  public final void ensureDir(String folder, String name) {
    File mFilesFolder = new File(folder + name);
    if (!mFilesFolder.isDirectory()) {
      mFilesFolder.mkdirs();
    }
  }

  /**
   * targetFolder must end with a separator because entry names are appended to it directly. Any
   * exception stops the whole unpacking, and files written before it stay in place.
   */
  public void unzip(InputStream source, String targetFolder) {
    ensureDir(targetFolder, "");

    byte[] data = new byte[1024];

    try {

      ZipInputStream zis = new ZipInputStream(source);
      // The trailing separator keeps a sibling such as "/data/out2" from passing the prefix test
      // for "/data/out".
      String canonicalTarget = new File(targetFolder).getCanonicalPath() + File.separator;
      ZipEntry ze;
      int count;

      while ((ze = zis.getNextEntry()) != null) {

        // Skip entries that would be written outside the target folder
        if (!new File(targetFolder + ze.getName()).getCanonicalPath().startsWith(canonicalTarget)) {
          continue;
        }

        if (ze.isDirectory()) {
          ensureDir(targetFolder, ze.getName());
          continue;
        }

        // Existing files are kept, so unpacking the same archive again only adds entries that are
        // missing.
        if (new File(targetFolder + ze.getName()).exists()) {
          // File exists. Skip
          continue;
        }

        // Some archives omit directory entries, so the parent folders are made here.
        new File(targetFolder + ze.getName()).getParentFile().mkdirs();
        FileOutputStream fout = new FileOutputStream(targetFolder + ze.getName());

        while ((count = zis.read(data)) != -1) {
          fout.write(data, 0, count);
        }

        zis.closeEntry();
        fout.close();

      }

      zis.close();


    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public Object doInBackground(Object[] arr) {

    // Any exception skips everything left in this block, so unpacked stays false and the listener
    // gets -1.
    try {

      String archiveName = url.substring(url.lastIndexOf('/') + 1);
      String filePath = folder + File.separator + archiveName;
      File downloadFile = new File(filePath);

      URL url = new URL(this.url);
      URLConnection conexion = url.openConnection();
      conexion.connect();
      // this will be useful so that you can show a tipical 0-100% progress bar
      int lenghtOfFile = conexion.getContentLength();

      // download the file
      InputStream input = new BufferedInputStream(url.openStream());
      OutputStream output = new FileOutputStream(downloadFile);

      byte data[] = new byte[1024];
      long total = 0;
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


      String targetFolder = folder + File.separator; // Ensure ends with slash

      try {
        if (targetFolder == null || targetFolder.length() == 0) {
          targetFolder = context.getFilesDir().getAbsolutePath();
        }

        unzip(new FileInputStream(filePath), targetFolder);
      } catch (IOException e) {
        e.printStackTrace();
      }


      try {

        if (downloadFile.exists()) {
          downloadFile.delete();
        }

      } catch (Exception e) {
        e.printStackTrace();
      }

      // Example: "stars.zip" checks for folder/stars; a name that does not end in ".zip" is
      // checked unchanged.
      unpacked = new File(folder, archiveName.replaceFirst("\\.zip$", "")).isDirectory();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  @Override
  public void onPostExecute(Object o) {
    super.onPostExecute((String) o);
    // A failed download or unpack is reported as progress -1, so the caller does not retry it.
    listener.onProgress(unpacked, unpacked ? 100 : -1);
  }

  @Override
  public void onProgressUpdate(Object[] values) {
    // Each value is the one-element String array passed to publishProgress.
    int progress = Integer.parseInt(((String[]) values)[0]);
    listener.onProgress(false, progress);
  }

  public interface ArchiveProgressListener {
    void onProgress(boolean completed, int progress);
  }
}

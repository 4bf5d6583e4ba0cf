/*
 * Writes a bitmap as a PNG to path on a pool thread. Back on the main thread, a failed write is
 * removed and a retry message is shown. A successful write is indexed by the media scanner, and
 * the result screen opens with its path. The task starts from its constructor, and onPostExecute
 * needs listener to be an app.ui.SaveListener whose activity has a presenter to dismiss.
 */
package app.ads.loader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.ResultActivity;
import com.selnedex.photoeffectshattering.remove.RemoveActivity;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapSaver extends AsyncTask {

  public static final int DEFAULT_VALUE;

  public Context context;
  public Bitmap bitmap;
  public String path;
  public SaveListener listener;

  static {
    DEFAULT_VALUE = 0;
  }

  public BitmapSaver(Context ctx, Bitmap bmp, String path, SaveListener listener) {
    this.context = ctx;
    this.bitmap = bmp;
    this.path = path;
    this.listener = listener;

    // run asyncTask
    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
  }

  @Override
  public Object doInBackground(Object[] values) {

    try {

      // Any failure is only logged; onPostExecute then gets null and keeps the screen.
      FileOutputStream out = new FileOutputStream(path);
      // PNG is lossless, so the quality value of 100 does not change the output.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      out.flush();
      out.close();
      return path;

    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  @Override
  public void onPostExecute(Object o) {
    super.onPostExecute((String) o);
    if (o == null) {
      // Nothing whole was written: a partial file is removed and the screen stays open.
      new File(path).delete();
      RemoveActivity failed = ((app.ui.SaveListener) listener).activity;
      failed.presenter.dismiss();
      Toast.makeText(failed, failed.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
      return;
    }
    try {
      // Both the broadcast and the scanFile call are made. A failure in either is only logged, and
      // the result screen still opens.
      Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      intent.setData(Uri.fromFile(new File(path)));
      context.sendBroadcast(intent);
      MediaScannerConnection.scanFile(context, new String[]{path}, null, MediaScanListener.instance);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Open the result screen with the saved image
    RemoveActivity activity = ((app.ui.SaveListener) listener).activity;
    // The listener must be app.ui.SaveListener, or this cast throws.
    activity.presenter.dismiss();
    Intent intent = new Intent(activity, ResultActivity.class);
    // The saved image's location is passed under the "path" key.
    intent.putExtra("path", path);
    activity.startActivity(intent);
  }

  /**
   * Declares no methods; it only types the listener that callers pass in.
   */
  public interface SaveListener {
  }
}

/*
 * Saves either a given bitmap or a snapshot of the container view as a PNG at path. It adds a
 * corner watermark when EditorState has rewardEnabled set, has the media scanner index the file,
 * and passes the path, or null on failure, to the callback. The snapshot is drawn in onPreExecute
 * on the main thread, where view drawing belongs; doInBackground only stamps and encodes. The
 * constructor starts the task, so the container should already be laid out.
 */
package app.ads.loader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.selnedex.photoeffectshattering.R;

import app.remote.EditorState;

import java.io.File;
import java.io.FileOutputStream;

public class ImageSaver extends AsyncTask {

  public static final int DEFAULT_VALUE;

  public Context context;
  public FrameLayout container;
  public Bitmap bitmap;
  public String path;
  public SaveCallback listener;

  private Bitmap capturedBitmap;

  static {
    DEFAULT_VALUE = 0;
  }

  public ImageSaver(Context ctx, FrameLayout container, Bitmap bmp, String path, SaveCallback listener) {
    this.context = ctx;
    this.container = container;
    this.bitmap = bmp;
    this.path = path;
    this.listener = listener;

    // run asyncTask
    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
  }

  /**
   * Draws onto canvas, which wraps bmp, so the bitmap itself changes. The watermark is a quarter
   * of the width with its aspect kept: a 1080-wide image and a 400x100 watermark give 270x67.
   */
  public final void drawWatermark(Canvas canvas, Bitmap bmp) {
    Bitmap watermark = BitmapFactory.decodeResource(context.getResources(), R.drawable.watermark);
    int newWidth = bmp.getWidth() / 4;
    int newHeight = newWidth * watermark.getHeight() / watermark.getWidth();
    watermark = Bitmap.createScaledBitmap(watermark, newWidth, newHeight, true);
    // Margins are scaled from a 720x1280 reference screen: a width of 1080 gives 15 pixels.
    int padding = EditorState.getInstance().width * 10 / 720;
    int paddingY = EditorState.getInstance().height * 10 / 1280;
    // Places the watermark in the bottom-right corner, inside those margins.
    int x = bmp.getWidth() - watermark.getWidth() - padding;
    int y = bmp.getHeight() - watermark.getHeight() - paddingY;
    canvas.drawBitmap(watermark, x, y, null);
  }

  @Override
  public void onPreExecute() {
    if (bitmap == null) {
      try {
        // A container with zero width or height makes createBitmap throw. capturedBitmap then
        // stays null, new Canvas fails in doInBackground, and the result is null.
        capturedBitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(capturedBitmap));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public Object doInBackground(Object[] values) {

    try {

      if (bitmap == null) {

        final Bitmap viewedBitmap = capturedBitmap;
        final Canvas canvas = new Canvas(viewedBitmap);

        if (EditorState.getInstance().rewardEnabled) {
          drawWatermark(canvas, viewedBitmap);
        }

        FileOutputStream out = new FileOutputStream(path);
        viewedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

        out.flush();
        out.close();

      } else {

        // The given bitmap is stamped in place. An immutable bitmap makes new Canvas throw, which
        // ends in a null result.
        if (EditorState.getInstance().rewardEnabled) {
          Canvas canvas = new Canvas(bitmap);
          drawWatermark(canvas, bitmap);
        }

        FileOutputStream out = new FileOutputStream(path);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

        out.flush();
        out.close();
      }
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
      // Nothing whole was written: a partial file is removed and the caller gets a null path.
      new File(path).delete();
      Toast.makeText(context, context.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
      listener.onSaved(null);
      return;
    }
    try {
      // A scan failure is only logged; the callback still gets the path.
      Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      intent.setData(Uri.fromFile(new File(path)));
      context.sendBroadcast(intent);
      MediaScannerConnection.scanFile(context, new String[]{path}, null, MediaScanListener.instance);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Runs on the main thread with the same path the file was written to.
    listener.onSaved(path);
  }

  /** path is null when the file could not be written. */
  public interface SaveCallback {
    void onSaved(String path);
  }
}

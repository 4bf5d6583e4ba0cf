package app.ads.loader;

import android.content.Context;
import android.widget.ImageView;

import app.remote.AppRequestBuilder;
import app.remote.AppRequestManager;
import b.c.a.c_2;

public class ImageLoader {
  public static ImageLoader instance;

  /**
   * Creates the shared instance on the first call; later calls return that same object.
   */
  public static ImageLoader getInstance() {
    if (instance == null) {
      instance = new ImageLoader();
    }
    return instance;
  }

  public void load(Context ctx, String imageUrl, ImageView imgV) {
    ((AppRequestBuilder) ((AppRequestManager) c_2.d(ctx)).asDrawable().L(imageUrl)).H(imgV);
  }
}

/*
 * Lazily creates one shared ImageLoader, whose load method puts an image from a URL or path into
 * an ImageView through Glide, tied to the given context.
 */
package app.ads.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
  public static ImageLoader instance;

  public static ImageLoader getInstance() {
    if (instance == null) {
      instance = new ImageLoader();
    }
    return instance;
  }

  public void load(Context ctx, String imageUrl, ImageView imgV) {
    Glide.with(ctx).asDrawable().load(imageUrl).into(imgV);
  }
}

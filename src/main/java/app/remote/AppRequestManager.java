/*
 * Glide RequestManager whose builders are AppRequestBuilder and whose stored default options are
 * kept as AppRequestOptions. Every typed as-method ends up returning a builder made by as, so the
 * subclass's chained methods are available straight after asBitmap, asGif or asDrawable.
 * setRequestOptions converts any foreign options before storing them.
 */
package app.remote;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every builder created here is an AppRequestBuilder, which is what the casts in asBitmap, asGif
 * and asDrawable rely on.
 */
public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Builds the subclass directly from the manager's own glide and context, so each builder
        // is tied to this manager and the lifecycle it was created with.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public AppRequestBuilder<GifDrawable> asGif() {
        return (AppRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    protected synchronized void setRequestOptions(RequestOptions requestOptions) {
        // Options already of the subclass are stored unchanged; any other RequestOptions are
        // copied into a fresh AppRequestOptions first, so the stored defaults keep the subclass
        // type either way.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().applyOptions(requestOptions));
        }
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }
}

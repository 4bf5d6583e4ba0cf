package app.remote;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b.c.a.j_2;
import b.c.a.o.l_2;
import b.c.a.o.q;

/**
 * Every builder created here is an AppRequestBuilder, which is what the casts in j, k and
 * asDrawable rely on.
 */
public class AppRequestManager extends j_2 {
    public AppRequestManager(b.c.a.c_2 glide, l_2 lifecycle, q treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public b.c.a.i_2 i(Class resourceClass) {
        return new AppRequestBuilder<>(a_4, this, resourceClass, b_4);
    }

    @Override
    public b.c.a.i_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public void o(b.c.a.r.g_2 requestOptions) {
        // Options of any other class are first copied into a new AppRequestOptions, so the stored
        // options always have that type.
        if (requestOptions instanceof AppRequestOptions) {
            super.o(requestOptions);
        } else {
            super.o(new AppRequestOptions().applyOptions(requestOptions));
        }
    }

    @Override
    public AppRequestBuilder<Bitmap> j() {
        return (AppRequestBuilder) i(Bitmap.class).B_2(j_2.k);
    }

    public b.c.a.i_2 asDrawable() {
        return (AppRequestBuilder) i(Drawable.class);
    }
}

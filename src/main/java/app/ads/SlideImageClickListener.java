/*
 * Opens the link stored as the first element of the favoritePhotos entry chosen by showSlide when
 * the slide image is clicked; the index stays fixed from when showSlide attached the listener.
 */
package app.ads;

import android.content.Context;
import android.view.View;

public final class SlideImageClickListener implements View.OnClickListener {
    public final AdManager3 manager;
    public final Context context;
    public final int position;

    public SlideImageClickListener(AdManager3 manager, Context context, int position) {
        this.manager = manager;
        this.context = context;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        manager.settings.openLink(context, manager.settings.favoritePhotos.get(position).first);
    }
}

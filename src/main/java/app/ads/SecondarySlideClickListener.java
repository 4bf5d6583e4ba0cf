/*
 * Opens the link stored as the first element of the savedPhotos entry at the position captured at
 * construction when the view is clicked.
 */
package app.ads;

import android.content.Context;
import android.view.View;

public final class SecondarySlideClickListener implements View.OnClickListener {
    public final NativeAdManager holder;
    public final Context context;
    public final int position;

    public SecondarySlideClickListener(NativeAdManager holder, Context context, int position) {
        this.holder = holder;
        this.context = context;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is not checked, so a list that has shrunk below it makes get throw.
        holder.settings.openLink(context, holder.settings.savedPhotos.get(position).first);
    }
}

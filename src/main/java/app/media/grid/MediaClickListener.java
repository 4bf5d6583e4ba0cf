/*
 * Handles a tap on a media grid image by recording the choice in the activity's config and then
 * opening MediaActivity.
 */
package app.media.grid;

import android.content.Intent;
import android.view.View;

import com.selnedex.photoeffectshattering.media.MediaActivity;

import j.p.frame.single.SingleActivity;

public final class MediaClickListener implements View.OnClickListener {

    public final int position;
    public final MediaAdapter.ItemViewHolder viewHolder;

    public MediaClickListener(MediaAdapter.ItemViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        MediaAdapter.ItemViewHolder viewHolder1 = viewHolder;
        int position1 = position;

        SingleActivity activity1 = viewHolder1.adapter.activityHolder.activity;

        // tabIndex comes from the activity's own items list at the bound position, not from the
        // adapter's list.
        activity1.config.mainIndex = 17;
        activity1.config.tabIndex = activity1.items.get(position1).count;

        // Both config values are set before MediaActivity is started.
        Intent intent = new Intent(activity1, MediaActivity.class);
        activity1.startActivity(intent);

    }
}

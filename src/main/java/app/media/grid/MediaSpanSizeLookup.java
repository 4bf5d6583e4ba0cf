/*
 * Tells the media grid's layout manager how many spans each position of the SingleActivity's items
 * takes.
 */
package app.media.grid;

import androidx.recyclerview.widget.GridLayoutManager;

import j.p.frame.single.SingleActivity;

public class MediaSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final SingleActivity activity;

    public MediaSpanSizeLookup(SingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int i) {
        // Any exception, such as a position past the end of the list, falls back to a single span.
        try {
            // Items of level 2 take both columns of the grid.
            if (activity.items.get(i).level == 2) {
                return 2;
            }
        } catch (Exception e) {
        }
        return 1;
    }
}

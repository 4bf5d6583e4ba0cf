/*
 * Sets how many grid spans each cell takes: level-2 items take two, and all others take one. Any
 * exception, such as an out-of-range position, falls back to one.
 */
package app.single;

import androidx.recyclerview.widget.GridLayoutManager;

import j.p.home.single.SingleActivity;

public class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SingleActivity activity;
    public SingleSpanSizeLookup(SingleActivity activity) {
        this.activity = activity;
    }
    @Override
    public int getSpanSize(int position) {
        try {
            if (activity.previewItems.get(position).level == 2) {
                return 2;
            }
        } catch (Exception e) {
        }
        return 1;
    }
}

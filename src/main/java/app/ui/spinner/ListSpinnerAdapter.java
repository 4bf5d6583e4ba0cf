/*
 * Backs a spinner with a list: a position is the list index, and SpinnerBaseAdapter and
 * SpinnerItemClickListener cast to this class to reach items.
 */
package app.ui.spinner;

import android.content.Context;

import java.util.List;

public class ListSpinnerAdapter<T> extends SpinnerBaseAdapter {

    public final List<T> items;

    public ListSpinnerAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public T getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }
}

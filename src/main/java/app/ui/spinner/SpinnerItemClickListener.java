/*
 * Applies a dropdown pick to the spinner: it records the index, moves the adapter's highlight,
 * shows the item's text in the selected colour, calls finishSelection, and reports the position to
 * the owner of the MediaSpinnerListener.
 */
package app.ui.spinner;

import android.view.View;
import android.widget.AdapterView;

import app.media.MediaSpinnerListener;

import com.selnedex.photoeffectshattering.view.spinner.JazzySpinner;

public final class SpinnerItemClickListener  implements AdapterView.OnItemClickListener{
    public final JazzySpinner spinner;

    public SpinnerItemClickListener(JazzySpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        spinner.selectedIndex = position;
        // Cleared so that SpinnerDismissListener does not also report a plain close for this pick.
        spinner.notifyClosed = false;
        Object item = ((ListSpinnerAdapter) spinner.adapter).items.get(position);
        spinner.adapter.selectedPosition = position;
        spinner.setTextColor(spinner.selectedTextColor);
        spinner.setText(item.toString());
        spinner.finishSelection();
        if (spinner.itemSelectedListener != null) {
            ((MediaSpinnerListener) spinner.itemSelectedListener).owner.onSpinnerItemSelected(position);
        }
    }
}

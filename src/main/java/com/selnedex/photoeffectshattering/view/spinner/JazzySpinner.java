package com.selnedex.photoeffectshattering.view.spinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.spinner.ListSpinnerAdapter;
import app.ui.spinner.SpinnerBaseAdapter;
import app.ui.spinner.SpinnerDismissListener;
import app.ui.spinner.SpinnerItemClickListener;

import com.selnedex.photoeffectshattering.R;

import java.util.List;

/**
 * A text view showing the picked item; a tap drops down the list of items. Picking one
 * (SpinnerItemClickListener) shows it, highlights it and tells itemSelectedListener; closing the list
 * without a pick (SpinnerDismissListener) tells closedListener.
 */
public class JazzySpinner extends AppCompatTextView {

    /** Told of a pick through SpinnerItemClickListener. */
    public interface OnSpinnerItemSelectedListener {
    }

    public interface OnSpinnerClosedListener {
        void onClosed(JazzySpinner spinner);
    }

    public final ListView listView;
    public final PopupWindow popupWindow;
    public SpinnerBaseAdapter adapter;
    public OnSpinnerItemSelectedListener itemSelectedListener;
    public OnSpinnerClosedListener closedListener;
    public int selectedIndex;
    public int selectedTextColor;
    public int dropdownMaxHeight;
    /** Set while the list is open; a pick clears it, so closing after a pick is not reported. */
    public boolean notifyClosed;
    public boolean keepOpen;

    public JazzySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedTextColor = getResources().getColor(R.color.BlackAacho);
        listView = new ListView(context);
        listView.setOnItemClickListener(new SpinnerItemClickListener(this));
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(listView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        popupWindow.setOutsideTouchable(true);
        // Focusable with outside touches on, so a touch outside closes the list through the
        // dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new SpinnerDismissListener(this));
        // A tap toggles the list.
        setOnClickListener(v -> setPopupVisible(!popupWindow.isShowing()));
    }

    /** Shows these items in the list and the first one as picked. */
    public <T> void setItems(List<T> items) {
        // A new adapter on each call; the pick goes back to the first item.
        adapter = new ListSpinnerAdapter<>(getContext(), items);
        listView.setAdapter(adapter);
        selectedIndex = 0;
        adapter.selectedPosition = 0;
        // With no items, the text stays as it was.
        if (!items.isEmpty()) {
            setTextColor(selectedTextColor);
            setText(items.get(0).toString());
        }
    }

    public void setDropdownMaxHeight(int height) {
        dropdownMaxHeight = height;
    }

    public void setOnItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setPopupVisible(boolean visible) {
        if (visible) {
            // Nothing opens before setItems or while the list is already showing, so notifyClosed
            // is not set twice.
            if (adapter == null || popupWindow.isShowing()) {
                return;
            }
            notifyClosed = true;
            // Matches the spinner's width once laid out; wraps before that.
            popupWindow.setWidth(getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
            // A positive dropdownMaxHeight is used as the list's exact height. Zero or less wraps.
            popupWindow.setHeight(dropdownMaxHeight > 0 ? dropdownMaxHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
            // Redrawn so the highlight follows selectedPosition.
            adapter.notifyDataSetChanged();
            popupWindow.showAsDropDown(this);
        } else if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** Ends a pick: closes the list. */
    public void finishSelection() {
        setPopupVisible(false);
    }
}

/*
 * Re-filters the HomeActivity list on each text change, and does its work only in onTextChanged.
 */
package app.home.list;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import j.p.home.HomeActivity;

public class SearchTextWatcher implements TextWatcher {

    public final HomeActivity activity;

    public SearchTextWatcher(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Reads the field itself rather than s. The query is trimmed, so whitespace alone counts
        // as empty, and lowercased: "  Red " filters with "red" and shows the clear icon.
        if (activity.binding.searchText.getText().toString().trim().length() > 0) {
            activity.binding.clearIcon.setVisibility(View.VISIBLE);
            activity.filterItems(activity.binding.searchText.getText().toString().trim().toLowerCase());
        } else {
            activity.binding.clearIcon.setVisibility(View.GONE);
            activity.filterItems("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Click handler for the search clear control: it empties the search field, hides the clear icon
 * and asks the HomeActivity to filter with an empty query.
 */
package app.home.list;

import android.view.View;

import j.p.home.HomeActivity;

public final class SearchClearListener implements View.OnClickListener {

    public final HomeActivity activity;

    public SearchClearListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity1 = activity;

        activity1.binding.searchText.setText("");
        activity1.binding.clearIcon.setVisibility(View.GONE);
        activity1.filterItems("");
    }
}

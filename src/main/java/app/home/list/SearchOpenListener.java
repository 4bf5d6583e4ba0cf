/*
 * Click handler that shows the search row and hides the search icon that opened it; it does no
 * filtering.
 */
package app.home.list;

import android.view.View;

import j.p.home.HomeActivity;

public final class SearchOpenListener implements View.OnClickListener {

    public final HomeActivity activity;

    public SearchOpenListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        HomeActivity activity1 = activity;

        activity1.binding.searchLinear.setVisibility(View.VISIBLE);
        activity1.binding.searchIcon.setVisibility(View.GONE);
    }
}

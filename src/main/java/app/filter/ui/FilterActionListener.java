package app.filter.ui;

import app.filter.ui.filters.FilterHelper;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

/**
 * Only stores the activity. No FilterHelper callback is overridden here.
 */
public final class FilterActionListener implements FilterHelper.Listener {
	public final FilterActivity activity;

	/**
	 * Creates a new FilterActionListener instance.
	 *
	 * @param activity The FilterActivity to associate with this listener.
	 */
	public FilterActionListener(FilterActivity activity) {
		this.activity = activity;	// Initializes activity
	}
}

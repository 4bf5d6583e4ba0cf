package app.filter.ui;

import com.selnedex.photoeffectshattering.filterui.loader.FileDownloader;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

/**
 * Resumes FilterActivity once the filter's texture files are downloaded: the loading dialog
 * closes and, when all files arrived, the filter is applied.
 */
public final class FilterActionListener implements FileDownloader.Listener {
	public final FilterActivity activity;

	/**
	 * Creates a new FilterActionListener instance.
	 *
	 * @param activity The FilterActivity to associate with this listener.
	 */
	public FilterActionListener(FilterActivity activity) {
		this.activity = activity;	// Initializes activity
	}

	@Override
	public void onFilesDownloaded(boolean complete) {
		activity.loadingDialog.dismiss();
		if (complete) {
			activity.loadEffects();
		}
	}
}

package app.listeners;

import android.content.Intent;
import android.view.View;

import com.selnedex.photoeffectshattering.StartActivity;
import com.selnedex.photoeffectshattering.download.DownloadActivity;

public final class DownloadClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public DownloadClickListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // Opens the download screen with a plain intent and leaves mainIndex as it was.
        activity.startActivity(new Intent(activity, DownloadActivity.class));
    }
}

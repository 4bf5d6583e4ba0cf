package app.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.StartActivity;
import com.selnedex.photoeffectshattering.media.MediaActivity;

import app.shared.util.helper.ActivityLauncher;

public final class MirrorClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public MirrorClickListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.config.effectType = 12;
        ActivityLauncher.launch("Mirror", activity, MediaActivity.class);
    }
}

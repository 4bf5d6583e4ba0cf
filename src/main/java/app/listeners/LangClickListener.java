package app.listeners;

import android.content.Intent;
import android.view.View;

import com.selnedex.photoeffectshattering.StartActivity;
import com.selnedex.photoeffectshattering.lang.LangActivity;

public final class LangClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public LangClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Opens the language screen with a plain intent and leaves mainIndex as it was.
        activity.startActivity(new Intent(activity, LangActivity.class));
    }
}

/*
 * Tap handler on the result screen that returns to the start screen through an explicit intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.selnedex.photoeffectshattering.ResultActivity;
import com.selnedex.photoeffectshattering.StartActivity;

public final class ResultCloseClickListener implements View.OnClickListener {
    public final ResultActivity activity;

    public ResultCloseClickListener(ResultActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, StartActivity.class);
        // The flags are added before startActivity because flags set after the launch would not
        // affect it.
        intent.addFlags(603979776);
        activity.startActivity(intent);
    }
}

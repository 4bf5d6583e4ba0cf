/*
 * On failure, the activity's presenter is dismissed, a short "Try again..." toast is shown and the
 * activity is finished. The exception is never read, so null is accepted.
 */
package app.ui;

import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.selnedex.photoeffectshattering.remove.RemoveActivity;

public final class RetryOnFailure implements OnFailureListener
{
    public final RemoveActivity activity;

    @Override
    public final void onFailure(Exception exception)
    {
        RemoveActivity activity = this.activity;
        activity.presenter.dismiss();
        Toast.makeText(activity, "Try again...", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    public RetryOnFailure(RemoveActivity activity)
    {
        this.activity = activity;
    }
}

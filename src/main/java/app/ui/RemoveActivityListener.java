/*
 * Carries the RemoveActivity to ErasePanel, which casts its listener to this type to call
 * applyMatrix.
 */
package app.ui;

import com.selnedex.photoeffectshattering.remove.RemoveActivity;

public final class RemoveActivityListener implements ErasePanel.Listener
{
    public final RemoveActivity activity;

    public RemoveActivityListener(RemoveActivity activity)
    {
        this.activity = activity;
    }

}

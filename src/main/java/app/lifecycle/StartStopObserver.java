/*
 * Mirrors a lifecycle owner's visible state into the tracker's public foreground flag. ON_START
 * sets it true, ON_STOP sets it false, and every other event leaves it as it was; it only acts
 * once registered with a Lifecycle.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Keeps the tracker's flag set between ON_START and ON_STOP.
public final class StartStopObserver implements LifecycleEventObserver {
    public final ForegroundTracker owner;

    public StartStopObserver(ForegroundTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ForegroundTracker owner = this.owner;
        if (event == Lifecycle.Event.ON_START) {
            owner.foreground = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            owner.foreground = false;
        }
    }
}

package app.lifecycle;

/**
 * Holds whether the observed lifecycle is between ON_START and ON_STOP; StartStopObserver writes it.
 */
public class ForegroundTracker {
    /**
     * Starts false by Java default until StartStopObserver first writes it.
     */
    public boolean foreground;
}

package app.filter;

/**
 * Holds the FilterFragment that MediaAdapter item clicks forward their selection to.
 */
public final class MediaOwner {

    public final FilterFragment target;

    public MediaOwner(FilterFragment target) {
        this.target = target;
    }
}

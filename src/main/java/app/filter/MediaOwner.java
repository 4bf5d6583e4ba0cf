package app.filter;

/**
 * Holds the DripFragment that MediaAdapter item clicks forward their selection to.
 */
public final class MediaOwner {

    public final DripFragment target;

    public MediaOwner(DripFragment target) {
        this.target = target;
    }
}

/*
 * Wraps a ZooMediaFragment so the adapter's click listeners can reach it.
 */
package app.overlay;

public final class ZooFragmentRef {
    public final ZooMediaFragment fragment;
    public ZooFragmentRef(ZooMediaFragment fragment) {
        this.fragment = fragment;
    }
}

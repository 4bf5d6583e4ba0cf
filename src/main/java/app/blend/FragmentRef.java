/*
 * Carries a BlendFragment so that thumbnail click listeners can reach its shared state and host.
 */
package app.blend;

public final class FragmentRef {
    public final BlendFragment fragment;
    public FragmentRef(BlendFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Holds a FilterFragment so the adapter's click handling can reach its listener.
 */
package app.editor;

public final class FragmentHost {
    public final FilterFragment fragment;

    public FragmentHost(FilterFragment filterFragment) {
        fragment = filterFragment;
    }
}

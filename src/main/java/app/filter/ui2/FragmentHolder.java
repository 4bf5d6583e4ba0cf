/*
 * Carries the FilterFragment into FilterAdapter so that ItemClickListener can reach it.
 */
package app.filter.ui2;

public final class FragmentHolder {
    public final FilterFragment fragment;

    public FragmentHolder(FilterFragment fragment) {
        this.fragment =  fragment;
    }
}

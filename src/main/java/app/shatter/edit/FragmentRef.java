/*
 * Holds a fixed MediaFragment so an adapter and its click listeners can reach the owning fragment.
 */
package app.shatter.edit;

public final class FragmentRef {
	public final MediaFragment fragment;

	public FragmentRef(MediaFragment fragment) {
		this.fragment = fragment;
	}
}

/*
 * Holds a MediaListFragment so its adapter and item clicks can reach the fragment's items and
 * listener.
 */
package app.editor.ui;

public final class FragmentRef {
  public FragmentRef(MediaListFragment fragment) {
    this.fragment = fragment;
  }
  public final MediaListFragment fragment;
}

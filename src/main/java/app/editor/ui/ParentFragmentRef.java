/*
 * Serves as a MediaListFragment's listener by holding the CollageFragment that item clicks are
 * routed through.
 */
package app.editor.ui;

public final class ParentFragmentRef implements MediaListFragment.MediaListener {
  public ParentFragmentRef(CollageFragment fragment) {
    this.fragment = fragment;
  }
  public final CollageFragment fragment;
}

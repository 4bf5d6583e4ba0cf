/*
 * Undoes HideEditorClickListener. It shows the tools layout and tabs again and hides the controls
 * layout and the redo image that was clicked.
 */
package app.editor.ui;

import android.view.View;

public final class ShowEditorClickListener implements View.OnClickListener {
  public ShowEditorClickListener(CollageFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public final void onClick(View v) {
    CollageFragment coll = this.fragment;
    coll.binding.toolsLayout.setVisibility(View.VISIBLE);
    coll.binding.colorTabs.setVisibility(View.VISIBLE);
    coll.binding.controlsLayout.setVisibility(View.GONE);
    coll.binding.redoImage.setVisibility(View.GONE);
  }
  public final CollageFragment fragment;
}

/*
 * Switches the collage panel from the tool tabs to the controls. It hides the tools layout and the
 * tabs, then shows the controls layout and the redo image that switches back.
 */
package app.editor.ui;

import android.view.View;

public final class HideEditorClickListener implements View.OnClickListener {
  public HideEditorClickListener(CollageFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public final void onClick(View v) {
    CollageFragment coll = this.fragment;
    coll.binding.toolsLayout.setVisibility(View.GONE);
    coll.binding.colorTabs.setVisibility(View.GONE);
    coll.binding.controlsLayout.setVisibility(View.VISIBLE);
    coll.binding.redoImage.setVisibility(View.VISIBLE);
  }
  public final CollageFragment fragment;
}

package app.filter.ui;

import android.view.View;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

/**
 * Clears the light effect by passing "None" and hides the blend controls. ResultHandler shows them
 * again when one is applied.
 */
public final class ClearOverlayClick implements View.OnClickListener {
    public final FilterFragment editor;

    public ClearOverlayClick(FilterFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        FilterFragment editor = this.editor;
        ((FilterActivity) editor.listener).applyLightEffect("None");
        editor.binding.blendPanel.setVisibility(View.GONE);
        editor.binding.blendPanelTitle.setVisibility(View.GONE);
    }
}

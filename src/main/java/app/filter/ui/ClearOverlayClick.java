/*
 * Clears the lighten image by passing "None" to the activity. It also hides the mode list and seek
 * bar, which ResultHandler shows again when a new image is applied.
 */
package app.filter.ui;

import android.view.View;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

public final class ClearOverlayClick implements View.OnClickListener {
    public final FilterOptionsFragment editor;

    public ClearOverlayClick(FilterOptionsFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        FilterOptionsFragment editor = this.editor;
        ((FilterActivity) editor.host).setLightenImage("None");
        editor.binding.recyclerView.setVisibility(View.GONE);
        editor.binding.seekBar.setVisibility(View.GONE);
    }
}

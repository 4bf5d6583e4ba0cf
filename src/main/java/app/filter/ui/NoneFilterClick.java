/*
 * Clears the overlay image by passing "None" to the activity. It hides the mode list and seek bar
 * until ResultHandler shows them again for a new overlay.
 */
package app.filter.ui;

import android.view.View;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

public final class NoneFilterClick implements View.OnClickListener {
    public final FilterOptionsFragment editor;

    public NoneFilterClick(FilterOptionsFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        FilterOptionsFragment editor = this.editor;
        ((FilterActivity) editor.host).setOverlayImage("None");
        editor.binding.recyclerView.setVisibility(View.GONE);
        editor.binding.seekBar.setVisibility(View.GONE);
    }
}

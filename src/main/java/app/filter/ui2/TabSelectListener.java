/*
 * Handles a pick in the effect list. If the lock store reports 0x13 for that entry, it remembers
 * the tab and shows the premium dialog, which ActionCallback resolves later. Otherwise, for a new
 * index, 0 shows the original, a cached tile is shown directly, and a missing tile is generated
 * behind a loading indicator and filled in through SaveCallback and DecodeCallback. The opacity
 * bar is reset to full and shown only for picks other than 0.
 */
package app.filter.ui2;

import android.graphics.Bitmap;
import android.view.View;

import app.ads.loader.GenerateImageTask;
import app.effect.ui.ItemSelectListener;
import app.remote.EditorState;
import j.p.square.SquareActivity;

import com.selnedex.photoeffectshattering.base.BaseApplication;

public final class TabSelectListener implements ItemSelectListener {
    public final FilterFragment fragment;

    public TabSelectListener(FilterFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void select(int index) {

        FilterFragment fragment = this.fragment;

        EditorState editorState = fragment.fontStyle;

        if (BaseApplication.getLock(editorState.buildFileName(editorState.creativeDirName, "", index)) == 0x13) {
            
            // Stored so that ActionCallback writes the lock value for this same entry after the
            // ad.
            fragment.selectedTab = index;
            fragment.adManager.showPremiumDialog();
        } else if (fragment.selectedIndex != index) {
            fragment.selectedIndex = index;
            SquareActivity host = (SquareActivity) fragment.host;

            if(index == 0) { // Original
                host.selectedTile = index;
                host.showBitmap(host.originalBitmap, true);
            }
            else {
                Bitmap bitmap = host.tiles[index];

                if (bitmap == null) {
                    // Set before generation starts because DecodeCallback stores the result in
                    // whichever slot is selected when it arrives.
                    host.selectedTile = index;

                    host.helper.showLoading();

                    // The sticker name without its extension is what the generator is given.
                    String str = host.editorState.stripExtension(host.editorState.stickerNames.get(index));

                    new GenerateImageTask(host, host.imagePath, str, new SaveCallback(host));
                } 
                else if(index != host.selectedTile){
                    host.selectedTile = index;
                    host.showBitmap(bitmap, true);
                }
            }

            // Every new pick starts at full opacity, matching the bar's initial state.
            fragment.binding.filterBar.setProgress(100);

            if(index == 0){
                fragment.binding.filterBar.setVisibility(View.GONE);
            } else {
                fragment.binding.filterBar.setVisibility(View.VISIBLE);
            }
        }
    }
}

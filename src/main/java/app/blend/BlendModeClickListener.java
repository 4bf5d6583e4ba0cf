/*
 * Handles a tap on a blend-mode row. It stores the row as the adapter's selection and rebinds
 * every row so the old highlight clears. It then builds a new transfer mode from the activity's
 * blendModes entry at the same index and redraws the preview with it. The row index must therefore
 * also be valid in blendModes.
 */
package app.blend;

import android.graphics.PorterDuffXfermode;
import android.view.View;

import j.p.blend.BlendActivity;

public final class BlendModeClickListener implements View.OnClickListener {
    public final TextModeAdapter.TextViewHolder holder;
    public final int modeIndex;
    public BlendModeClickListener(TextModeAdapter.TextViewHolder textViewHolder, int modeIndex) {
        this.holder = textViewHolder;
        this.modeIndex = modeIndex;
    }

    @Override    public final void onClick(View view) {
        TextModeAdapter adapter = this.holder.adapter;
        adapter.selectedIndex = this.modeIndex;
        adapter.notifyDataSetChanged();
        BlendActivity activity = this.holder.adapter.activityRef.activity;
        BlendCanvasView blendView = activity.previewView;
        PorterDuffXfermode xfermode = new PorterDuffXfermode(activity.blendModes.get(this.modeIndex).mode);
        blendView.blendPaint.setXfermode(xfermode);
        blendView.invalidate();
    }
}

package com.selnedex.photoeffectshattering.view.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * uCrop's crop frame overlay with its styled attributes applied, as uCrop's own UCropView does:
 * without them its frame and corner paints stay filled instead of stroked. The defaults (dimmed
 * outside, white frame, 2x2 grid) are uCrop's ucrop_* resources; a layout may set the
 * ucrop_UCropView attributes.
 */
public class OverlayView extends com.yalantis.ucrop.view.OverlayView {

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the ucrop_UCropView attributes set on this view. The array is recycled right after
        // and must not be kept.
        TypedArray a = context.obtainStyledAttributes(attrs, com.yalantis.ucrop.R.styleable.ucrop_UCropView);
        processStyledAttributes(a);
        a.recycle();
    }
}

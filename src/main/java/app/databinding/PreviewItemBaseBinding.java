/*
 * Abstract base holding five views of a preview list item as public final fields, each set once by
 * a generated subclass such as HomeListBindingImpl.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PreviewItemBaseBinding extends ViewDataBinding {

    public final android.widget.LinearLayout mainLinear;
    public final android.widget.TextView name;
    public final android.widget.ImageView preview;
    public final android.widget.FrameLayout previewFrame;
    public final android.widget.TextView tag;

    /**
     * Subclasses pass views in this order, which differs from their slot order;
     * HomeListBindingImpl passes slot 5 as name and slot 3 as preview. name and tag are both
     * TextViews, so swapping them compiles but exchanges the views.
     */
    public PreviewItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout mainLinear
        , android.widget.TextView name
        , android.widget.ImageView preview
        , android.widget.FrameLayout previewFrame
        , android.widget.TextView tag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLinear = mainLinear;
        this.name = name;
        this.preview = preview;
        this.previewFrame = previewFrame;
        this.tag = tag;
    }
}

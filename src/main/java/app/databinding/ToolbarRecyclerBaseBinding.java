/*
 * Abstract base holding a toolbar, a done image, a list and an ad frame as public final fields,
 * set once by a generated subclass such as LangActivityBindingImpl.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.view.JazzyToolbar;

public abstract class ToolbarRecyclerBaseBinding extends ViewDataBinding {

    public final android.widget.FrameLayout adFrame;
    public final android.widget.ImageView doneButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final JazzyToolbar toolbar;

    /**
     * LangActivityBindingImpl passes slot 4 as adFrame, slot 2 as doneButton, slot 3 as
     * recyclerView and slot 1 as toolbar.
     */
    public ToolbarRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adFrame
        , android.widget.ImageView doneButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , JazzyToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrame = adFrame;
        this.doneButton = doneButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}

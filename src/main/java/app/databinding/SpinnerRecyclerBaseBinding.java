/*
 * Abstract base holding the views of a screen with a spinner, two lists and a selection row as
 * public final fields. A generated subclass such as MediaActivityBindingImpl sets each one once.
 * It binds no data and adds nothing beyond the fields and constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.view.JazzyToolbar;
import com.selnedex.photoeffectshattering.view.spinner.JazzySpinner;

public abstract class SpinnerRecyclerBaseBinding extends ViewDataBinding {

    public final android.widget.FrameLayout adFrame;
    public final android.widget.ImageView doneButton;
    /**
     * In MediaActivityBindingImpl this receives the view found under R.id.recyclerView, while
     * recyclerView below receives R.id.recyclerview.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerViewSecondary;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout selectLinear;
    public final android.widget.TextView selectText;
    public final JazzySpinner spinner;
    public final JazzyToolbar toolbar;

    /**
     * Arguments must keep this order; the two RecyclerView parameters share a type, so passing
     * them swapped still compiles.
     */
    public SpinnerRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adFrame
        , android.widget.ImageView doneButton
        , androidx.recyclerview.widget.RecyclerView recyclerViewSecondary
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout selectLinear
        , android.widget.TextView selectText
        , JazzySpinner spinner
        , JazzyToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrame = adFrame;
        this.doneButton = doneButton;
        this.recyclerViewSecondary = recyclerViewSecondary;
        this.recyclerView = recyclerView;
        this.selectLinear = selectLinear;
        this.selectText = selectText;
        this.spinner = spinner;
        this.toolbar = toolbar;
    }
}

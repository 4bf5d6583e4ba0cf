/*
 * Base binding for a layout with two text views inside a linear layout. A subclass finds the views
 * and passes them to the constructor, which stores them in final public fields for callers to
 * read.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractChangeBinding extends ViewDataBinding {

    public final TextView changeText;
    public final LinearLayout mainLayout;
    public final TextView saveText;

    public AbstractChangeBinding(Object component, View root, int localFieldCount, TextView changeText, LinearLayout mainLayout, TextView saveText) {
        super(component, root, localFieldCount);

        this.changeText = changeText;
        this.mainLayout = mainLayout;
        this.saveText = saveText;
    }


}

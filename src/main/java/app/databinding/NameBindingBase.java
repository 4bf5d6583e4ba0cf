package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the two views of the name row. Both fields are final and set only by the constructor
 * below.
 */
public abstract class NameBindingBase extends ViewDataBinding {

    public final FrameLayout mainFrame;
    public final TextView nameText;

    public NameBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                              FrameLayout mainFrame, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainFrame = mainFrame;
        this.nameText = nameText;
    }
}

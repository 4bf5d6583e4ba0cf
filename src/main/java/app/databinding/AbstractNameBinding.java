/*
 * Data-binding base for a layout with a LinearLayout and a TextView. Both are exposed as final
 * fields that are filled once from the constructor, and LangListBindingImpl supplies them from its
 * mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractNameBinding extends ViewDataBinding {
    public final LinearLayout mainLinear;
    public final TextView name;
    public AbstractNameBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mainLinear, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLinear = mainLinear;
        this.name = name;
    }
}

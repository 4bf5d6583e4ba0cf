/*
 * Base binding holding two frame layouts, one for ads and one main frame. A subclass finds both
 * views and passes them to the constructor, which stores them unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractMainFrameBinding extends ViewDataBinding {

    public final FrameLayout adFrame;
    public final FrameLayout mainFrame;

    public AbstractMainFrameBinding(Object component, View root, int localFieldCount, FrameLayout adFrame, FrameLayout mainFrame) {
        super(component, root, localFieldCount);

        this.adFrame = adFrame;
        this.mainFrame = mainFrame;
    }


}

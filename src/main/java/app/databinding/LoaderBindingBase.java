/*
 * Holds final references to a loader image and a main frame, set by the constructor after
 * ViewDataBinding's setup; LoaderBindingImpl supplies them from slots 2 and 1.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class LoaderBindingBase extends ViewDataBinding {

    public final ImageView loaderImage;
    public final FrameLayout mainFrame;

    public LoaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView loaderImage, FrameLayout mainFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loaderImage = loaderImage;
        this.mainFrame = mainFrame;
    }
}

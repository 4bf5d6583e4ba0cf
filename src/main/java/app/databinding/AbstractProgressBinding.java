/*
 * Base binding for a progress layout. It stores an ad frame, an icon image, a linear container and
 * a progress bar, all passed in by a subclass, as final fields that callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractProgressBinding extends ViewDataBinding {

    public final FrameLayout adFrame;
    public final ImageView iconImage;
    public final LinearLayout mainLayout;
    public final ProgressBar progressBar;

    public AbstractProgressBinding(Object component, View root, int localFieldCount, FrameLayout adFrame, ImageView iconImage, LinearLayout mainLayout, ProgressBar progressBar) {
        super(component, root, localFieldCount);

        this.adFrame = adFrame;
        this.iconImage = iconImage;
        this.mainLayout = mainLayout;
        this.progressBar = progressBar;
    }


}

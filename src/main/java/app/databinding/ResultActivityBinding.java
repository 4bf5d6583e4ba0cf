/*
 * Data-binding base for the result screen, holding final references to its ad frame, home, share
 * and main image views, location text and toolbar. ResultActivityBindingImpl fills every field
 * once, from the view array it builds, through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.view.JazzyToolbar;

public abstract class ResultActivityBinding extends ViewDataBinding {
    public final FrameLayout adFrame;
    public final ImageView home;
    public final ImageView image;
    public final TextView location;
    public final ImageView share;
    public final JazzyToolbar toolbar;
    public ResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adFrame, ImageView home, ImageView image, TextView location, ImageView share, JazzyToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrame = adFrame;
        this.home = home;
        this.image = image;
        this.location = location;
        this.share = share;
        this.toolbar = toolbar;
    }
}

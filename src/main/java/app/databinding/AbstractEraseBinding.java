/*
 * Holds final references to the views of an erase-and-restore editing screen: a toolbar with undo,
 * redo and done controls, an image area, a seek bar, and erase, restore and zoom labels.
 * Subclasses locate the views and pass them in. Screen code then uses these fields instead of id
 * lookups, and the fields never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.view.JazzyToolbar;

public abstract class AbstractEraseBinding extends ViewDataBinding {

    public final FrameLayout adFrame;
    public final FrameLayout addViewFrame;
    public final LinearLayout bottomLayout;
    public final ImageView doneButton;
    public final TextView eraseText;
    public final ImageView originalImage;
    public final ImageView redoImage;
    public final FrameLayout removeFrame;
    public final TextView restoreText;
    public final SeekBar seekBar;
    public final JazzyToolbar toolbar;
    public final ImageView undoButton;
    public final TextView zoomText;

    /**
     * Several parameters share a type, such as the three TextViews and the three FrameLayouts. A
     * caller that swaps two of the same type still compiles but binds the wrong view.
     */
    public AbstractEraseBinding(Object component, View root, int localFieldCount, FrameLayout adFrame, FrameLayout addViewFrame, LinearLayout bottomLayout, ImageView doneButton, TextView eraseText, ImageView originalImage, ImageView redoImage, FrameLayout removeFrame, TextView restoreText, SeekBar seekBar, JazzyToolbar toolbar, ImageView undoButton, TextView zoomText) {
        super(component, root, localFieldCount);

        this.adFrame = adFrame;
        this.addViewFrame = addViewFrame;
        this.bottomLayout = bottomLayout;
        this.doneButton = doneButton;
        this.eraseText = eraseText;
        this.originalImage = originalImage;
        this.redoImage = redoImage;
        this.removeFrame = removeFrame;
        this.restoreText = restoreText;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
        this.undoButton = undoButton;
        this.zoomText = zoomText;
    }


}

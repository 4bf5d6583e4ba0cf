/*
 * Holds final references to a layout's views: an ad frame, back, content and save images, a
 * content frame, a direction row with horizontal and vertical text views, a RecyclerView, a
 * SeekBar and a JazzyToolbar. TdActivityBindingImpl finds them by slot and passes them in
 * parameter order, and the constructor fills the eleven fields after ViewDataBinding's setup.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.photoeffectshattering.view.JazzyToolbar;

public abstract class DirectionBindingBase extends ViewDataBinding {

    public final FrameLayout adFrame;
    public final ImageView backImage;
    public final ImageView contentImage;
    public final FrameLayout contentView;
    public final LinearLayout directionLinear;
    public final TextView horiText;
    public final RecyclerView recyclerView;
    public final ImageView saveButton;
    public final SeekBar seekBar;
    public final JazzyToolbar toolbar;
    public final TextView vertiText;

    /**
     * horiText and vertiText share a type, so passing one in the other's place still compiles;
     * TdActivityBindingImpl passes slot 8 (hori) and slot 9 (verti).
     */
    public DirectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout adFrame, ImageView backImage, LinearLayout bottomLinear, ImageView contentImage, FrameLayout contentView, LinearLayout directionLinear, TextView horiText, RecyclerView recyclerView, ImageView saveButton, SeekBar seekBar, JazzyToolbar toolbar, TextView vertiText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrame = adFrame;
        this.backImage = backImage;
        this.contentImage = contentImage;
        this.contentView = contentView;
        this.directionLinear = directionLinear;
        this.horiText = horiText;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
        this.vertiText = vertiText;
    }
}

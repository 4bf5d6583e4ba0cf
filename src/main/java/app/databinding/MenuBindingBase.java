/*
 * Holds final references to the thirty-two views of a layout: an ad frame, a text view for each
 * feature entry, six numbered rows, a tool row, and icon, row and text groups for the saved, rate,
 * share and lang entries. StartActivityBindingImpl finds them by slot and passes them in parameter
 * order. After ViewDataBinding's setup, the constructor fills each field from the matching
 * argument and stores a null argument as null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MenuBindingBase extends ViewDataBinding {

    public final FrameLayout adFrame;
    public final TextView artText;
    public final TextView backText;
    public final TextView blendText;
    public final TextView collageText;
    public final TextView creativeText;
    public final TextView dripText;
    public final TextView frameText;
    public final ImageView langIcon;
    public final LinearLayout langLinear;
    public final TextView langText;
    /**
     * linearOne to linearSix are six LinearLayouts in a row, so swapping any two compiles;
     * StartActivityBindingImpl fills them from slots 2, 8, 11, 14, 17 and 5.
     */
    public final LinearLayout linearOne;
    public final LinearLayout linearTwo;
    public final LinearLayout linearThree;
    public final LinearLayout linearFour;
    public final LinearLayout linearFive;
    public final LinearLayout linearSix;
    public final TextView mirrorText;
    public final TextView neonText;
    public final TextView newText;
    /**
     * The saved, rate, share and lang groups are each declared as icon, row, text, while
     * StartActivityBindingImpl's slots run row, icon, text; for example savedLinear is 21,
     * savedIcon 22 and savedText 23.
     */
    public final ImageView rateIcon;
    public final LinearLayout rateLinear;
    public final TextView rateText;
    public final ImageView savedIcon;
    public final LinearLayout savedLinear;
    public final TextView savedText;
    public final ImageView shareIcon;
    public final LinearLayout shareLinear;
    public final TextView shareText;
    public final TextView squareText;
    public final TextView tdText;
    public final LinearLayout toolLinear;

    /**
     * There are thirty-two positional parameters: sixteen TextViews, eleven LinearLayouts, four
     * ImageViews and one FrameLayout. A reorder among the same type compiles and shows up only as
     * the wrong view in a field.
     */
    public MenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                              FrameLayout adFrame, TextView artText, TextView backText, TextView blendText, TextView collageText, TextView creativeText, TextView dripText, TextView frameText, ImageView langIcon, LinearLayout langLinear, TextView langText, LinearLayout linearOne, LinearLayout linearTwo, LinearLayout linearThree, LinearLayout linearFour, LinearLayout linearFive, LinearLayout linearSix, TextView mirrorText, TextView neonText, TextView newText, ImageView rateIcon, LinearLayout rateLinear, TextView rateText, ImageView savedIcon, LinearLayout savedLinear, TextView savedText, ImageView shareIcon, LinearLayout shareLinear, TextView shareText, TextView squareText, TextView tdText, LinearLayout toolLinear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrame = adFrame;
        this.artText = artText;
        this.backText = backText;
        this.blendText = blendText;
        this.collageText = collageText;
        this.creativeText = creativeText;
        this.dripText = dripText;
        this.frameText = frameText;
        this.langIcon = langIcon;
        this.langLinear = langLinear;
        this.langText = langText;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.linearThree = linearThree;
        this.linearFour = linearFour;
        this.linearFive = linearFive;
        this.linearSix = linearSix;
        this.mirrorText = mirrorText;
        this.neonText = neonText;
        this.newText = newText;
        this.rateIcon = rateIcon;
        this.rateLinear = rateLinear;
        this.rateText = rateText;
        this.savedIcon = savedIcon;
        this.savedLinear = savedLinear;
        this.savedText = savedText;
        this.shareIcon = shareIcon;
        this.shareLinear = shareLinear;
        this.shareText = shareText;
        this.squareText = squareText;
        this.tdText = tdText;
        this.toolLinear = toolLinear;
    }
}

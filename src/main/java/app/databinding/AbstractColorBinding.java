/*
 * Holds final references to the views of a color-editing layout: undo and redo images, color,
 * alpha and size seek bars, a color list, and tabs with a pager. A subclass finds the views and
 * hands them to the constructor. Callers then reach each view through these fields instead of
 * looking it up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selnedex.photoeffectshattering.view.ColorSeekBar;

public abstract class AbstractColorBinding extends ViewDataBinding {

    public final ImageView redoImage;
    public final ImageView undoImage;
    public final LinearLayout controlsLayout;
    /**
     * Custom seek bar type from the app's view package, held as its own type so callers need no
     * cast.
     */
    public final ColorSeekBar colorSeekBar;
    public final SeekBar alphaSeekBar;
    public final FrameLayout shadowFrame;
    public final LinearLayout toolsLayout;
    public final RecyclerView colorList;
    public final SeekBar sizeSeekBar;
    public final TabLayout colorTabs;
    public final ViewPager colorPager;

    /**
     * Each view is stored exactly as given, with no null checks, so the field holds whatever the
     * subclass passed for that slot.
     */
    public AbstractColorBinding(Object component, View root, int localFieldCount, ImageView redoImage, ImageView undoImage, LinearLayout controlsLayout, ColorSeekBar colorSeekBar, SeekBar alphaSeekBar, FrameLayout shadowFrame, LinearLayout toolsLayout, RecyclerView colorList, SeekBar sizeSeekBar, TabLayout colorTabs, ViewPager colorPager) {
        super(component, root, localFieldCount);

        this.redoImage = redoImage;
        this.undoImage = undoImage;
        this.controlsLayout = controlsLayout;
        this.colorSeekBar = colorSeekBar;
        this.alphaSeekBar = alphaSeekBar;
        this.shadowFrame = shadowFrame;
        this.toolsLayout = toolsLayout;
        this.colorList = colorList;
        this.sizeSeekBar = sizeSeekBar;
        this.colorTabs = colorTabs;
        this.colorPager = colorPager;
    }


}

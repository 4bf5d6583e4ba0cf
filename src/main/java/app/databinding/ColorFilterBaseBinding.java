/*
 * Holds the views of a filter-and-color layout as public final fields for code that drives them
 * directly. A generated subclass maps its view tree, casts each view and passes it here, and after
 * construction the references never change. It binds no data itself and declares nothing beyond
 * the fields and constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selnedex.photoeffectshattering.view.ColorSeekBar;

public abstract class ColorFilterBaseBinding extends ViewDataBinding {

    public final ColorSeekBar colorBar;
    public final android.widget.SeekBar filterBar;
    public final android.widget.ImageView noneView;
    public final android.widget.LinearLayout pagerLinear;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.SeekBar seekBar;
    public final TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Subclasses must pass views in this exact order; FilterFragmentBindingImpl passes slot 1 as
     * colorBar, slot 2 as filterBar and slot 7 as noneView. Swapping the two SeekBar arguments
     * would still compile but leave filterBar and seekBar holding each other's view.
     */
    public ColorFilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ColorSeekBar colorBar
        , android.widget.SeekBar filterBar
        , android.widget.ImageView noneView
        , android.widget.LinearLayout pagerLinear
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.SeekBar seekBar
        , TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // The ViewDataBinding base is set up with the root and field count before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.colorBar = colorBar;
        this.filterBar = filterBar;
        this.noneView = noneView;
        this.pagerLinear = pagerLinear;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}

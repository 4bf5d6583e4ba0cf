package com.selnedex.photoeffectshattering.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The editors' page view under their tabs. */
public class JazzyViewPager extends ViewPager {

    /**
     * Only the layout constructor exists; code must pass attrs, null allowed.
     */
    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

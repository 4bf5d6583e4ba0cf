/*
 * Abstract base holding the views of a searchable list screen as public final fields. A generated
 * subclass such as HomeActivityBindingImpl sets each one once from the constructor. It binds no
 * data and declares nothing beyond the fields and constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.view.JazzyToolbar;

public abstract class SearchBaseBinding extends ViewDataBinding {

    public final android.widget.FrameLayout adFrame;
    public final android.widget.ImageView clearIcon;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageView searchIcon;
    public final android.widget.LinearLayout searchLinear;
    public final android.widget.EditText searchText;
    public final JazzyToolbar toolbar;

    /**
     * HomeActivityBindingImpl passes slot 7 as adFrame and slot 1 as toolbar. clearIcon and
     * searchIcon are both ImageViews, so swapping them compiles but exchanges the views.
     */
    public SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adFrame
        , android.widget.ImageView clearIcon
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ImageView searchIcon
        , android.widget.LinearLayout searchLinear
        , android.widget.EditText searchText
        , JazzyToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrame = adFrame;
        this.clearIcon = clearIcon;
        this.recyclerView = recyclerView;
        this.searchIcon = searchIcon;
        this.searchLinear = searchLinear;
        this.searchText = searchText;
        this.toolbar = toolbar;
    }
}

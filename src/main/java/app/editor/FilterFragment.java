/*
 * Builds the filter panel from its layout. When the "type" argument is 12, it decodes fifteen
 * drawable thumbnails, lays the list out horizontally, and attaches a FilterAdapter whose
 * FragmentHost points back to this fragment. Clicks then come back through listener. The listener
 * is not set here, so the owner has to assign it before a thumbnail is clicked.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BaseFragment;
import app.databinding.ColorFilterBaseBinding;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

public class FilterFragment extends BaseFragment {
    public ColorFilterBaseBinding binding;
    /**
     * Holds the decoded thumbnails in display order; the index of each bitmap is the position
     * passed to onFilterSelected.
     */
    public ArrayList<Bitmap> thumbnails = new ArrayList<>();
    public FilterSelectListener listener;

    /**
     * Receives the index of the clicked thumbnail, from 0 for m1 to 14 for m15.
     */
    public interface FilterSelectListener {
        void onFilterSelected(int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle, or getArguments() returns null. A
        // Bundle without "type" gives 0 from getInt, so the list is left as the layout defines it.
        binding = (ColorFilterBaseBinding) DataBindingUtil.inflate(inflater, R.layout.frag_filter, container, false);

        // type 12 shows the list of filter thumbnails
        if (getArguments().getInt("type") == 12) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The bottom margin scales with screen height: a height of 1280 gives 10, and 1920
            // gives 15.
            params.bottomMargin = 10 * fontStyle.height / 1280;
            binding.recyclerView.setLayoutParams(params);

            // A fresh list is made each time the view is created, so recreating the view does not
            // append duplicate thumbnails to the previous set.
            thumbnails = new ArrayList<>();
            // The order of these adds fixes the reported positions: m1 is 0 and m15 is 14.
            thumbnails.add(BitmapFactory.decodeResource(getResources(), R.drawable.m1));
            thumbnails.add(BitmapFactory.decodeResource(getResources(), R.drawable.m2));
            thumbnails.add(BitmapFactory.decodeResource(getResources(), R.drawable.m3));
            thumbnails.add(BitmapFactory.decodeResource(getResources(), R.drawable.m4));
            thumbnails.add(BitmapFactory.decodeResource(getResources(), R.drawable.m5));
            thumbnails.add(BitmapFactory.decodeResource(getResources(), R.drawable.m6));
            thumbnails.add(BitmapFactory.decodeResource(getResources(), R.drawable.m7));
            thumbnails.add(BitmapFactory.decodeResource(getResources(), R.drawable.m8));
            thumbnails.add(BitmapFactory.decodeResource(getResources(), R.drawable.m9));
            thumbnails.add(BitmapFactory.decodeResource(getResources(), R.drawable.m10));
            thumbnails.add(BitmapFactory.decodeResource(getResources(), R.drawable.m11));
            thumbnails.add(BitmapFactory.decodeResource(getResources(), R.drawable.m12));
            thumbnails.add(BitmapFactory.decodeResource(getResources(), R.drawable.m13));
            thumbnails.add(BitmapFactory.decodeResource(getResources(), R.drawable.m14));
            thumbnails.add(BitmapFactory.decodeResource(getResources(), R.drawable.m15));
            // Horizontal and not reversed, so index 0 is at the left edge.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The FragmentHost is the path from the adapter's click handling back to this
            // fragment's listener.
            FilterAdapter adapter = new FilterAdapter(getContext(),thumbnails, new FragmentHost(this));
            binding.recyclerView.setAdapter(adapter);
        }
        return binding.getRoot();
    }
}

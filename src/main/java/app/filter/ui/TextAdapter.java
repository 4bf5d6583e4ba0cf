/*
 * Shows the blend mode names as a row of tappable labels and tracks which one is highlighted. A
 * tap goes through TextItemClick, which stores the new selectedIndex, rebinds all rows so the
 * colours update, and calls the ModeSelectListener with the position.
 */
package app.filter.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import app.databinding.NameBindingBase;
import app.model.ModeSpec;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

public class TextAdapter extends BaseItemAdapter {

    public Context context;
    public ArrayList<ModeSpec> items;
    public ModeSelectListener listener;
    /**
     * Position of the highlighted mode; starts at the first entry.
     */
    public int selectedIndex = 0;

    public TextAdapter(Context context, ArrayList<ModeSpec> items, ModeSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only view type 0 gets a holder.
        if (viewType == 0) {
            NameBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.list_text,parent,false);
            return new TextHolder(binding);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TextHolder extends RecyclerView.ViewHolder {

        public NameBindingBase binding;

        public TextHolder(@NonNull NameBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The entries share the full width equally: a width of 1080 with 4 modes gives 270
            // each.
            int width = fontStyle.width/items.size();
            // Height scales against a 1280 base, so a height of 1920 gives 50 * 1920 / 1280 = 75.
            int height = 50 * fontStyle.height/1280;
            FrameLayout.LayoutParams paramsBase = new FrameLayout.LayoutParams(width,height);
            this.binding.mainFrame.setLayoutParams(paramsBase);
            applyStyle(this.binding.nameText, 30);

        }

        public void bind(int position) {

            this.binding.nameText.setText(new StringBuilder("").append(items.get(position).name).toString());
            // The colour is chosen again on every bind, so notifyDataSetChanged after a tap
            // repaints every label: centerColor for the selected entry and non_selected for the
            // rest.
            if (selectedIndex == position) {
                this.binding.nameText.setTextColor(context.getResources().getColor(R.color.centerColor));
            } else {
                this.binding.nameText.setTextColor(context.getResources().getColor(R.color.non_selected));
            }
            // A new listener is set on each bind to carry the row's current position.
            this.binding.mainFrame.setOnClickListener(new TextItemClick(TextHolder.this,position));
        }

        TextAdapter getAdapter() {
            return TextAdapter.this;
        }
    }

}

/*
 * RecyclerView adapter that shows language entries, each row a text label whose background and
 * text colour follow the item's active flag. Each bind attaches a LangItemClickListener holding
 * the holder and the bound position. That listener flips the flags in this adapter's shared items
 * list and triggers a rebind. Row size and margins are scaled from fontStyle dimensions against a
 * 720x1280 reference.
 */
package app.language;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import app.databinding.AbstractNameBinding;
import app.model.SplitKey;

import com.selnedex.photoeffectshattering.R;

import app.util.ActivityLauncher;

import java.util.ArrayList;

public class LangListAdapter extends BaseItemAdapter {
    public Context context;
    public ArrayList<SplitKey> items;

    public LangListAdapter(Context context, ArrayList<SplitKey> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
        LangViewHolder h1 = (LangViewHolder) h;
        SplitKey lang = items.get(i);
        h1.binding.name.setText(lang.prefix);
        if (items.get(i).active) {
            h1.binding.mainLinear.setBackgroundResource(R.drawable.td_btn_selected);
            h1.binding.name.setTextColor(context.getColor(R.color.white));
        } else {
            h1.binding.mainLinear.setBackgroundResource(R.drawable.td_btn_unselected);
            h1.binding.name.setTextColor(context.getColor(R.color.black));
        }
        // A new listener is made on every bind so it captures the current position i, and the
        // recycled view keeps only the latest one.
        h1.binding.mainLinear.setOnClickListener(new LangItemClickListener(h1, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractNameBinding binding = (AbstractNameBinding) ActivityLauncher.inflate(parent, R.layout.list_lang, parent, false);
        return new LangViewHolder(binding);
    }

    public class LangViewHolder extends RecyclerView.ViewHolder {
        public final LangListAdapter adapter = LangListAdapter.this;
        public AbstractNameBinding binding;

        public LangViewHolder(AbstractNameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Height takes 80 units of a 1280-tall reference, with integer division truncating;
            // for example fontStyle.height 1920 gives 1920*80/1280 = 120.
            int height = fontStyle.height * 80 / 1280;
            int margin = 10;
            // A width of -1 is MATCH_PARENT, so the row spans its parent.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
            // The horizontal margin is 10 per 720 of width, so a width of 1080 gives 15; the
            // vertical margin below uses height over 1280 instead.
            params.leftMargin = margin * fontStyle.width / 720;
            params.rightMargin = params.leftMargin;
            params.topMargin = margin * fontStyle.height / 1280;
            params.bottomMargin = params.topMargin;
            this.binding.mainLinear.setLayoutParams(params);
            applyStyle(this.binding.name, 33);
        }
    }
}

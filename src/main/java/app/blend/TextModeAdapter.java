package app.blend;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import app.databinding.NameBindingBase;
import app.model.ModeSpec;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

/**
 * Lists blend-mode names as text buttons and tracks the selected one. Each bind gives the selected
 * row the selected drawable with white text and gives other rows the unselected drawable. It also
 * attaches a BlendModeClickListener that updates selectedIndex, rebinds and applies the mode
 * through activityRef. Row sizes come from the inherited fontStyle width and height, so these must
 * be set before any holder is created.
 */
public class TextModeAdapter extends BaseItemAdapter {

    /**
     * Starts at 0, so the first mode is highlighted before any tap.
     */
    public int selectedIndex = 0;

    public Context context;

    public ArrayList<ModeSpec> modes;

    public ActivityRef activityRef;

    public TextModeAdapter(Context context, ArrayList<ModeSpec> arrayList, ActivityRef activityRef) {
        this.context = context;
        this.modes = arrayList;
        this.activityRef = activityRef;
    }

    @Override
    public int getItemCount() {
        return this.modes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
        // Appending to an empty string makes text of the name; a null name shows as "null".
        textViewHolder.binding.nameText.setText(new StringBuilder().append("").append(this.modes.get(position).name).toString());
        if (this.selectedIndex == position) {
            textViewHolder.binding.nameText.setBackgroundResource(R.drawable.td_btn_selected);
            textViewHolder.binding.nameText.setTextColor(this.context.getResources().getColor(R.color.white));
        } else {
            textViewHolder.binding.nameText.setBackgroundResource(R.drawable.td_btn_unselected);
            textViewHolder.binding.nameText.setTextColor(this.context.getResources().getColor(R.color.centerColor));
        }
        // A new listener on each bind captures the current position, so a recycled holder acts for
        // the row it now shows.
        textViewHolder.binding.mainFrame.setOnClickListener(new BlendModeClickListener(textViewHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TextViewHolder((NameBindingBase) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_text, viewGroup, false));
    }

    /**
     * Sizes its frame and text once when created, so a bind only changes text, colours and the
     * listener.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {

        public NameBindingBase binding;

        // enclosing adapter, read by the click listener
        public TextModeAdapter adapter = TextModeAdapter.this;

        public TextViewHolder(NameBindingBase textListBinding) {
            super(textListBinding.getRoot());
            this.binding = textListBinding;
            // The frame is one eighth of the width value wide and 50/1280 of the height value
            // tall; e.g. 1080x1920 gives 135 x 75 px.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(TextModeAdapter.this.fontStyle.width / 8, (TextModeAdapter.this.fontStyle.height * 50) / 1280);
            this.binding.mainFrame.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
            // Side margins are 5/720 of the width, e.g. 7 px at 1080, because integer division
            // drops the 0.5.
            layoutParams2.leftMargin = (TextModeAdapter.this.fontStyle.width * 5) / 720;
            layoutParams2.rightMargin = layoutParams2.leftMargin;
            this.binding.nameText.setLayoutParams(layoutParams2);
            TextModeAdapter.this.applyStyle(this.binding.nameText, 30);
        }
    }
}

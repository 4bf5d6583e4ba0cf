/*
 * Builds the row views of the spinner dropdown. getView inflates spinner_item only when no view is
 * recycled, styles its text from EditorState and the padding fields, and keeps the TextView in a
 * ViewHolder tag. On every call it then sets the row text and gives the row at selectedPosition
 * its own colour; SpinnerItemClickListener updates that position on a click. Item ids are the
 * positions.
 */
package app.ui.spinner;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.remote.EditorState;

import com.selnedex.photoeffectshattering.R;

public abstract class SpinnerBaseAdapter<T> extends BaseAdapter {
    public final Context context;
    /**
     * Applied only when a row is first inflated, so changing these later does not restyle recycled
     * rows.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    /**
     * Index of the highlighted row, set by SpinnerItemClickListener; it starts at 0, so the first
     * row is highlighted until a pick is made.
     */
    public  int selectedPosition;
    public EditorState fontConfig = EditorState.getInstance();


    public SpinnerBaseAdapter(Context context) {
        this.context = context;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        public TextView textView;

        public ViewHolder(TextView tv) {
            this.textView = tv;
        }
    }


    public abstract T getItemAt(int position);

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        TextView tv;

        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.spinner_item, viewGroup, false);
            tv = (TextView) view.findViewById(R.id.text1);
            tv.setTextColor(this.context.getResources().getColor(R.color.BlackAacho));
            // Size is EditorState.width * 32 / 720 pixels, so a width of 1080 gives 48 px.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontConfig.width * 32 / 720));
            tv.setTypeface(fontConfig.typeface);
            tv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            // In right-to-left layouts the text direction is forced to RTL so row text follows the
            // locale.
            if (context.getResources().getConfiguration().getLayoutDirection() ==  View.LAYOUT_DIRECTION_RTL)
                tv.setTextDirection( View.TEXT_DIRECTION_RTL);
            view.setTag(new ViewHolder(tv));

        } else {
            holder = (ViewHolder) view.getTag();
            tv = holder.textView;
        }
        // getView relies on this adapter being a ListSpinnerAdapter; the row text is the item's
        // toString().
        tv.setText(((ListSpinnerAdapter) this).items.get(i).toString());
        // The colour is set on every bind because a recycled view keeps the colour of the row it
        // last showed.
        if(selectedPosition == i){
            tv.setTextColor(this.context.getResources().getColor(R.color.centerColor));
        }else {
            tv.setTextColor(this.context.getResources().getColor(R.color.BlackAacho));
        }
        return view;
    }
}

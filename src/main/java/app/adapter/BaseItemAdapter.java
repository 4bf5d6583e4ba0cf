/*
 * Base for RecyclerView adapters that style their item views from the shared EditorState.
 * Subclasses call applyStyle on a view with a design size. The view then gets the stored typeface
 * and a pixel text size scaled to the stored width.
 */
package app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.remote.EditorState;

public abstract class BaseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Read on every applyStyle call, so the width and typeface used are whatever this object holds
    * at that moment.
    */
   public EditorState fontStyle = EditorState.getInstance();

   // Text size is given in pixels, scaled from a 720 base to the stored width.
   public void applyStyle(View view, int size) {
      if (view instanceof TextView) {
         TextView textView = (TextView)view;
         // Example: a stored width of 1080 and a size of 40 give 1080 * 40 / 720 = 60 pixels. A
         // view that is not a TextView is left unchanged.
         textView.setTextSize(0, this.fontStyle.width * size / 720);
         textView.setTypeface(this.fontStyle.typeface);
      } else if (view instanceof EditText) {
         EditText editText = (EditText)view;
         editText.setTextSize(0, this.fontStyle.width * size / 720);
         editText.setTypeface(this.fontStyle.typeface);
      } else if (view instanceof Button) {
         Button button = (Button)view;
         button.setTextSize(0, this.fontStyle.width * size / 720);
         button.setTypeface(this.fontStyle.typeface);
      } else if (view instanceof RadioButton) {
         RadioButton radioButton = (RadioButton)view;
         radioButton.setTextSize(0, this.fontStyle.width * size / 720);
         radioButton.setTypeface(this.fontStyle.typeface);
      } else if (view instanceof CheckBox) {
         CheckBox checkBox = (CheckBox)view;
         checkBox.setTextSize(0, this.fontStyle.width * size / 720);
         checkBox.setTypeface(this.fontStyle.typeface);
      }

   }
}

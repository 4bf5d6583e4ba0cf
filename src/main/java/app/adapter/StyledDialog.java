/*
 * Dialog base that applies R.style.Dialogtheme and styles text from the shared EditorState.
 * Subclasses build their views, then call applyStyle on each one. That sets the view's typeface
 * and a text size scaled from a 720-pixel design width to the stored width.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.remote.EditorState;

import com.selnedex.photoeffectshattering.R;

public class StyledDialog extends Dialog {
   public EditorState fontStyle = EditorState.getInstance();

   public StyledDialog(Context context) {
      // Every dialog built through this constructor uses the Dialogtheme style; no other theme can
      // be passed in.
      super(context, R.style.Dialogtheme);
   }

   // Text size is given in pixels, scaled from a 720 base to the stored width.
   public void applyStyle(View view, int size) {
      if (view instanceof TextView) {
         TextView textView = (TextView)view;
         // Example: with a stored width of 540, a size of 36 becomes 540 * 36 / 720 = 27 pixels. A
         // view that is not a TextView gets no change.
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

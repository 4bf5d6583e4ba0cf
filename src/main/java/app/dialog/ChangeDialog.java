/*
 * Cancelable two-choice dialog. onCreate inflates the layout, sizes the panel and both text
 * buttons from the screen measures in fontStyle, and styles their text. Clicks go to listeners
 * that pass true for the save text and false for the change text to ChangeListener. Nothing here
 * dismisses the dialog after a click; that is left to whoever receives onDialogResult().
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.adapter.StyledDialog;
import app.databinding.AbstractChangeBinding;

import com.selnedex.photoeffectshattering.R;

public class ChangeDialog extends StyledDialog {
    public AbstractChangeBinding binding;
    public Context context;
    public ChangeListener listener;

    public interface ChangeListener {
        /** true for save, false for change. */
        void onDialogResult(boolean z);
    }

    public ChangeDialog(Context context2, ChangeListener listener2) {
        super(context2);
        this.context = context2;
        this.listener = listener2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.binding = (AbstractChangeBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dia_change, null, false);
        setContentView(this.binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Sizes scale from a 720x1280 reference: with fontStyle.width 1080 the panel is
        // 1080*500/720 = 750 pixels wide, and -2 lets its height wrap the content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((this.fontStyle.width * 500) / 720, -2, Gravity.CENTER);
        this.binding.mainLayout.setLayoutParams(layoutParams);
        // Heights use fontStyle.height, so at 1920 each button is 1920*80/1280 = 120 pixels tall.
        // Margins use the width, so 1080 gives 45, and integer division truncates any fraction.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, (this.fontStyle.height * 80) / 1280);
        layoutParams1.topMargin = (this.fontStyle.width * 30) / 720;
        layoutParams1.rightMargin = (this.fontStyle.width * 30) / 720;
        layoutParams1.leftMargin = (this.fontStyle.width * 30) / 720;
        this.binding.saveText.setLayoutParams(layoutParams1);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, (this.fontStyle.height * 80) / 1280);
        layoutParams2.topMargin = (this.fontStyle.width * 30) / 720;
        layoutParams2.bottomMargin = (this.fontStyle.width * 30) / 720;
        layoutParams2.rightMargin = (this.fontStyle.width * 30) / 720;
        layoutParams2.leftMargin = (this.fontStyle.width * 30) / 720;
        this.binding.changeText.setLayoutParams(layoutParams2);
        applyStyle(this.binding.saveText, 30);
        applyStyle(this.binding.changeText, 30);
        // The listeners read the listener field only when clicked, so a null listener fails at
        // click time rather than here.
        this.binding.saveText.setOnClickListener(new PositiveClickListener(this));
        this.binding.changeText.setOnClickListener(new NegativeClickListener(this));
    }
}

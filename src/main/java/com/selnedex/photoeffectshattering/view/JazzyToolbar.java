package com.selnedex.photoeffectshattering.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnedex.photoeffectshattering.R;

/**
 * The screens' top bar: a back arrow at the start that calls the screen's listener, and a title in the
 * middle. The layouts put their own buttons (save, done, ...) in it as children; its own two views carry
 * no ids, so they never take a layout's binding slot.
 */
public class JazzyToolbar extends FrameLayout {

    public final ImageView backImage;
    public final TextView titleText;
    public Runnable jazzyBarListener;

    public JazzyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backImage = new ImageView(context);
        backImage.setImageResource(R.drawable.back_icon);
        // The listener is read at click time, so it may be set later. With none set, a tap does
        // nothing.
        backImage.setOnClickListener(v -> {
            if (jazzyBarListener != null) {
                jazzyBarListener.run();
            }
        });
        addView(backImage, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        titleText = new TextView(context);
        titleText.setTextColor(getResources().getColor(R.color.toolbar_text));
        addView(titleText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The back arrow calls this listener (the screens pass their onBackPressed). */
    public void setJazzyBarListener(Runnable listener) {
        jazzyBarListener = listener;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /** Sizes the back arrow and the title to the screen width, as the rest of the app sizes its views. */
    public void setup() {
        // Scaled from a 720-pixel-wide layout. On a 1080-pixel screen the arrow is 120 px with a
        // 15 px margin, and the title is 48 px.
        int width = getResources().getDisplayMetrics().widthPixels;
        // The cast holds because the constructor added the arrow with FrameLayout params.
        LayoutParams params = (LayoutParams) backImage.getLayoutParams();
        params.width = width * 80 / 720;
        params.height = width * 80 / 720;
        params.leftMargin = width * 10 / 720;
        backImage.setLayoutParams(params);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 32 / 720f);
    }

    /**
     * init and prepare both only run setup.
     */
    public void init() {
        setup();
    }

    public void prepare() {
        setup();
    }
}

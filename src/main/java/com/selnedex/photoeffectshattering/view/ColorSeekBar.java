/*
 * One COLORS array drives both the drawn gradient and colorAt, with the stops evenly spaced in
 * each, so the reported colour follows what is drawn at that spot. position is a 0..1 fraction set
 * on each touch down or move, and onDraw uses it to place the thumb ring. The shader is rebuilt in
 * onSizeChanged because the gradient spans the view's current width.
 */
package com.selnedex.photoeffectshattering.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar of colours (white, the rainbow, black); touching or dragging along it picks the colour
 * under the finger and reports it to the listener.
 */
public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChanged(int color);
    }

    /**
     * Eight stops, which make seven equal segments along the bar.
     */
    static final int[] COLORS = {Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.BLACK};

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener listener;
    private float position;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4);
        thumbPaint.setColor(Color.DKGRAY);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour at a fraction (0 = left end, 1 = right end) of the bar. */
    public static int colorAt(float fraction) {
        // Clamps the fraction, then scales it to segment units. For example, 0.5 gives 3.5: index
        // 3 (GREEN) blended toward index 4 (CYAN) with t 0.5.
        float scaled = Math.max(0f, Math.min(1f, fraction)) * (COLORS.length - 1);
        // Capping the index at length - 2 makes fraction 1 use the last segment with t 1, which
        // gives BLACK without reading past the array.
        int index = Math.min((int) scaled, COLORS.length - 2);
        float t = scaled - index;
        int from = COLORS[index];
        int to = COLORS[index + 1];
        return Color.rgb(mix(Color.red(from), Color.red(to), t), mix(Color.green(from), Color.green(to), t),
                mix(Color.blue(from), Color.blue(to), t));
    }

    private static int mix(int from, int to, float t) {
        // Rounds a linear blend of one channel: t 0 gives from, and t 1 gives to.
        return Math.round(from + (to - from) * t);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barPaint.setShader(new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar fills the middle third of the height, and the thumb is a ring of radius one
        // third of the height, centred vertically.
        float top = getHeight() / 3f;
        canvas.drawRect(0, top, getWidth(), getHeight() - top, barPaint);
        float x = position * getWidth();
        canvas.drawCircle(x, getHeight() / 2f, getHeight() / 3f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Zero width before layout leaves the thumb at the left end. Otherwise x is clamped,
            // so dragging past either end pins it to 0 or 1.
            position = getWidth() == 0 ? 0f : Math.max(0f, Math.min(1f, event.getX() / getWidth()));
            invalidate();
            if (listener != null) {
                listener.onColorChanged(colorAt(position));
            }
            // Consuming the down lets the view receive the later move events of the same gesture.
            return true;
        }
        return super.onTouchEvent(event);
    }
}

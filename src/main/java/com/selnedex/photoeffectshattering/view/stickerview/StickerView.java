/*
 * Each sticker carries a matrix from its own box to view coordinates, and drawing, hit testing and
 * gestures all go through it. On a finger down the view first tries an icon of the current
 * sticker, then the topmost sticker hit, and saves the starting matrix in downMatrix. Every move
 * rebuilds the matrix from downMatrix plus the total change since the down, so steps never
 * compound. placeIcons recomputes corner points and icon positions both when drawing and before
 * icon hit tests, so the icons follow the sticker.
 */
package com.selnedex.photoeffectshattering.view.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.ui.sticker.DeleteStickerListener;
import app.ui.sticker.FlipStickerListener;
import app.ui.sticker.ListeningDrawableSticker;
import app.ui.sticker.ScaleRotateStickerListener;
import app.ui.sticker.Sticker;
import app.ui.sticker.StickerActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer of stickers drawn over the view's children. A touch picks the topmost sticker under the
 * finger and drags it; two fingers scale and turn it about their midpoint. The current sticker
 * gets a border and three corner icons: delete (top-left), flip (top-right) and scale/rotate
 * (bottom-right), which hand their events to the app.ui.sticker listeners.
 */
public class StickerView extends FrameLayout {

    /**
     * Drawing order: later entries draw on top, and findSticker walks from the end so the topmost
     * one wins.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    /**
     * Each icon's mode is the corner index it sits on, read from dstPoints in placeIcons.
     */
    public final List<ListeningDrawableSticker> icons = new ArrayList<>();
    /**
     * Set by a down touch or by addStickerNow; a down that misses every icon and sticker sets it
     * to null.
     */
    public Sticker currentSticker;
    /**
     * Set only between a down on an icon and the matching up; while it is set, moves go to the
     * icon, not the sticker.
     */
    public ListeningDrawableSticker currentIcon;
    /** When false, touches pass through and the border and icons are hidden. */
    public boolean interactive = true;

    /**
     * Pivot for scale and rotate: the sticker's centre for one-finger starts, the fingers'
     * midpoint for two-finger ones.
     */
    public final PointF centerPoint = new PointF();
    public final Matrix downMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    /**
     * Distance and angle at the gesture start; moves divide by and subtract from them.
     */
    public float oldDistance;
    public float oldRotation;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] point = new float[2];
    private final float[] tmp = new float[2];
    /**
     * Largest finger travel still counted as a tap on an icon.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Stays set until the next down, so lifting one finger of a pinch freezes the sticker instead
     * of jumping into a drag.
     */
    private boolean twoFingers;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2.0f);
        // Corner values index pairs in dstPoints, so 0, 1 and 3 pick three of the four corners.
        icons.add(icon(Color.RED, 0, new DeleteStickerListener()));
        icons.add(icon(Color.BLUE, 1, new FlipStickerListener()));
        icons.add(icon(Color.GREEN, 3, new ScaleRotateStickerListener()));
    }

    private ListeningDrawableSticker icon(int color, int corner, StickerActionListener listener) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        shape.setSize(60, 60);
        ListeningDrawableSticker icon = new ListeningDrawableSticker(shape, corner);
        icon.listener = listener;
        return icon;
    }

    /**
     * Adds the sticker on top and makes it current, scaled to half the view's smaller side.
     * Position 1 (the one callers pass) centres it; any other value puts it at the top-left.
     */
    public void addStickerNow(Sticker sticker, int position) {
        // Fits the sticker at half size on the limiting side. For example, a 400x200 sticker in a
        // 1000x600 view gives min(2.5, 3) / 2 = 1.25, so 500x250. A view not yet laid out gives
        // scale 0.
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2.0f;
        sticker.matrix.setScale(scale, scale);
        if (position == 1) {
            // Centres by the scaled size: in the example above, (1000 - 500) / 2 = 250 and (600 -
            // 250) / 2 = 175.
            sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2.0f,
                    (getHeight() - sticker.getHeight() * scale) / 2.0f);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public float calculateDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    /** Angle in degrees of the line from (x1,y1) to (x2,y2). */
    public float calculateRotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    /** Topmost sticker whose own box holds the view point (x, y), or null. */
    public Sticker findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            point[0] = x;
            point[1] = y;
            // Mapping the touch back into the sticker's own box makes the test follow rotation and
            // scale; a matrix that cannot be inverted, such as zero scale, is skipped.
            if (sticker.matrix.invert(inverse)) {
                inverse.mapPoints(point);
                if (point[0] >= 0 && point[0] <= sticker.getWidth() && point[1] >= 0 && point[1] <= sticker.getHeight()) {
                    return sticker;
                }
            }
        }
        return null;
    }

    private ListeningDrawableSticker findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        // Icon positions are refreshed first, since the sticker may have moved since the last
        // draw.
        placeIcons(currentSticker);
        for (ListeningDrawableSticker icon : icons) {
            // An icon is hit when the touch lies within stickerSize of its centre.
            if (calculateDistance(icon.x, icon.y, x, y) <= icon.stickerSize) {
                return icon;
            }
        }
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so stickers always appear above them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        Sticker sticker = currentSticker;
        if (sticker == null || !interactive) {
            return;
        }
        placeIcons(sticker);
        // Four corner pairs; the lines join corners 0-1, 0-2, 1-3 and 2-3, the outline without
        // diagonals.
        float[] c = sticker.dstPoints;
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        for (ListeningDrawableSticker icon : icons) {
            icon.draw(canvas);
        }
    }

    /** Maps the sticker's corners into its dstPoints and puts each icon on its corner. */
    private void placeIcons(Sticker sticker) {
        sticker.getCornerPoints(sticker.srcPoints);
        sticker.matrix.mapPoints(sticker.dstPoints, sticker.srcPoints);
        for (ListeningDrawableSticker icon : icons) {
            icon.x = sticker.dstPoints[icon.mode * 2];
            icon.y = sticker.dstPoints[icon.mode * 2 + 1];
            // Centres the icon's drawable on its corner point.
            icon.matrix.setTranslate(icon.x - icon.getWidth() / 2.0f, icon.y - icon.getHeight() / 2.0f);
        }
    }

    /** Takes the current sticker's matrix and centre as the start of a gesture. */
    private void startGesture(float x, float y) {
        downMatrix.set(currentSticker.matrix);
        // One-finger gestures pivot on the sticker's mapped centre, and the start distance and
        // angle are taken from it.
        currentSticker.mapCenter(centerPoint, point, tmp);
        oldDistance = calculateDistance(centerPoint.x, centerPoint.y, x, y);
        oldRotation = calculateRotation(centerPoint.x, centerPoint.y, x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!interactive) {
            // Returning false lets touches reach whatever lies below while the view is not
            // interactive.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                twoFingers = false;
                // Icons are tested before stickers, so a corner tap acts on the icon even when
                // another sticker overlaps it.
                currentIcon = findIcon(x, y);
                if (currentIcon == null) {
                    currentSticker = findSticker(x, y);
                }
                if (currentSticker != null) {
                    startGesture(x, y);
                }
                invalidate();
                // A down that hits nothing is not consumed, so the gesture passes on.
                return currentSticker != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a second finger starts a pinch, and never during an icon drag. The midpoint
                // and the finger distance and angle replace the one-finger start values.
                if (currentSticker != null && currentIcon == null && event.getPointerCount() == 2) {
                    twoFingers = true;
                    downMatrix.set(currentSticker.matrix);
                    centerPoint.set((x + event.getX(1)) / 2.0f, (y + event.getY(1)) / 2.0f);
                    oldDistance = calculateDistance(x, y, event.getX(1), event.getY(1));
                    oldRotation = calculateRotation(x, y, event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.onStickerMove(this, event);
                } else if (currentSticker != null && (!twoFingers || event.getPointerCount() >= 2)) {
                    moveMatrix.set(downMatrix);
                    if (twoFingers && event.getPointerCount() >= 2) {
                        // The ratio to the start distance is applied to downMatrix, so a pinch
                        // from 100 to 150 pixels gives 1.5 times the start size, whatever the
                        // steps in between.
                        float scale = calculateDistance(x, y, event.getX(1), event.getY(1)) / oldDistance;
                        moveMatrix.postScale(scale, scale, centerPoint.x, centerPoint.y);
                        moveMatrix.postRotate(calculateRotation(x, y, event.getX(1), event.getY(1)) - oldRotation, centerPoint.x, centerPoint.y);
                    } else if (!twoFingers) {
                        // The translation is the whole offset since the down, not since the last
                        // move.
                        moveMatrix.postTranslate(x - downX, y - downY);
                    }
                    currentSticker.matrix.set(moveMatrix);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    ListeningDrawableSticker icon = currentIcon;
                    currentIcon = null;
                    // Only an up within touchSlop of the down counts as an icon click, while
                    // onStickerUp is called either way.
                    if (Math.abs(x - downX) < touchSlop && Math.abs(y - downY) < touchSlop) {
                        icon.onStickerClick(this, event);
                    }
                    icon.onStickerUp(this, event);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }
}

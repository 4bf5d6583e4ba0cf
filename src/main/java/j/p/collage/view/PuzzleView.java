/*
 * Lays out a collage view. A PuzzleLayout's cells, scaled to the view's size and inset by the
 * padding, become one PieceItem each, and bitmap i is fitted into piece i. setPuzzleLayout,
 * setBitmaps and onSizeChanged all rebuild the pieces through buildPieces, which does nothing
 * until a layout is set and the view has a nonzero size, so the setters may be called in any
 * order. Touches select the piece under the finger, then pan or pinch-scale its matrix from a
 * snapshot taken at the gesture's start. On release the matrix is animated toward
 * PieceMath.coverMatrix for that piece.
 */
package j.p.collage.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.shatter.puzzle.piece.PieceArea;
import app.shatter.puzzle.piece.PieceItem;
import app.shatter.puzzle.piece.PieceMath;

import java.util.ArrayList;
import java.util.List;

/**
 * A collage: the view's box is split by a PuzzleLayout into areas, and photo i fills area i. A
 * touch selects the piece under it (reported to the listener); dragging pans its photo, two fingers
 * zoom it, and on release the photo slides back to cover its area.
 */
public class PuzzleView extends View {

    /**
     * Called from ACTION_DOWN with the first piece, in list order, whose rect contains the touch,
     * and with its index, which is also its layout cell and bitmap index.
     */
    public interface OnPieceSelectedListener {
        void onPieceSelected(PieceItem piece, int position);
    }

    /**
     * Replaced in full by buildPieces; entry i belongs to layout cell i and to bitmaps[i].
     */
    public final List<PieceItem> pieces = new ArrayList<>();
    /**
     * Kept across rebuilds by index, not by object, and set to null by a touch that misses every
     * piece.
     */
    public PieceItem selectedPiece;
    private PuzzleLayout puzzleLayout;
    /**
     * Holds a copy of the caller's list, so later changes to that list do not reach the view; a
     * missing or null entry leaves that piece without a drawable.
     */
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private OnPieceSelectedListener listener;
    /**
     * When false, touches are not consumed and no selection outline is drawn, but selectedPiece
     * itself is left as it is.
     */
    private boolean touchEnable = true;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    /**
     * Corner radius used both when drawing each piece and for every outline rectangle.
     */
    private float pieceRadian;
    /**
     * Inset on each side of every cell: in a 200-pixel-wide view, cells 0..0.5 and 0.5..1 with
     * padding 10 become 10..90 and 110..190, leaving gaps of 20 between cells and 10 at the edges.
     */
    private float piecePadding;
    private int animateDuration = 300;
    private int handleBarColor;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Each move rebuilds the matrix from this snapshot rather than adding to the current one, so
     * offsets do not accumulate from event to event.
     */
    private final Matrix downMatrix = new Matrix();
    private float downX;
    private float downY;
    /**
     * Finger distance and midpoint when the second pointer went down; the pinch scale is the
     * current distance over downDistance, applied about this midpoint.
     */
    private float downDistance;
    private float midX;
    private float midY;
    /**
     * Set when a second finger arrives and cleared only by the next ACTION_DOWN, so after lifting
     * back to one finger the photo is not panned for the rest of that gesture.
     */
    private boolean twoFingers;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints draw outlines only; setLineSize sets both widths, while setLineColor changes
        // only linePaint.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setColor(Color.WHITE);
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        puzzleLayout = layout;
        buildPieces();
    }

    public void setBitmaps(List<Bitmap> list) {
        bitmaps.clear();
        bitmaps.addAll(list);
        buildPieces();
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        this.listener = listener;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int size) {
        linePaint.setStrokeWidth(size);
        selectedPaint.setStrokeWidth(size);
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setSelectedLineColor(int color) {
        selectedPaint.setColor(color);
        invalidate();
    }

    /** Kept for the callers; areas are not resized by dragging their lines, so no bars are drawn. */
    public void setHandleBarColor(int color) {
        handleBarColor = color;
    }

    public void setPieceRadian(float radian) {
        pieceRadian = radian;
        invalidate();
    }

    public void setAnimateDuration(int duration) {
        animateDuration = duration;
    }

    /** Moves the areas apart by padding; each photo keeps its place, grown or shifted only to cover its area. */
    public void setPiecePadding(float padding) {
        piecePadding = padding;
        // The padding is stored before this check, so if the re-layout is skipped here, the next
        // buildPieces still uses the new value.
        if (puzzleLayout == null || getWidth() == 0 || pieces.size() != puzzleLayout.cells.size()) {
            return;
        }
        List<PieceArea> areas = puzzleLayout.getAreas(new RectF(0, 0, getWidth(), getHeight()), padding);
        for (int i = 0; i < pieces.size(); i++) {
            PieceItem piece = pieces.get(i);
            // Unlike buildPieces, this keeps each piece object and its current matrix and only
            // moves its bounds; coverMatrix then adjusts the matrix to the new bounds.
            piece.bounds.rect.set(areas.get(i).rect);
            if (piece.drawable != null) {
                piece.applyMatrix(PieceMath.coverMatrix(piece));
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildPieces();
    }

    /** One piece per area of the layout, photo i fitted into area i; an area without a photo stays empty. */
    private void buildPieces() {
        // The selection is remembered by index before clearing, because the rebuilt PieceItems are
        // new objects; if there are fewer cells now, the selection is dropped.
        int selected = pieces.indexOf(selectedPiece);
        pieces.clear();
        selectedPiece = null;
        // Before the first layout pass the width is 0, so a call from a setter returns here and
        // the real build happens in onSizeChanged.
        if (puzzleLayout == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        List<PieceArea> areas = puzzleLayout.getAreas(new RectF(0, 0, getWidth(), getHeight()), piecePadding);
        for (int i = 0; i < areas.size(); i++) {
            PieceItem piece = new PieceItem(areas.get(i));
            // Bitmaps beyond the cell count are ignored; cells beyond the bitmap count get pieces
            // without a drawable, which can still be selected.
            if (i < bitmaps.size() && bitmaps.get(i) != null) {
                piece.setBitmap(bitmaps.get(i));
                piece.applyMatrix(PieceMath.fitPiece(piece.bounds, piece.drawable, 0.0f));
            }
            pieces.add(piece);
        }
        if (selected >= 0 && selected < pieces.size()) {
            selectedPiece = pieces.get(selected);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Pieces are drawn in list order, so a cell's line lies over its own piece but under any
        // later piece.
        for (PieceItem piece : pieces) {
            piece.draw(canvas, pieceRadian);
            if (needDrawLine) {
                canvas.drawRoundRect(piece.bounds.rect, pieceRadian, pieceRadian, linePaint);
            }
        }
        if (needDrawOuterLine) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), linePaint);
        }
        // Drawn last, so the selection outline lies over the cell lines.
        if (selectedPiece != null && touchEnable) {
            canvas.drawRoundRect(selectedPiece.bounds.rect, pieceRadian, pieceRadian, selectedPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch first clears the selection; with padding, a touch in the gap between two
                // cells selects nothing.
                selectedPiece = null;
                for (int i = 0; i < pieces.size(); i++) {
                    if (pieces.get(i).bounds.rect.contains(event.getX(), event.getY())) {
                        selectedPiece = pieces.get(i);
                        if (listener != null) {
                            listener.onPieceSelected(selectedPiece, i);
                        }
                        break;
                    }
                }
                invalidate();
                // An empty piece is selected and consumes the gesture but records no pan state; a
                // miss returns false, so the rest of that gesture is not delivered here.
                if (selectedPiece == null || selectedPiece.drawable == null) {
                    return selectedPiece != null;
                }
                twoFingers = false;
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(selectedPiece.matrix);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second pointer starts a pinch; a third finger leaves the pinch state
                // unchanged.
                if (event.getPointerCount() == 2) {
                    twoFingers = true;
                    downDistance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                    midX = (event.getX(0) + event.getX(1)) / 2.0f;
                    midY = (event.getY(0) + event.getY(1)) / 2.0f;
                    if (selectedPiece != null) {
                        // Taking a new snapshot makes the scale apply on top of any pan done so
                        // far.
                        downMatrix.set(selectedPiece.matrix);
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selectedPiece != null && selectedPiece.drawable != null) {
                    // After a pinch with only one finger left, the piece's own matrix is copied
                    // and neither branch changes it, so the photo stays still. Example: fingers
                    // 100 apart at the start and 150 apart now give a scale of 1.5 about the first
                    // midpoint.
                    Matrix matrix = new Matrix(twoFingers && event.getPointerCount() < 2 ? selectedPiece.matrix : downMatrix);
                    if (twoFingers && event.getPointerCount() >= 2) {
                        float scale = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) / downDistance;
                        matrix.postScale(scale, scale, midX, midY);
                    } else if (!twoFingers) {
                        matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    }
                    selectedPiece.applyMatrix(matrix);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (selectedPiece != null && selectedPiece.drawable != null) {
                    // Animates from the current matrix to the one coverMatrix computes for the
                    // piece's bounds.
                    animateTo(selectedPiece, PieceMath.coverMatrix(selectedPiece));
                }
                return true;
            default:
                return true;
        }
    }

    /** Moves the piece's matrix to target over animateDuration, value by value. */
    private void animateTo(PieceItem piece, Matrix target) {
        // Each of the nine matrix values is interpolated linearly on its own: halfway, a scale
        // going from 1 to 2 is 1.5 and a translation going from 0 to -40 is -20.
        float[] from = new float[9];
        float[] to = new float[9];
        piece.matrix.getValues(from);
        target.getValues(to);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(animateDuration);
        animator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            float[] now = new float[9];
            for (int i = 0; i < 9; i++) {
                now[i] = from[i] + (to[i] - from[i]) * f;
            }
            piece.matrix.setValues(now);
            // After each write of the matrix, the piece's update() runs and invalidate asks for a
            // redraw of that frame.
            piece.update();
            invalidate();
        });
        animator.start();
    }
}

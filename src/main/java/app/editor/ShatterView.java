/*
 * Shows a bitmap as one of several mirrored or repeated tilings, and a drag slides the part of the
 * bitmap that those tiles show. The constructor works out all geometry once from the window and
 * bitmap sizes. It fits side-by-side, stacked, four-strip and two-by-two layouts into a centred
 * square, cuts matching source regions from the bitmap, and builds 30 ShatterSlice presets that
 * pair those rectangles with mirror matrices and a drag code. setCurrentMode picks a preset,
 * onTouchEvent moves that preset's sourceRect along one axis within the bitmap, and onDraw draws
 * the region once untransformed and then again through the preset's matrices. Mode 0 instead shows
 * the whole bitmap fitted to the window, and getBitmap captures whatever the view currently draws.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import app.model.ShatterSlice;
import com.selnedex.photoeffectshattering.R;

public class ShatterView extends View {
    // Divided by itself, so every layout below uses a 1:1 scale
    public float aspectRatio = 16.0f;
    /**
     * Read from bitmapRes at construction, together with bitmapWidth; every crop and both drag
     * clamps use these values, so they must match the bitmap being drawn.
     */
    public int bitmapHeight;
    /**
     * Largest centred square of the bitmap, used by the two-by-two presets 5 to 8 and 13 to 15.
     */
    public RectF bitmapQuadRect;
    public Bitmap bitmapRes;
    /**
     * Left half of fullBitmapRect, drawn by the strip presets 17 to 19; it has the same 1:4
     * width-to-height shape as one strip.
     */
    public RectF bitmapRes1Rect;
    /**
     * Source crop whose width-to-height ratio is 1:2, matching one half of the side-by-side
     * layout.
     */
    public RectF fullBitmapRect;
    public int bitmapWidth;
    public int color;
    /**
     * Index into slices; 0 selects the plain fitted view instead of a tiling.
     */
    public int currentMode;
    /**
     * Has room for 34 presets, but the constructor fills only indices 0 to 29, and onDraw and
     * onTouchEvent index it with currentMode without a null check.
     */
    public ShatterSlice[] slices = new ShatterSlice[34];
    /**
     * Square spanning both side-by-side halves; halfBounds and quarterBounds are the same square
     * for the stacked and grid layouts.
     */
    public RectF fullBounds;
    public RectF fullRect1;
    public RectF fullRect2;
    /**
     * Source crop whose width-to-height ratio is 2:1, matching one stacked half.
     */
    public RectF halfBitmapRect;
    public RectF halfBounds;
    public RectF halfRect1;
    public RectF halfRect2;
    /**
     * Drag codes handed to the presets; they take the values that onTouchEvent tests on a slice's
     * count field (A is 1 or 5, B is 0 or 6, C is 1 or 0, set by which bitmap axis had to be
     * cropped).
     */
    public int layoutModeA;
    public int layoutModeB;
    public int layoutModeC;
    /**
     * Set on each touch-down: flipHorizontal is true in the left half of the window and
     * flipVertical in the top half, and each one negates the drag on its axis for codes 0, 1, 3
     * and 4.
     */
    public boolean flipHorizontal;
    public boolean flipVertical;
    /**
     * Scratch matrices that onDraw refills from the selected slice on each pass.
     */
    public Matrix mat1;
    public Matrix mat2;
    public Matrix mat3;
    /**
     * Fit-and-centre transform used only when currentMode is 0.
     */
    public Matrix mat4;
    public Paint paint;
    public RectF quarterBounds;
    public RectF quarterRect1;
    public RectF quarterRect2;
    public RectF quarterRect3;
    public RectF quarterRect4;
    public RectF stripRect1;
    public RectF stripRect2;
    public RectF stripRect3;
    public RectF stripRect4;
    /**
     * Pointer position of the previous event; each move resets it, so every delta is measured from
     * the last event rather than from the touch-down.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Window size passed in by the caller; the layouts, mirror matrices and half-window touch
     * tests all use it, not the view's measured size.
     */
    public int windowHeight;
    public int windowWidth;

    /**
     * bitmapRes is dereferenced at once for its size, so it must not be null here, even though
     * onDraw later checks for a null or recycled bitmap.
     */
    public ShatterView(Context context, Bitmap bitmapRes, int windowWidth, int windowHeight) {
        super(context);
        this.bitmapRes = bitmapRes;
        this.windowWidth = windowWidth;
        this.windowHeight = windowHeight;
        this.color = context.getResources().getColor(R.color.white);
        this.currentMode = 1;

        this.mat1 = new Matrix();
        this.mat2 = new Matrix();
        this.mat3 = new Matrix();
        this.bitmapWidth = this.bitmapRes.getWidth();
        this.bitmapHeight = this.bitmapRes.getHeight();

        // Two halves side by side, fitted into the window
        float scale = this.aspectRatio / this.aspectRatio;
        float width = (float) this.windowWidth;
        float pairHeight = scale * width;
        float halfWidth = width / 2.0f;
        float height = (float) this.windowHeight;
        float pairLeft;
        // The pair is as tall as the window is wide; if that exceeds the window height, the pair
        // shrinks to a height-sized square centred horizontally. Example: 1080x1920 keeps
        // halfWidth 540 and pairLeft 0 with pairTop 420, so fullRect1 is (0,420,540,1500) and
        // fullRect2 is (540,420,1080,1500); 1920x1080 gives halfWidth 540, pairLeft 420, pairTop
        // 0.
        if (pairHeight > height) {
            float fittedHalf = scale * height / 2.0f;
            pairHeight = height;
            pairLeft = halfWidth - fittedHalf;
            halfWidth = fittedHalf;
        } else {
            pairLeft = 0.0f;
        }
        float pairTop = (height - pairHeight) / 2.0f;
        float bitmapRight = (float) this.bitmapWidth;
        float bitmapBottom = (float) this.bitmapHeight;
        float pairMiddle = halfWidth + pairLeft;
        float pairBottom = pairHeight + pairTop;
        this.fullRect1 = new RectF(pairLeft, pairTop, pairMiddle, pairBottom);
        float pairRight = halfWidth + pairMiddle;
        this.fullRect2 = new RectF(pairMiddle, pairTop, pairRight, pairBottom);
        this.fullBounds = new RectF(pairLeft, pairTop, pairRight, pairBottom);

        // Source crop of the bitmap for the side-by-side layout
        this.layoutModeA = 1;
        float srcHeight = (float) this.bitmapHeight;
        float srcWidth = (float) this.bitmapWidth;
        float srcLeft;
        float srcTop;
        // aspectRatio cancels, so this tests height <= 2 * width. A bitmap wide enough is cut to a
        // full-height band half as wide as it is tall, centred horizontally, and layoutModeA stays
        // 1; otherwise a full-width band twice as tall as it is wide is cut, centred vertically,
        // and the mode becomes 5. Example: 1000x800 gives crop width 400 and fullBitmapRect
        // (300,0,700,800).
        if (srcHeight * this.aspectRatio <= this.aspectRatio * 2.0f * srcWidth) {
            float cropWidth = scale * srcHeight / 2.0f;
            srcLeft = (srcWidth - cropWidth) / 2.0f;
            bitmapRight = cropWidth + srcLeft;
            srcTop = 0.0f;
        } else {
            float cropHeight = scale * (float) (this.bitmapWidth * 2);
            srcTop = (srcHeight - cropHeight) / 2.0f;
            this.layoutModeA = 5;
            srcLeft = 0.0f;
            bitmapBottom = cropHeight + srcTop;
        }
        this.fullBitmapRect = new RectF(srcLeft, srcTop, bitmapRight, bitmapBottom);
        // For (300,0,700,800), srcMiddle is 500, so bitmapRes1Rect is (300,0,500,800).
        float srcMiddle = (bitmapRight - srcLeft) / 2.0f + srcLeft;
        this.bitmapRes1Rect = new RectF(srcLeft, srcTop, srcMiddle, bitmapBottom);

        // Four vertical strips across the side-by-side area
        float stripWidth = halfWidth / 2.0f;
        float strip1Right = stripWidth + pairLeft;
        this.stripRect1 = new RectF(pairLeft, pairTop, strip1Right, pairBottom);
        float strip2Right = stripWidth + strip1Right;
        this.stripRect2 = new RectF(strip1Right, pairTop, strip2Right, pairBottom);
        float strip3Right = stripWidth + strip2Right;
        this.stripRect3 = new RectF(strip2Right, pairTop, strip3Right, pairBottom);
        this.stripRect4 = new RectF(strip3Right, pairTop, stripWidth + strip3Right, pairBottom);

        // Two halves stacked top and bottom
        float stackWidth = (float) this.windowWidth;
        float stackHalfHeight = scale * stackWidth / 2.0f;
        float stackHeight = (float) this.windowHeight;
        float stackLeft;
        // If the two halves together are taller than the window, each half is shrunk to half the
        // window height and the stack is centred horizontally.
        if (stackHalfHeight * 2.0f > stackHeight) {
            float fittedWidth = scale * stackHeight;
            stackHalfHeight = stackHeight / 2.0f;
            stackLeft = (stackWidth - fittedWidth) / 2.0f;
            stackWidth = fittedWidth;
        } else {
            stackLeft = 0.0f;
        }
        // Example 1080x1920: stackHalfHeight 540 fits, so stackTop is 420, halfRect1 is
        // (0,420,1080,960) and halfRect2 is (0,960,1080,1500).
        float stackTop = (stackHeight - stackHalfHeight * 2.0f) / 2.0f;
        float stackRight = stackWidth + stackLeft;
        float stackMiddle = stackHalfHeight + stackTop;
        this.halfRect1 = new RectF(stackLeft, stackTop, stackRight, stackMiddle);
        float stackBottom = stackHalfHeight + stackMiddle;
        this.halfRect2 = new RectF(stackLeft, stackMiddle, stackRight, stackBottom);
        this.halfBounds = new RectF(stackLeft, stackTop, stackRight, stackBottom);

        // Source crop of the bitmap for the stacked layout
        float halfSrcRight = (float) this.bitmapWidth;
        float halfSrcBottom = (float) this.bitmapHeight;
        this.layoutModeB = 0;
        float halfSrcTop;
        float halfSrcLeft;
        // aspectRatio cancels, so this tests 2 * height > width. A bitmap tall enough is cut to a
        // full-width band half as tall as it is wide, centred vertically, with layoutModeB 0;
        // otherwise to a full-height band twice as wide as it is tall, centred horizontally, with
        // mode 6. Example: 1000x800 gives crop height 500 and halfBitmapRect (0,150,1000,650).
        if (this.aspectRatio * 2.0f * halfSrcBottom > halfSrcRight * this.aspectRatio) {
            float cropHeight = scale * halfSrcRight / 2.0f;
            halfSrcTop = (halfSrcBottom - cropHeight) / 2.0f;
            halfSrcBottom = cropHeight + halfSrcTop;
            halfSrcLeft = 0.0f;
        } else {
            float cropWidth = scale * (float) (this.bitmapHeight * 2);
            halfSrcLeft = (halfSrcRight - cropWidth) / 2.0f;
            this.layoutModeB = 6;
            halfSrcRight = cropWidth + halfSrcLeft;
            halfSrcTop = 0.0f;
        }
        this.halfBitmapRect = new RectF(halfSrcLeft, halfSrcTop, halfSrcRight, halfSrcBottom);

        // Two by two grid of quarters
        float gridWidth = (float) this.windowWidth;
        float gridHalfHeight = scale * gridWidth / 2.0f;
        float gridHalfWidth = gridWidth / 2.0f;
        float gridHeight = (float) this.windowHeight;
        float gridLeft;
        // Fitted like the side-by-side pair, so each quarter's side is half the smaller window
        // side. Example 1080x1920: quarters of 540 start at (0,420), giving quarterRect4
        // (540,960,1080,1500).
        if (gridHalfHeight * 2.0f > gridHeight) {
            float fittedHalf = scale * gridHeight / 2.0f;
            gridHalfHeight = fittedHalf;
            gridLeft = gridHalfWidth - fittedHalf;
            gridHalfWidth = fittedHalf;
        } else {
            gridLeft = 0.0f;
        }
        float gridTop = (gridHeight - gridHalfHeight * 2.0f) / 2.0f;
        float quadSrcRight = (float) this.bitmapWidth;
        float quadSrcBottom = (float) this.bitmapHeight;
        float gridMiddleX = gridHalfWidth + gridLeft;
        float gridMiddleY = gridHalfHeight + gridTop;
        this.quarterRect1 = new RectF(gridLeft, gridTop, gridMiddleX, gridMiddleY);
        float gridRight = gridHalfWidth + gridMiddleX;
        this.quarterRect2 = new RectF(gridMiddleX, gridTop, gridRight, gridMiddleY);
        float gridBottom = gridHalfHeight + gridMiddleY;
        this.quarterRect3 = new RectF(gridLeft, gridMiddleY, gridMiddleX, gridBottom);
        this.quarterRect4 = new RectF(gridMiddleX, gridMiddleY, gridRight, gridBottom);
        this.quarterBounds = new RectF(gridLeft, gridTop, gridRight, gridBottom);

        // Square source crop of the bitmap for the grid layout
        float quadHeight = (float) this.bitmapHeight;
        float quadWidth = (float) this.bitmapWidth;
        float quadLeft;
        float quadTop;
        // aspectRatio cancels; a landscape or square bitmap keeps its full height and sets
        // layoutModeC 1, while a portrait one keeps its full width and sets 0. Example: 1000x800
        // gives (100,0,900,800).
        if (quadHeight * this.aspectRatio <= quadWidth * this.aspectRatio) {
            float side = scale * quadHeight;
            quadLeft = (quadWidth - side) / 2.0f;
            this.layoutModeC = 1;
            quadSrcRight = side + quadLeft;
            quadTop = 0.0f;
        } else {
            float side = scale * quadWidth;
            quadTop = (quadHeight - side) / 2.0f;
            this.layoutModeC = 0;
            quadSrcBottom = side + quadTop;
            quadLeft = 0.0f;
        }
        this.bitmapQuadRect = new RectF(quadLeft, quadTop, quadSrcRight, quadSrcBottom);

        // Mirrors about the window's centre lines: mirrorX maps x to windowWidth - x, mirrorY maps
        // y to windowHeight - y, and mirrorXY does both. Every layout is centred in the window, so
        // mirrorX carries a left piece onto its right partner; at width 1920 with pairLeft 420,
        // fullRect1's 420-960 lands on 960-1500.
        Matrix mirrorX = new Matrix();
        mirrorX.reset();
        mirrorX.postScale(-1.0f, 1.0f);
        mirrorX.postTranslate((float) this.windowWidth, 0.0f);
        Matrix mirrorY = new Matrix();
        mirrorY.reset();
        mirrorY.postScale(1.0f, -1.0f);
        mirrorY.postTranslate(0.0f, (float) this.windowHeight);
        Matrix mirrorXY = new Matrix();
        mirrorXY.reset();
        mirrorXY.postScale(-1.0f, -1.0f);
        mirrorXY.postTranslate((float) this.windowWidth, (float) this.windowHeight);

        // ShatterSlice(pieces, source, destinations..., matrices..., drag mode, bounds)
        this.slices[0] = new ShatterSlice(2, this.fullBitmapRect, this.fullRect1, this.fullRect1, mirrorX, this.layoutModeA, this.fullBounds);
        this.slices[1] = new ShatterSlice(2, this.fullBitmapRect, this.fullRect1, this.fullRect1, mirrorX, this.layoutModeA, this.fullBounds);
        // Right-hand pieces turn layoutModeA 1 into 4 and keep 5, so a horizontal drag on them
        // runs opposite to the left-hand presets, because onTouchEvent always negates code 4.
        this.slices[2] = new ShatterSlice(2, this.fullBitmapRect, this.fullRect2, this.fullRect2, mirrorX, this.layoutModeA == 0 ? 0 : this.layoutModeA == 5 ? 5 : 4, this.fullBounds);
        this.slices[3] = new ShatterSlice(2, this.halfBitmapRect, this.halfRect1, this.halfRect1, mirrorY, this.layoutModeB, this.halfBounds);
        // Lower pieces turn layoutModeB 0 into 3 and keep 6, so a vertical drag runs opposite to
        // code 0.
        this.slices[4] = new ShatterSlice(2, this.halfBitmapRect, this.halfRect2, this.halfRect2, mirrorY, this.layoutModeB == 1 ? 1 : this.layoutModeB == 6 ? 6 : 3, this.halfBounds);
        this.slices[5] = new ShatterSlice(4, this.bitmapQuadRect, this.quarterRect1, this.quarterRect1, this.quarterRect1, this.quarterRect1, mirrorX, mirrorY, mirrorXY, this.layoutModeC, this.quarterBounds);
        // For layoutModeC 0 and 1 respectively, quarterRect2 gets codes 0 and 4, quarterRect3 gets
        // 3 and 1, and quarterRect4 gets 3 and 4, so each quarter reverses the drag on the axes it
        // lies across from quarterRect1.
        this.slices[6] = new ShatterSlice(4, this.bitmapQuadRect, this.quarterRect2, this.quarterRect2, this.quarterRect2, this.quarterRect2, mirrorX, mirrorY, mirrorXY, this.layoutModeC == 0 ? 0 : 4, this.quarterBounds);
        this.slices[7] = new ShatterSlice(4, this.bitmapQuadRect, this.quarterRect3, this.quarterRect3, this.quarterRect3, this.quarterRect3, mirrorX, mirrorY, mirrorXY, this.layoutModeC == 1 ? 1 : 3, this.quarterBounds);
        this.slices[8] = new ShatterSlice(4, this.bitmapQuadRect, this.quarterRect4, this.quarterRect4, this.quarterRect4, this.quarterRect4, mirrorX, mirrorY, mirrorXY, this.layoutModeC == 0 ? 3 : 4, this.quarterBounds);
        this.slices[9] = new ShatterSlice(2, this.fullBitmapRect, this.fullRect1, this.fullRect2, new Matrix(), this.layoutModeA, this.fullBounds);
        this.slices[10] = new ShatterSlice(2, this.halfBitmapRect, this.halfRect1, this.halfRect2, new Matrix(), this.layoutModeB, this.halfBounds);
        this.slices[11] = new ShatterSlice(2, this.fullBitmapRect, this.fullRect1, this.fullRect1, mirrorXY, this.layoutModeA, this.fullBounds);
        this.slices[12] = new ShatterSlice(2, this.halfBitmapRect, this.halfRect1, this.halfRect1, mirrorXY, this.layoutModeB, this.halfBounds);
        this.slices[13] = new ShatterSlice(4, this.bitmapQuadRect, this.quarterRect1, this.quarterRect1, this.quarterRect3, this.quarterRect3, mirrorX, new Matrix(), mirrorX, this.layoutModeC, this.quarterBounds);
        this.slices[14] = new ShatterSlice(4, this.bitmapQuadRect, this.quarterRect1, this.quarterRect4, this.quarterRect1, this.quarterRect4, mirrorX, mirrorX, new Matrix(), this.layoutModeC, this.quarterBounds);
        this.slices[15] = new ShatterSlice(4, this.bitmapQuadRect, this.quarterRect3, this.quarterRect2, this.quarterRect3, this.quarterRect2, mirrorX, mirrorX, new Matrix(), this.layoutModeC, this.quarterBounds);
        this.slices[16] = new ShatterSlice(2, this.halfBitmapRect, this.halfRect2, this.halfRect2, mirrorY, this.layoutModeB == 1 ? 1 : this.layoutModeB == 6 ? 6 : 3, this.halfBounds);
        this.slices[17] = new ShatterSlice(4, this.bitmapRes1Rect, this.stripRect1, this.stripRect3, this.stripRect3, this.stripRect1, new Matrix(), mirrorX, mirrorX, this.layoutModeA, this.fullBounds);
        this.slices[18] = new ShatterSlice(4, this.bitmapRes1Rect, this.stripRect2, this.stripRect4, this.stripRect2, this.stripRect4, new Matrix(), mirrorX, mirrorX, this.layoutModeA, this.fullBounds);
        this.slices[19] = new ShatterSlice(4, this.bitmapRes1Rect, this.stripRect1, this.stripRect2, this.stripRect2, this.stripRect1, new Matrix(), mirrorX, mirrorX, this.layoutModeA, this.fullBounds);
        this.slices[20] = new ShatterSlice(2, this.fullBitmapRect, this.fullRect1, this.fullRect1, mirrorX, this.layoutModeA, this.fullBounds);
        this.slices[21] = new ShatterSlice(2, this.fullBitmapRect, this.fullRect2, this.fullRect2, mirrorX, this.layoutModeA == 0 ? 0 : this.layoutModeA == 5 ? 5 : 4, this.fullBounds);
        this.slices[22] = new ShatterSlice(2, this.fullBitmapRect, this.fullRect1, this.fullRect1, mirrorX, this.layoutModeA, this.fullBounds);
        this.slices[23] = new ShatterSlice(2, this.fullBitmapRect, this.fullRect2, this.fullRect2, mirrorX, this.layoutModeA == 0 ? 0 : this.layoutModeA == 5 ? 5 : 4, this.fullBounds);
        this.slices[24] = new ShatterSlice(2, this.fullBitmapRect, this.fullRect1, this.fullRect1, mirrorX, this.layoutModeA, this.fullBounds);
        this.slices[25] = new ShatterSlice(2, this.fullBitmapRect, this.fullRect2, this.fullRect2, mirrorX, this.layoutModeA == 0 ? 0 : this.layoutModeA == 5 ? 5 : 4, this.fullBounds);
        this.slices[26] = new ShatterSlice(2, this.fullBitmapRect, this.fullRect1, this.fullRect1, mirrorX, this.layoutModeA, this.fullBounds);
        this.slices[27] = new ShatterSlice(2, this.fullBitmapRect, this.fullRect2, this.fullRect2, mirrorX, this.layoutModeA == 0 ? 0 : this.layoutModeA == 5 ? 5 : 4, this.fullBounds);
        this.slices[28] = new ShatterSlice(2, this.fullBitmapRect, this.fullRect1, this.fullRect1, mirrorX, this.layoutModeA, this.fullBounds);
        int i = this.layoutModeA;
        this.slices[29] = new ShatterSlice(2, this.fullBitmapRect, this.fullRect2, this.fullRect2, mirrorX, i == 0 ? 0 : i == 5 ? 5 : 4, this.fullBounds);
        // Anti-aliasing and bitmap filtering smooth the scaled and mirrored draws in onDraw.
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        this.paint.setDither(true);
        // The smaller of the two window-to-bitmap ratios makes the whole bitmap fit, and the
        // translation centres it. Example: a 1000x800 bitmap in 1080x1920 gives ratios 1.08 and
        // 2.4, so the scale is 1.08, the drawn size is 1080x864, and the shift is 528 down.
        float wf = ((float) this.windowWidth) / ((float) this.bitmapWidth);
        float hf = ((float) this.windowHeight) / ((float) this.bitmapHeight);
        if (wf > hf) {
            wf = hf;
        }
        if (this.mat4 == null) {
            this.mat4 = new Matrix();
        }
        this.mat4.reset();
        Matrix matrix = this.mat4;
        matrix.postScale(wf, wf);
        matrix.postTranslate((((float) this.windowWidth) - wf * ((float) this.bitmapWidth)) / 2.0f, (((float) this.windowHeight) - wf * ((float) this.bitmapHeight)) / 2.0f);
    }

    /**
     * Returns true for every event, so the view keeps receiving the gesture; actions other than
     * down (0) and move (2) only request a redraw.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();
        switch (event.getAction()) {
            case 0:
                // windowWidth / 2 and windowHeight / 2 use integer division before the comparison.
                if (eventX < ((float) (this.windowWidth / 2))) {
                    this.flipHorizontal = true;
                } else {
                    this.flipHorizontal = false;
                }
                if (eventY < ((float) (this.windowHeight / 2))) {
                    this.flipVertical = true;
                } else {
                    this.flipVertical = false;
                }
                this.touchDownX = eventX;
                this.touchDownY = eventY;
                postInvalidate();
                break;
            case 2:
                ShatterSlice[] shatterSliceArr = this.slices;
                // bounds refers to the selected slice's own sourceRect object, so the edits below
                // change that slice in place.
                RectF bounds = shatterSliceArr[this.currentMode].sourceRect;
                float f3 = eventX - this.touchDownX;
                float f4 = eventY - this.touchDownY;
                // Codes 1, 4 and 6 slide the source horizontally and 0, 3 and 5 vertically; any
                // other value leaves it unmoved. Codes 4 and 3 always negate the delta, and codes
                // 6 and 5 ignore the flip flags.
                if (shatterSliceArr[this.currentMode].count == 1 || this.slices[this.currentMode].count == 4 || this.slices[this.currentMode].count == 6) {
                    if (this.slices[this.currentMode].count == 4) {
                        f3 *= -1.0f;
                    }
                    if (this.flipHorizontal && this.slices[this.currentMode].count != 6) {
                        f3 *= -1.0f;
                    }
                    // The shift is clamped so the rectangle stays inside 0 to bitmapWidth and
                    // keeps its width. Example: (300,0,700,800) in a 1000-wide bitmap with dx 350
                    // would reach 1050, so dx becomes 300 and the result is (600,0,1000,800).
                    if (bounds.left + f3 < 0.0f) {
                        f3 = -bounds.left;
                    }
                    if (bounds.right + f3 >= ((float) this.bitmapWidth)) {
                        f3 = ((float) this.bitmapWidth) - bounds.right;
                    }
                    bounds.left += f3;
                    bounds.right = f3 + bounds.right;
                } else if (this.slices[this.currentMode].count == 0 || this.slices[this.currentMode].count == 3 || this.slices[this.currentMode].count == 5) {
                    if (this.slices[this.currentMode].count == 3) {
                        f4 *= -1.0f;
                    }
                    if (this.flipVertical && this.slices[this.currentMode].count != 5) {
                        f4 *= -1.0f;
                    }
                    // Same clamp on the vertical axis against bitmapHeight.
                    if (bounds.top + f4 < 0.0f) {
                        f4 = -bounds.top;
                    }
                    if (bounds.bottom + f4 >= ((float) this.bitmapHeight)) {
                        f4 = ((float) this.bitmapHeight) - bounds.bottom;
                    }
                    bounds.top += f4;
                    bounds.bottom = f4 + bounds.bottom;
                }
                ShatterSlice shatterSlice = this.slices[this.currentMode];
                // Refreshes the integer copy that drawBitmap uses as its source, then moves the
                // anchor to this event so the next delta is incremental.
                shatterSlice.sourceRect.round(shatterSlice.roundedRect);
                this.touchDownX = eventX;
                this.touchDownY = eventY;
                break;
        }
        postInvalidate();
        return true;
    }

    /**
     * Only stores the index; nothing redraws until the next invalidate, and onDraw reads
     * slices[mode] directly.
     */
    public void setCurrentMode(int mode) {
        this.currentMode = mode;
    }

    /**
     * Renders the view into its drawing cache and builds the result from that cache before caching
     * is switched off again, so the returned bitmap holds the current on-screen image.
     */
    public Bitmap getBitmap() {
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(getDrawingCache());
        setDrawingCacheEnabled(false);
        return bmp;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas first, so any area outside the layout square shows the background
        // colour.
        canvas.drawColor(this.color);
        ShatterSlice shatterSlice = this.slices[this.currentMode];
        // drawBitmap takes an integer Rect as its source, so the float sourceRect is rounded on
        // every pass.
        shatterSlice.sourceRect.round(shatterSlice.roundedRect);
        if (this.currentMode != 0) {
            Bitmap bitmap = this.bitmapRes;
            if (bitmap != null && !bitmap.isRecycled()) {
                // Resets the canvas to identity, so the first copy is drawn untransformed whatever
                // matrix the canvas already had.
                canvas.setMatrix(new Matrix());
                canvas.drawBitmap(this.bitmapRes, shatterSlice.roundedRect, shatterSlice.bounds, this.paint);
            }
            // Each later copy replaces the canvas matrix through setMatrix rather than
            // concatenating onto it, so the same source region is drawn reflected into its
            // destination.
            this.mat1.set(shatterSlice.matrix);
            this.mat1.postConcat(new Matrix());
            canvas.setMatrix(this.mat1);
            Bitmap bitmap2 = this.bitmapRes;
            if (bitmap2 != null && !bitmap2.isRecycled()) {
                canvas.drawBitmap(this.bitmapRes, shatterSlice.roundedRect, shatterSlice.clipRect, this.paint);
            }
            // Only slices whose index is 4 get the second and third transformed copies; all others
            // stop after two draws.
            if (shatterSlice.index == 4) {
                this.mat2.set(shatterSlice.secondMatrix);
                this.mat2.postConcat(new Matrix());
                canvas.setMatrix(this.mat2);
                Bitmap bitmap3 = this.bitmapRes;
                if (bitmap3 != null && !bitmap3.isRecycled()) {
                    canvas.drawBitmap(this.bitmapRes, shatterSlice.roundedRect, shatterSlice.overlayRect, this.paint);
                }
                this.mat3.set(shatterSlice.thirdMatrix);
                this.mat3.postConcat(new Matrix());
                canvas.setMatrix(this.mat3);
                Bitmap bitmap4 = this.bitmapRes;
                if (bitmap4 != null && !bitmap4.isRecycled()) {
                    canvas.drawBitmap(this.bitmapRes, shatterSlice.roundedRect, shatterSlice.outlineRect, this.paint);
                    return;
                }
                return;
            }
            return;
        }
        // Mode 0 draws the whole bitmap through mat4, fitted and centred, without using the
        // slice's rectangles.
        Bitmap bitmap5 = this.bitmapRes;
        if (bitmap5 != null && !bitmap5.isRecycled()) {
            canvas.drawBitmap(this.bitmapRes, this.mat4, this.paint);
        }
    }
}

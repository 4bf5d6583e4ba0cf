package photo.puzzle.collage.view;

import android.content.Context;
import android.util.AttributeSet;

import j.p.collage.view.PuzzleView;

/**
 * A PuzzleView that is as tall as it is wide (a cell of the collage layout list).
 */
public class SquarePuzzleView extends PuzzleView {

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both dimensions, so the height is measured under the width's
        // constraints and the view comes out square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

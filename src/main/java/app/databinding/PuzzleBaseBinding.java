/*
 * Abstract base holding a FrameLayout and a SquarePuzzleView as public final fields. A generated
 * subclass such as CollageListBindingImpl fills them once from slots 1 and 2 of its bindings
 * array.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import photo.puzzle.collage.view.SquarePuzzleView;

public abstract class PuzzleBaseBinding extends ViewDataBinding {

    public final android.widget.FrameLayout mainFrame;
    public final SquarePuzzleView puzzleView;

    public PuzzleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout mainFrame
        , SquarePuzzleView puzzleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainFrame = mainFrame;
        this.puzzleView = puzzleView;
    }
}

package j.p.collage.view;

import android.graphics.RectF;

import app.shatter.puzzle.piece.PieceArea;

import java.util.ArrayList;
import java.util.List;

/**
 * How a collage splits its box among its photos: one cell per photo, each given as a fraction
 * (0..1) of the box.
 */
public class PuzzleLayout {
    /** The number of layout types create() knows for any count. */
    public static final int TYPE_COUNT = 4;

    public final List<RectF> cells = new ArrayList<>();

    /**
     * A layout for count photos. Type 0: a grid, the last row's cells widened to fill it; 1: side
     * by side; 2: one above the other; 3: the first photo on the left half, the others stacked on
     * the right. Other types give the grid.
     */
    public static PuzzleLayout create(int count, int type) {
        PuzzleLayout layout = new PuzzleLayout();
        if (type == 1) {
            layout.addRow(0, 0, 1, 1, count);
        } else if (type == 2) {
            layout.addColumn(0, 0, 1, 1, count);
        } else if (type == 3 && count > 1) {
            layout.cells.add(new RectF(0, 0, 0.5f, 1));
            layout.addColumn(0.5f, 0, 1, 1, count - 1);
        } else {
            // Grid shape: columns = ceil(sqrt(count)), rows = ceil(count / columns). For example,
            // 5 photos give 3 columns and 2 rows, and 10 give 4 columns and 3 rows.
            int columns = (int) Math.ceil(Math.sqrt(count));
            int rows = (count + columns - 1) / columns;
            for (int r = 0; r < rows; r++) {
                // Only the last row can be short. With 5 photos it gets 2 cells, which addRow
                // spreads across the full width as halves.
                layout.addRow(0, r / (float) rows, 1, (r + 1) / (float) rows, Math.min(columns, count - r * columns));
            }
        }
        return layout;
    }

    private void addRow(float left, float top, float right, float bottom, int n) {
        for (int i = 0; i < n; i++) {
            // Each edge comes from i and i + 1, so neighbouring cells share an edge exactly and
            // the last cell ends at right.
            cells.add(new RectF(left + (right - left) * i / n, top, left + (right - left) * (i + 1) / n, bottom));
        }
    }

    private void addColumn(float left, float top, float right, float bottom, int n) {
        for (int i = 0; i < n; i++) {
            cells.add(new RectF(left, top + (bottom - top) * i / n, right, top + (bottom - top) * (i + 1) / n));
        }
    }

    /** The cells placed in box, each inset by padding. */
    public List<PieceArea> getAreas(RectF box, float padding) {
        List<PieceArea> areas = new ArrayList<>();
        for (RectF cell : cells) {
            PieceArea area = new PieceArea();
            // Padding is taken off every side. Neighbours end up 2 * padding apart, and outer
            // cells sit padding in from the box.
            area.rect.set(box.left + cell.left * box.width() + padding, box.top + cell.top * box.height() + padding,
                    box.left + cell.right * box.width() - padding, box.top + cell.bottom * box.height() - padding);
            areas.add(area);
        }
        return areas;
    }
}

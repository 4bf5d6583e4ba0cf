/*
 * Callback the three adapters use to report a chosen list position.
 */
package app.effect.ui;

    public interface ItemSelectListener {
        void select(int position);
    }

/*
 * Callback that receives the list position of a chosen effect.
 */
package app.effect.ui;

    public interface EffectSelectListener {
        void select(int position);
    }

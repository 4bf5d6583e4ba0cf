package com.selnedex.photoeffectshattering.filterui.effect;

/**
 * Queued on the renderer with runOnDraw: makes the filter the renderer's current one just before
 * the next rendering.
 */
public class SetFilterTask implements Runnable {
    public final EffectProcessor.Renderer renderer;
    public final EffectFilter filter;

    public SetFilterTask(EffectProcessor.Renderer renderer, EffectFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        // Runs inside render's lock, so the filter changes only between renderings.
        renderer.filter = filter;
    }
}

package app.remote;

import android.content.Context;

import b.c.a.j_2;
import b.c.a.n.n;
import b.c.a.n.o;
import b.c.a.n.v.k_2;
import b.c.a.n.x.c.l_2;

/**
 * Overrides exist so that every chaining call returns AppRequestBuilder. Any new override must
 * keep the same cast, or callers that cast the result will fail.
 */
public class AppRequestBuilder<TranscodeType> extends b.c.a.i_2<TranscodeType> implements Cloneable {
    public AppRequestBuilder(b.c.a.c_2 glide, j_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public b.c.a.i_2 A(b.c.a.r.f_2 listener) {
        return (AppRequestBuilder) super.A(listener);
    }

    @Override
    public b.c.a.i_2 B_2(b.c.a.r.a options) {
        return (AppRequestBuilder) super.B_2(options);
    }

    @Override
    public b.c.a.i_2 J(Integer integer) {
        return (AppRequestBuilder) super.J(integer);
    }

    @Override
    public b.c.a.i_2 K(Object model) {
        // K, L and loadString all forward the model to M, so the three entry points behave the
        // same.
        return (AppRequestBuilder) M(model);
    }

    @Override
    public b.c.a.i_2 L(String model) {
        return (AppRequestBuilder) M(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c_5() {
        return (AppRequestBuilder) super.c_5();
    }

    @Override
    public AppRequestBuilder<TranscodeType> I(b.c.a.r.f_2<TranscodeType> listener) {
        return (AppRequestBuilder) super.I(listener);
    }

    /**
     * Typed version of L for callers that need AppRequestBuilder without casting.
     */
    public AppRequestBuilder<TranscodeType> loadString(String model) {
        return (AppRequestBuilder) M(model);
    }

    @Override
    public b.c.a.r.a a(b.c.a.r.a options) {
        // Forwards to B_2 rather than super.a, so options applied through either name go down the
        // same path.
        return (AppRequestBuilder) super.B_2(options);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return c_5();
    }

    @Override
    public b.c.a.r.a e(Class resourceClass) {
        return (AppRequestBuilder) super.e(resourceClass);
    }

    @Override
    public b.c.a.r.a f(k_2 strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public b.c.a.r.a g(l_2 strategy) {
        return (AppRequestBuilder) super.g(strategy);
    }

    @Override
    public b.c.a.r.a i() {
        // Like AppRequestOptions.i, this skips super. It sets t on this builder and returns the
        // same instance.
        t = true;
        return this;
    }

    @Override
    public b.c.a.r.a k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public b.c.a.r.a m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public b.c.a.r.a n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public b.c.a.r.a q(int width, int height) {
        return (AppRequestBuilder) super.q(width, height);
    }

    @Override
    public b.c.a.r.a r(b.c.a.g_2 priority) {
        return (AppRequestBuilder) super.r(priority);
    }

    @Override
    public b.c.a.r.a t(o option, Object value) {
        return (AppRequestBuilder) super.t(option, value);
    }

    @Override
    public b.c.a.r.a u(n key) {
        return (AppRequestBuilder) super.u(key);
    }

    @Override
    public b.c.a.r.a v(boolean enabled) {
        return (AppRequestBuilder) super.v(enabled);
    }

    @Override
    public b.c.a.r.a z(boolean enabled) {
        return (AppRequestBuilder) super.z(enabled);
    }
}

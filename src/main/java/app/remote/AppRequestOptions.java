package app.remote;

import b.c.a.n.n;
import b.c.a.n.o;
import b.c.a.n.v.k_2;
import b.c.a.n.x.c.l_2;

/**
 * Each override only narrows the return type so that chained calls keep the AppRequestOptions
 * type. Each cast assumes the superclass returns this object or an instance of this class.
 */
public final class AppRequestOptions extends b.c.a.r.g_2 implements Cloneable {

    /**
     * Typed entry point used by AppRequestManager.o to copy options of another class into a new
     * AppRequestOptions.
     */
    public AppRequestOptions applyOptions(b.c.a.r.a<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public b.c.a.r.a a(b.c.a.r.a options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public b.c.a.r.a b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public b.c.a.r.a c_5() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public b.c.a.r.a e(Class resourceClass) {
        return (AppRequestOptions) super.e(resourceClass);
    }

    @Override
    public b.c.a.r.a f(k_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public b.c.a.r.a g(l_2 strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override
    public b.c.a.r.a i() {
        // Unlike the other overrides, this does not call super. It sets t on this instance and
        // returns it without making a copy.
        t = true;
        return this;
    }

    @Override
    public b.c.a.r.a k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public b.c.a.r.a m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public b.c.a.r.a n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public b.c.a.r.a q(int width, int height) {
        return (AppRequestOptions) super.q(width, height);
    }

    @Override
    public b.c.a.r.a r(b.c.a.g_2 priority) {
        return (AppRequestOptions) super.r(priority);
    }

    @Override
    public b.c.a.r.a t(o option, Object value) {
        return (AppRequestOptions) super.t(option, value);
    }

    @Override
    public b.c.a.r.a u(n key) {
        return (AppRequestOptions) super.u(key);
    }

    @Override
    public b.c.a.r.a v(boolean enabled) {
        return (AppRequestOptions) super.v(enabled);
    }

    @Override
    public b.c.a.r.a z(boolean enabled) {
        return (AppRequestOptions) super.z(enabled);
    }
}

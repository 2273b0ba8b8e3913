package com.mivorio.dev518376.app501466;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.b_2;

/**
 * Stores its request in the given RequestHolder. Every other callback has an empty body.
 */
public final class ClearingTarget<Z> implements com.bumptech.glide.f.b.i<Z> {

    private RequestHolder delegate;

    public ClearingTarget(RequestHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(com.bumptech.glide.f.b.g callback) {
        // Reports Integer.MIN_VALUE for both sizes and then throws, so reaching this method always
        // fails.
        callback.a(Integer.MIN_VALUE, Integer.MIN_VALUE);
        throw new IllegalArgumentException("May need to properly implement getSize() in ClearingTarget. (Didn't expect this to get called!)");
    }

    @Override
    public final b_2 a() {
        return delegate.getRequest();
    }

    @Override
    public final void a(b_2 request) {
        delegate.setRequest(request);
    }

    @Override
    public final void b() {}

    @Override
    public final void a(Drawable placeholder) {}

    @Override
    public final void a(Exception e, Drawable errorDrawable) {}

    @Override
    public final void a(Z resource, com.bumptech.glide.f.a.c<? super Z> glideAnimation) {
    }

    @Override
    public final void b(Drawable placeholder) {}

    @Override
    public final void c() {}

    @Override
    public final void e_() {}

}

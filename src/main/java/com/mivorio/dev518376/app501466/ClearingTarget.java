/*
 * A Glide target that only holds a request, passing getRequest and setRequest through to a
 * RequestHolder, and ignores every lifecycle and load callback, so a loaded resource is never
 * shown anywhere. Sizing is not expected here: getSize reports Integer.MIN_VALUE for both
 * dimensions and then throws.
 */
package com.mivorio.dev518376.app501466;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;

public final class ClearingTarget<Z> implements com.bumptech.glide.request.target.Target<Z> {

    /**
     * Holder that owns the request for this target; Glide reads and replaces the request only
     * through it.
     */
    private RequestHolder delegate;

    public ClearingTarget(RequestHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void getSize(com.bumptech.glide.request.target.SizeReadyCallback callback) {
        callback.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
        throw new IllegalArgumentException("May need to properly implement getSize() in ClearingTarget. (Didn't expect this to get called!)");
    }

    @Override
    public final Request getRequest() {
        return delegate.getRequest();
    }

    @Override
    public final void setRequest(Request request) {
        delegate.setRequest(request);
    }

    @Override
    public final void onStart() {}

    @Override
    public final void onLoadStarted(Drawable placeholder) {}

    @Override
    public final void onLoadFailed(Exception e, Drawable errorDrawable) {}

    @Override
    public final void onResourceReady(Z resource, com.bumptech.glide.request.animation.GlideAnimation<? super Z> glideAnimation) {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {}

    @Override
    public final void onStop() {}

    @Override
    public final void onDestroy() {}

}

/*
 * Glide ImageView target that tints each drawable it shows with a ColorMatrix and keeps the last
 * loaded GlideDrawable, so the matrix can be swapped later and animation can follow the lifecycle.
 * onResourceReady may wrap a nearly square still image, applies the filter, shows the drawable,
 * then stores it, sets its loop count and starts it. onStart and onStop start and stop that stored
 * drawable. setColorMatrix reapplies a new filter to the stored drawable and shows it again.
 */
package com.mivorio.dev518376.app501466;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ColorFilterImageTarget extends com.bumptech.glide.request.target.ImageViewTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {

    private ColorMatrix colorMatrix;
    /**
     * Loop count given to each stored drawable; in Glide's GlideDrawable, -1 means loop forever.
     */
    private int loopCount = -1;
    /**
     * Last drawable passed to onResourceReady; it is null until the first load, and while null,
     * setColorMatrix, onStart and onStop do nothing to it.
     */
    private com.bumptech.glide.load.resource.drawable.GlideDrawable resource;

    public ColorFilterImageTarget(ImageView view, ColorMatrix colorMatrix) {
        super(view);
        this.colorMatrix = colorMatrix;
    }

    public final void setColorMatrix(ColorMatrix colorMatrix) {
        this.colorMatrix = colorMatrix;
        // A null matrix only replaces the field; the filter already on the drawable stays.
        if (this.resource != null && this.colorMatrix != null) {
            ColorFilter cf = new ColorMatrixColorFilter(this.colorMatrix);
            // mutate keeps the filter from spreading to other drawables that share this one's
            // constant state.
            resource.mutate();
            resource.setColorFilter(cf);
            resource.setLoopCount(loopCount);
            setImage(resource);
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
            com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
        // a nearly square drawable in a nearly square view is drawn at the view's width
        if (!resource.isAnimated()) {
            final float viewRatio = (float) this.view.getWidth() / (float) this.view.getHeight();
            final float drawableRatio = (float) resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();
            float viewOffSquare = Math.abs(viewRatio - 1.0F);
            float drawableOffSquare = Math.abs(drawableRatio - 1.0F);
            // Both ratios must lie within 0.05 of 1: a 200x205 view (0.976) with a 100x98 image
            // (1.020) qualifies, and the image is wrapped in a SquaringDrawable sized to the 200
            // px width.
            if (viewOffSquare <= 0.05F && drawableOffSquare <= 0.05F) {
                resource = new com.bumptech.glide.request.target.SquaringDrawable(resource, this.view.getWidth());
            }
        }
        if (resource != null && colorMatrix != null) {
            ColorFilter cf = new ColorMatrixColorFilter(colorMatrix);
            resource.mutate();
            resource.setColorFilter(cf);
        }
        super.onResourceReady(resource, glideAnimation);
        // Stored only after the superclass has set it on the view, so a later setColorMatrix acts
        // on the drawable being shown.
        this.resource = resource;
        resource.setLoopCount(loopCount);
        resource.start();
    }

    @Override
    public final void onStart() {
        if (resource != null) {
            resource.start();
        }
    }

    @Override
    public final void onStop() {
        if (resource != null) {
            resource.stop();
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
    }

    @Override
    public final void setDrawable(Drawable drawable) {
        // Placeholder and error drawables from the superclass arrive here and receive the same
        // tint.
        if (drawable != null && colorMatrix != null) {
            ColorFilter cf = new ColorMatrixColorFilter(colorMatrix);
            drawable.mutate();
            drawable.setColorFilter(cf);
        }
        this.view.setImageDrawable(drawable);
    }

    @Override
    public final void setResource(com.bumptech.glide.load.resource.drawable.GlideDrawable resource) {
        // No tint here, because onResourceReady applies the filter before calling the superclass.
        setImage(resource);
    }

    private void setImage(com.bumptech.glide.load.resource.drawable.GlideDrawable resource) {
        this.view.setImageDrawable(resource);
    }


}

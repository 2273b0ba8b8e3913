/*
 * A RecyclerView that drops its adapter each time it is detached from the window.
 */
package com.mivorio.dev518376.app501466;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class DetachingRecyclerView extends RecyclerView {
    public DetachingRecyclerView(Context context) {
        super(context);
    }

    public DetachingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetachingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This runs after the base detach logic. Swapping in null with true removes and recycles
        // the current item views instead of keeping them for a later adapter.
        swapAdapter(null, true);
    }
}

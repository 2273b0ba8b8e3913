/*
 * A ViewPager for photo pages whose setCurrentPage forwards to setCurrentItem, with or without a
 * scroll animation.
 */
package com.mivorio.dev518376.app501466;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class PhotoViewPager extends ViewPager {

    View.OnFocusChangeListener focusListener;

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentPage(int index, boolean smoothScroll) {
        // ViewPager clamps index into the adapter's range.
        setCurrentItem(index, smoothScroll);
    }
}

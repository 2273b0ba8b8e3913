/*
 * Template for the app's screens. Subclasses answer the abstract questions, and onCreate combines
 * the answers in a fixed order: theme, layout, window colour, toolbar, then analytics.
 * ParentChecker decides reachability by trying to load the class names a screen lists as its
 * parents.
 */
package com.mivorio.dev518376.app501466;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens. onCreate applies the detail overrides style to detail screens, lays
 * out the screen, sets its Toolbar as the action bar and logs the screen view.
 */
public abstract class MivorioActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The overrides must be on the theme before setContentView inflates any view, because
        // views read their attributes from the theme when they are built.
        if (isDetailActivity()) {
            getTheme().applyStyle(getDetailOverridesResId(), true);
        }
        super.onCreate(savedInstanceState);
        setContentView();
        if (getHandleCustomWindowColor()) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
        if (isToolbarEnabled()) {
            // The toolbar must exist in the layout that setContentView has just set, so this step
            // has to follow it.
            setSupportActionBar(findViewById(R.id.toolbar));
            // Up is shown only when a parent screen of this app can be reached.
            getSupportActionBar().setDisplayHomeAsUpEnabled(isParentReachable());
        }
        Analytics.logEvent(getActivityTypeForAnalytics(), "Screen view", getActivityTitleForAnalytics());
    }

    protected abstract void setContentView();

    protected abstract String getActivityTitleForAnalytics();

    protected abstract String getActivityTypeForAnalytics();

    protected abstract boolean getHandleCustomWindowColor();

    public abstract String[] getParentClassNamesArray();

    protected abstract boolean isDetailActivity();

    protected abstract boolean isParentReachable();

    protected abstract boolean isToolbarEnabled();

    /**
     * The style laid over the theme of a detail screen; subclasses may map it to another one.
     */
    protected int getDetailOverridesResId() {
        return R.style.DetailOverrides_UnpinnedNoImage;
    }

    public void onDelayedAdLoad() {
    }

    protected void setToolbarTitle(int titleResId) {
        setTitle(titleResId);
    }

    public static class ParentChecker {

        /**
         * True when one of the activity's parent class names names a class that can be loaded.
         */
        public boolean isParentReachable(MivorioActivity activity, String style) {
            // Names are tried in array order, and the first one that loads ends the search. An
            // empty array gives false. Class.forName also initializes the class it finds.
            for (String className : activity.getParentClassNamesArray()) {
                try {
                    Class.forName(className);
                    return true;
                } catch (ClassNotFoundException ignored) {
                }
            }
            return false;
        }
    }
}

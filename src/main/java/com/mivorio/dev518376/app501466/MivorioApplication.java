/*
 * Exposes the running Application to static code. getInstance returns null until this
 * application's onCreate has run.
 */
package com.mivorio.dev518376.app501466;

import android.app.Application;

public class MivorioApplication extends Application {

    private static MivorioApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MivorioApplication getInstance() {
        return instance;
    }
}

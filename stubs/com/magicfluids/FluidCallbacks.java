/*
 * Stand-in for com.magicfluids.FluidCallbacks (no public artifact): what the fluid renderer calls back
 * into, the activity that shows it and the application. Written from its callers (M7Player), not from the
 * library's code.
 */
package com.magicfluids;

import android.app.Activity;
import android.app.Application;

public class FluidCallbacks {

    private final Activity activity;
    private final Application application;

    public FluidCallbacks(Activity activity, Application application) {
        this.activity = activity;
        this.application = application;
    }
}

/*
 * Same bridge as the AdMob adapter, but for AdxAppOpenManager: callMethods ignores the owner and
 * every event but ON_START. That event goes to the AdX manager's onStart, which checks its own
 * show flag.
 */
package com.squareup.okhttp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdxAppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    /**
     * Fixed at construction; onStart dispatches to AdxAppOpenManager's override.
     */
    public final AdxAppOpenManager manager;

    public AdxAppOpenManager_LifecycleAdapter(AdxAppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Only a non-onAny ON_START reaches manager.onStart, and only when logger is null or
        // logger.approveCall returns true.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onStart", 1))) {
                this.manager.onStart();
            }
        }
    }
}

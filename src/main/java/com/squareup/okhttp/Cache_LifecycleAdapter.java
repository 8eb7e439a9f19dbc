package com.squareup.okhttp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Cache_LifecycleAdapter implements GeneratedAdapter {
    public final Cache cache;

    public Cache_LifecycleAdapter(Cache cache) {
        this.cache = cache;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Only a non-onAny ON_START reaches cache.onStart, and only when logger is null or
        // logger.approveCall returns true.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onStart", 1))) {
                this.cache.onStart();
            }
        }
    }
}

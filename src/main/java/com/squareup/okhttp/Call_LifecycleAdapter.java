package com.squareup.okhttp;

import app.scope.f_2;
import app.scope.g_2;
import app.scope.l_2;
import app.scope.q;

public class Call_LifecycleAdapter implements f_2 {
    public final Call call;

    public Call_LifecycleAdapter(Call call) {
        this.call = call;
    }

    @Override
    public void a(l_2 owner, g_2.a event, boolean onAny, q logger) {
        boolean hasLogger = logger != null;
        // Only a non-onAny ON_START reaches call.onStart, and only when logger is null or logger.a
        // returns true.
        if (!onAny) {
            if (event == g_2.a.ON_START && (!hasLogger || logger.a("onStart", 1))) {
                this.call.onStart();
            }
        }
    }
}

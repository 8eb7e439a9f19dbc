package com.lanrivex.ff.tool.free;

import f.o.b.l_2;
import app.scope.g_2;
import app.scope.k_2;
import app.scope.t;

import j.o.b.a;

public class FragmentLifecycleAwareProperties<V> implements k_2 {
    public V cachedValue;
    public a<V> initializer;

    public FragmentLifecycleAwareProperties(l_2 owner, a<V> provider) {
        owner.b0.a(this);
        this.initializer = provider;
    }

    /**
     * The provider runs on the first read, and again on any later read while its last result was
     * null. After onDestroy this returns null.
     */
    public Object getValue() {
        a<V> provider = this.initializer;
        if (provider == null) {
            return null;
        }
        if (this.cachedValue == null) {
            this.cachedValue = provider.invoke();
        }
        return this.cachedValue;
    }

    @t(g_2.a.ON_CREATE)
    public void onCreated() {
    }

    @t(g_2.a.ON_DESTROY)
    public void onDestroy() {
        this.initializer = null;
        this.cachedValue = null;
    }
}

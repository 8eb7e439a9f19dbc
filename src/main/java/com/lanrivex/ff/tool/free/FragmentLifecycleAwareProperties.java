/*
 * Holds a lazily built value whose lifetime follows a Fragment. The constructor registers this
 * object on the owner's lifecycle and stores the provider, getValue builds the value on its first
 * call and caches it, and the ON_DESTROY callback drops both provider and cache. After destroy,
 * getValue returns null rather than building a new value, because the provider is gone.
 */
package com.lanrivex.ff.tool.free;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public class FragmentLifecycleAwareProperties<V> implements LifecycleObserver {
    public V cachedValue;
    public Function0<? extends V> initializer;

    public FragmentLifecycleAwareProperties(Fragment owner, Function0<? extends V> provider) {
        owner.getLifecycle().addObserver(this);
        this.initializer = provider;
    }

    public Object getValue() {
        Function0<? extends V> provider = this.initializer;
        if (provider == null) {
            return null;
        }
        // Null doubles as "not cached", so a provider that returns null is invoked again on every
        // later call.
        if (this.cachedValue == null) {
            this.cachedValue = provider.invoke();
        }
        return this.cachedValue;
    }

    /**
     * Property-delegate form of {@link #getValue()}, for {@code val x by lifecycleAwareProperty(...)}.
     */
    @SuppressWarnings("unchecked")
    public V getValue(Object thisRef, KProperty<?> property) {
        return (V) getValue();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreated() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Clearing the provider, not only the cache, is what makes getValue return null once the
        // fragment is destroyed.
        this.initializer = null;
        this.cachedValue = null;
    }
}

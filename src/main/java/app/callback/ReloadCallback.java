/*
 * Runs the supplied onComplete runnable when a state operation finishes, stops or is cancelled. It
 * also handles markAllRead on the source manager's store: once the store is loaded, it flags every
 * pending entry as read. If any flag changed, it persists the registry and then notifies
 * listeners.
 */
package app.callback;

import android.util.Pair;

import app.stateapi.StateCallback;
import app.stateapi.StateManager;
import app.state.StateRegistry;
import app.state.StateStore;

import java.util.Map;

public class ReloadCallback implements StateCallback {
    public final StateManager source;
    public final Runnable onComplete;

    public ReloadCallback(StateManager source, Runnable onComplete) {
        this.source = source;
        this.onComplete = onComplete;
    }

    @Override
    public void onFinish(boolean isGuest) {
        if (onComplete != null) {
            onComplete.run();
        }
    }

    @Override
    public void markAllRead() {
        StateStore s = source.store;
        if (s.loaded) {
            boolean changed = false;
            // Each pending value is a Pair whose second element is a Boolean read flag. Entries
            // already true are left alone, and changed records whether any entry was flipped.
            for (Map.Entry entry : s.pending.entrySet()) {
                Pair old = (Pair) entry.getValue();
                if (!(Boolean) old.second) {
                    entry.setValue(new Pair<>(old.first, Boolean.TRUE));
                    changed = true;
                }
            }
            if (changed) {
                final StateRegistry manager = s.registry;
                // Persisting while holding the registry's monitor keeps other code that locks the
                // same registry from changing entries during the write.
                synchronized (manager) {
                    manager.entries.keySet().toString();
                    manager.cache.values().toString();
                    StateRegistry.persist(manager.file, manager.entries, null, true);
                    manager.entries.keySet().toString();
                }
                // Listeners are notified only after the registry has been written, and only when
                // at least one flag changed.
                s.notifyChanged(null, false);
            }
        }
    }

    @Override
    public void onStop(boolean isGuest) {
        if (onComplete != null) {
            onComplete.run();
        }
    }

    @Override
    public void onCancel() {
        if (onComplete != null) {
            onComplete.run();
        }
    }
}

// Stand-in for Flurry remote config: fetchConfig() has no server; it reports once to each listener registered until then (onFinish), on the main looper, so the app goes on with what the store holds (nothing unless a test set it).
package app.stateapi;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.state.DocumentType;
import app.state.StateStore;
import app.state.VariantItem;

public final class StateManager {
    private static final StateManager instance = new StateManager();
    public final StateStore store = new StateStore();
    private final List<StateCallback> listeners = new ArrayList<>();

    public static StateManager getInstance() {
        return instance;
    }

    public synchronized void registerListener(StateCallback callback) {
        if (!listeners.contains(callback)) listeners.add(callback);
    }

    public void fetchConfig() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<StateCallback> current;
            synchronized (this) {
                current = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (StateCallback callback : current) callback.onFinish(false);
        });
    }

    /** Test hook: sets a value in the default document. */
    public void setValueForTest(String name, String value) {
        try {
            VariantItem item = new VariantItem(new JSONObject().put("name", name).put("value", value));
            synchronized (store.registry) {
                store.registry.entries.computeIfAbsent(DocumentType.defaultType, k -> new HashMap<>()).put(name, item);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

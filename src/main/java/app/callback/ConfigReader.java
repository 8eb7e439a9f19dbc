/*
 * Resolves a string for a key from the shared StateManager's store. It builds the store's
 * StateLookup cache on first use, then picks the VariantItem for the key from the registry entries
 * of the current DocumentType, or from the first type that holds the key when no type is current.
 * Locale items hold a JSON object that is resolved by full locale tag, then by language, then by
 * its "default" entry. A missing key yields an empty string.
 */
package app.callback;

import app.stateapi.StateManager;
import app.state.DocumentType;
import app.state.StateLookup;
import app.state.StateRegistry;
import app.state.StateStore;
import app.state.VariantItem;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class ConfigReader {
    public final StateManager manager = StateManager.getInstance();

    public String getLocalizedValue(String key) {
        StateStore s = this.manager.store;

        // The cache is built once per store; load() runs before the StateLookup is created from
        // primary and registry.
        if (s.cache == null) {
            s.load();
            s.cache = new StateLookup(s.primary, s.registry);
        }
        StateLookup cache = s.cache;
        VariantItem item;
        StateRegistry registry = cache.registry;
        String dKey = key;

        DocumentType tierKey = DocumentType.current;
        StateRegistry manager = registry;
        String key2 = dKey;
        if (tierKey == null) {
            // Without a current type, take the first type that holds the key
            item = null;
            for (Map<String, VariantItem> map : manager.entries.values()) {
                item = map.get(key2);
                if (item != null) {
                    break;
                }
            }
        } else {
            // A current type with no map in the registry gives a null item, the same result as a
            // missing key.
            Map<String, VariantItem> map = manager.entries.get(tierKey);
            item = map != null ? map.get(key2) : null;
        }

        if (item == null) {
            // The fallback source yields no value
            Objects.requireNonNull(cache.fallback);
        }

        String value = null;
        // An item whose value is null returns null, unlike a missing item, which returns "".
        if (item != null) {
            Object raw = item.value;
            if (raw != null) {
                if (item.type == VariantItem.ValueType.Locale) {
                    // The tag and language are static and filled only once, so a later change of
                    // the default locale is not seen here.
                    if (VariantItem.localeTag == null) {
                        VariantItem.localeTag = Locale.getDefault().toString();
                        VariantItem.localeLanguage = Locale.getDefault().getLanguage();
                    }
                    // Example: with default locale en_US and {"en":"Hi","default":"Hello"}, there
                    // is no "en_US" key, so the language lookup returns "Hi".
                    JSONObject localized = (JSONObject) item.value;
                    String exact = localized.optString(VariantItem.localeTag, null);
                    value = exact == null ? localized.optString(VariantItem.localeLanguage, null) : exact;
                    if (value == null) {
                        value = localized.optString("default");
                    }
                } else {
                    // Any value type other than Locale must hold a String, or this cast throws
                    // ClassCastException.
                    value = (String) raw;
                }
            }
        } else {
            value = "";
        }
        return value;
    }
}

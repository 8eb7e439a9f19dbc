// Stand-in for Flurry remote config: one value, from {"name": ..., "value": ...}; an object value is a Locale value (tag, language or "default" to text).
package app.state;

import org.json.JSONObject;

public final class VariantItem {
    public enum ValueType { Text, Locale }

    public static String localeTag;
    public static String localeLanguage;
    public final Object value;
    public final ValueType type;

    public VariantItem(JSONObject json) {
        Object raw = json.isNull("value") ? null : json.opt("value");
        type = raw instanceof JSONObject ? ValueType.Locale : ValueType.Text;
        value = raw == null || raw instanceof JSONObject ? raw : String.valueOf(raw);
    }
}

// Stand-in for Flurry remote config: the document a config value belongs to; current (when set) limits look-ups to one.
package app.state;

import java.util.HashMap;
import java.util.Map;

public final class DocumentType {
    public static final Map<String, DocumentType> registry = new HashMap<>();
    public static final DocumentType defaultType = new DocumentType("APP");
    public static DocumentType current;
    public final String name;

    static {
        registry.put(defaultType.name, defaultType);
    }

    public DocumentType(String name) {
        this.name = name;
    }
}

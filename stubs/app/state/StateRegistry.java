// Stand-in for Flurry remote config: the active values by document; the stand-in keeps them in memory only, so file stays null.
package app.state;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class StateRegistry {
    public final Map<DocumentType, Map<String, VariantItem>> entries = new HashMap<>();
    public final Map<String, Variant> cache = new HashMap<>();
    public File file;

    public static void persist(File file, Map<DocumentType, Map<String, VariantItem>> entries, String tag, boolean activated) {
        FlurryLogger.log(3, "StateRegistry", entries.size() + " document(s) kept in memory, activated=" + activated);
    }
}

// Stand-in for Flurry remote config: a set of values for one document, with its id and version.
package app.state;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class Variant {
    public final DocumentType document;
    public final Map<String, VariantItem> items = new HashMap<>();
    public int id;
    public int version;
    public JSONObject json;

    public Variant(DocumentType document) {
        this.document = document;
    }
}

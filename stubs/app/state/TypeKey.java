// Stand-in for Flurry: the kind of an id in FlurryComponents' type map.
package app.state;

public final class TypeKey {
    public String name;
}

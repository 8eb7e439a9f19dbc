// Stand-in for Google Mobile Ads internals: a flag with its default value.
package app.settings.model;

public final class ht<T> {
    public final String a;
    public final T b;

    public ht(String name, T defaultValue) {
        this.a = name;
        this.b = defaultValue;
    }
}

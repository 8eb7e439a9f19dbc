// Stand-in for Google Mobile Ads internals: the mediation adapter creator.
package app.settings.model;

public final class u30 {
}

// Stand-in for Google Mobile Ads internals: the client factory (op.a.c).
package app.settings.model;

public final class mp {
}

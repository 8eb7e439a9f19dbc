// Stand-in for Google Mobile Ads internals: the client holder; a.c = the client factory.
package app.settings.model;

public final class op {
    public static final op a = new op();
    public final mp c = new mp();
}

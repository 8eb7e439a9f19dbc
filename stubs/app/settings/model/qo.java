// Stand-in for Google Mobile Ads internals: the request parcel factory (a).
package app.settings.model;

public final class qo {
    public static final qo a = new qo();
}

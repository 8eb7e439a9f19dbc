// Stand-in for Google Mobile Ads: InitializationStatus.
package h.h.b.c.a.x;

public interface b {
}

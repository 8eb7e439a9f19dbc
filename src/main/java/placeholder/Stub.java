/*
 * Empty final class; it declares nothing beyond its default constructor.
 */
package placeholder;

public final class Stub {
}

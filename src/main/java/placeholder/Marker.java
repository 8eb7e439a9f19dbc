/*
 * Empty final class with no members beyond the implicit constructor.
 */
package placeholder;

public final class Marker {
}

/*
 * Declares no fields or methods; only the implicit default constructor exists.
 */
package ads.callbacks;

public class EmptyHolder {
}

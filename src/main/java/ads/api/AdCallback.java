/*
 * Empty callback type for banner loads; banner providers cast it to AdLoadListener.
 */
package ads.api;

public interface AdCallback {

}

/*
 * Generic callback that reports either a typed result or an exception.
 */
package ads.callbacks;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFailure(Exception e);

}

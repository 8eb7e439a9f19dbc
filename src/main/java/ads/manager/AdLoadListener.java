package ads.manager;

import ads.api.AdCallback;

/**
 * The callback banner providers get: a failed load is reported so the next network can be tried.
 */
public interface AdLoadListener extends AdCallback {
    void onFailed(String error);
}

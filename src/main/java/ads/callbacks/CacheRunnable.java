package ads.callbacks;

import com.squareup.okhttp.Cache;

/**
 * Holds a Cache and defers one call on it until run.
 */
public final class CacheRunnable implements Runnable {

    public final Cache cache;

    @Override
    public final void run() {
        Cache cache = this.cache;
        cache.d.c(cache.g);
    }

    public CacheRunnable(Cache cache) {
        this.cache = cache;
    }

}

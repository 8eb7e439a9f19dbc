// Stand-in for MoPub's bundled Volley: holds the cache queue of requests.
package com.mopub.volley;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class CacheDispatcher {
    public final BlockingQueue<Request> c = new LinkedBlockingQueue<>();
}

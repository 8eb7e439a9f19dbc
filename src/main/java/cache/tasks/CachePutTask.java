/*
 * Runnable that passes one request to put() on the dispatcher's c field, which can wait. If that
 * wait is interrupted, the thread's interrupt flag is set again, so code further up the stack
 * still sees the interruption.
 */
package cache.tasks;

import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;

public class CachePutTask implements Runnable {

    public final CacheDispatcher dispatcher;
    public final Request request;

    public CachePutTask(CacheDispatcher dispatcher, Request request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            dispatcher.c.put(request);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

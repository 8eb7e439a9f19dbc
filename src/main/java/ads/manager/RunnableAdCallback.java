/*
 * Adapts a plain Runnable to ResultCallback for native ad loads, running it after either outcome.
 */
package ads.manager;

import ads.callbacks.ResultCallback;
import ads.api.NativeAdProvider;

public class RunnableAdCallback implements ResultCallback<NativeAdProvider> {
    public final Runnable onDone;

    /**
     * The NativeAdManager argument is not kept, and a null onDone makes both callbacks do nothing.
     */
    public RunnableAdCallback(NativeAdManager adManager, Runnable onDone) {
        this.onDone = onDone;
    }

    @Override
   public void onSuccess(NativeAdProvider adProvider) {
        if (onDone != null) {
            onDone.run();
        }
    }

    @Override
   public void onFailure(Exception exception) {
        if (onDone != null) {
            onDone.run();
        }
    }
}

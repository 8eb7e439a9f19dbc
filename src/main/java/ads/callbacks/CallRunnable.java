package ads.callbacks;

import com.squareup.okhttp.Call;

/**
 * Holds a Call and defers one call on it until run.
 */
public final class CallRunnable implements Runnable {

    public final Call call;

    @Override
    public final void run() {
        Call call = this.call;
        call.d.c(call.g);
    }

    public CallRunnable(Call call) {
        this.call = call;
    }

}

// Stand-in for Google Mobile Ads: RewardedAd; a = set the full-screen callback, b = show, which
// reports shown, the reward, then dismissed.
package h.h.b.c.a.d0;

import android.app.Activity;

import app.settings.model.ma0;
import h.h.b.c.a.FullScreenAd;
import h.h.b.c.a.l_2;
import h.h.b.c.a.p;

public class b extends FullScreenAd {
    public void a(l_2 fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void b(Activity activity, final p rewardListener) {
        // Always grants type "reward", amount 1.
        present(() -> rewardListener.c(new ma0("reward", 1)));
    }
}

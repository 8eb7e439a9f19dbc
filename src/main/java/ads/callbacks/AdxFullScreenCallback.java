package ads.callbacks;

import android.util.Log;

import com.squareup.okhttp.Call;

import h.h.b.c.a.l_2;

public class AdxFullScreenCallback extends l_2 {

    public final Call call;

    public AdxFullScreenCallback(Call call) {
        this.call = call;
    }

    @Override
    public void a() {
        Log.d("Adx", "onAdDismissedFullScreenContent ");
        call.d = null;
        // Call.b is static. It is set in c() on show and cleared here on dismissal.
        Call.b = false;
        call.h(call.h_4, null);
        if (call.i != null) {
            call.i.a();
        }
    }

    @Override
    public void b(h.h.b.c.a.a adError) {
        Log.d("Adx", "onAdFailedToShowFullScreenContent " + adError.b);
        if (call.i != null) {
            call.i.b(adError);
        }
    }

    @Override
    public void c() {
        Call.b = true;
        Log.d("Adx", "onAdShowedFullScreenContent ");
    }
}

/*
 * Builds the request extras used by every ad type in this package: it sets the static flag
 * h.h.a.d.h.a.a to true, copies that flag into a Facebook adapter bundle under native_banner, and
 * adds a MoPub adapter bundle with privacy icon size 15.
 */
package app.ads.admob;

import android.os.Bundle;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;

public class AdmobRequestBuilder extends h.h.b.c.a.f_2.a {
    public AdmobRequestBuilder() {
        super();
        h.h.a.d.h.a.a = true;
        Bundle facebookBundle = new Bundle();
        facebookBundle.putBoolean("native_banner", h.h.a.d.h.a.a);
        Bundle bundle = new MoPubAdapter.BundleBuilder()
                .setPrivacyIconSize(15)
                .build();
        a(FacebookAdapter.class, facebookBundle);
        a(MoPubAdapter.class, bundle);
    }
}

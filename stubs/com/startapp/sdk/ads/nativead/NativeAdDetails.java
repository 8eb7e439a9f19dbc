// Stand-in for the StartApp SDK: one native ad's content: placeholder texts and no images.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

public class NativeAdDetails {
    public Bitmap getImageBitmap() {
        return null;
    }

    public Bitmap getSecondaryImageBitmap() {
        return null;
    }

    public String getTitle() {
        return "Sponsored app";
    }

    public String getDescription() {
        return "";
    }

    public String getCallToAction() {
        return "Install";
    }

    public String getCategory() {
        return "";
    }

    public String getInstalls() {
        return "";
    }

    public void registerViewForInteraction(View view) {
        // Clicks only log in this stub; the real call tracks them and opens the advertised page.
        view.setOnClickListener(v -> Log.d("StartAppNativeAd", "ad clicked"));
    }
}

// Stand-in for the MoPub SDK: builds a native ad's view as the plain layout its binder names.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AdapterHelper {
    public final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd, ViewBinder viewBinder) {
        // This stub inflates only the bare layout; the real helper also fills in the ad's content.
        return convertView != null ? convertView : LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }
}

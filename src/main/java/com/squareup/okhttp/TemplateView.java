/*
 * A FrameLayout that hosts a native ad template. The constructor reads two layout ids from XML
 * attributes, falling back to medium layouts, and inflates the template layout into itself.
 * onFinishInflate then looks up the template's text, icon, rating and background views and keeps
 * them in fields. Any of these may be null when the chosen layout lacks that id. hasOnlyStore is
 * true when c() of the given b is non-empty and its a() is empty.
 */
package com.squareup.okhttp;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.lanrivex.ff.tool.free.R;

import h.h.b.c.a.b0.b;
import ads.callbacks.NativeTemplateStyle;
import ads.callbacks.StyleAttributes;

public class TemplateView extends FrameLayout {
    public View backgroundView;
    public TextView bodyView;
    public TextView ctaView;
    public int facebookLayoutId;
    public ImageView iconView;
    public TextView primaryView;
    public RatingBar ratingBar;
    public TextView secondaryView;
    public int templateLayoutId;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 1 of StyleAttributes.attributeIds selects the template layout and index 0 the Facebook layout. Each falls
        // back to its medium layout when unset.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, StyleAttributes.attributeIds, 0, 0);
        try {
            // getResourceId returns the default whenever the attribute is absent or is not a
            // resource reference.
            this.templateLayoutId = styledAttributes.getResourceId(1, R.layout.gnt_medium_template_view);
            this.facebookLayoutId = styledAttributes.getResourceId(0, R.layout.facebook_medium_template_view);
        } finally {
            // recycle is in finally, so the TypedArray is returned to its pool even if reading an
            // attribute throws.
            styledAttributes.recycle();
        }
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.templateLayoutId, this);
    }

    public void setStyles(NativeTemplateStyle styles) {
        throw null;
    }

    public boolean hasOnlyStore(b nativeAd) {
        String store = nativeAd.c();
        String advertiser = nativeAd.a();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    /**
     * Searches the inflated children for native_ad_container and returns null when the layout has
     * none.
     */
    public NativeAdLayout getFacebookLayout() {
        return (NativeAdLayout) findViewById(R.id.native_ad_container);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The template was inflated into this view in the constructor, so these lookups find its
        // children.
        this.primaryView = (TextView) findViewById(R.id.primary);
        this.secondaryView = (TextView) findViewById(R.id.secondary);
        this.bodyView = (TextView) findViewById(R.id.body);
        this.ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        // The rating bar is optional in a layout; when present it is disabled so it only displays
        // a value and ignores touch.
        RatingBar ratingBar2 = this.ratingBar;
        if (ratingBar2 != null) {
            ratingBar2.setEnabled(false);
        }
        this.ctaView = (TextView) findViewById(R.id.cta);
        this.iconView = (ImageView) findViewById(R.id.icon);
        this.backgroundView = findViewById(R.id.background);
    }
}

/*
 * Shared holder for the views that make up one native ad layout; the single static instance starts
 * with every field null until something assigns it.
 */
package widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mopub.common.VisibleForTesting;

public class NativeAdViews {
    @VisibleForTesting
    public static final NativeAdViews instance = new NativeAdViews();
    public TextView headlineView;
    public TextView bodyView;
    public ImageView mainImageView;
    public ImageView adChoicesView;
    public ImageView iconView;
    public TextView callToActionView;
    public TextView advertiserView;
    public View rootView;
}

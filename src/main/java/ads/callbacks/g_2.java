package ads.callbacks;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/**
 * The look TemplateView.setStyles applies to a native ad template: the background, and for the
 * primary (headline), secondary, tertiary (body) and call-to-action texts their typeface, size,
 * colour and background. A null or 0 value keeps the layout's own.
 */
public class g_2 {
    public ColorDrawable mainBackgroundColor;

    public Typeface primaryTextTypeface;
    public float primaryTextSize;
    public int primaryTextTypefaceColor;
    public ColorDrawable primaryTextBackgroundColor;

    public Typeface secondaryTextTypeface;
    public float secondaryTextSize;
    public int secondaryTextTypefaceColor;
    public ColorDrawable secondaryTextBackgroundColor;

    public Typeface tertiaryTextTypeface;
    public float tertiaryTextSize;
    public int tertiaryTextTypefaceColor;
    public ColorDrawable tertiaryTextBackgroundColor;

    public Typeface callToActionTextTypeface;
    public float callToActionTextSize;
    public int callToActionTypefaceColor;
    public ColorDrawable callToActionBackgroundColor;
}

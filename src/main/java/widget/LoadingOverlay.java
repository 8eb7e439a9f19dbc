package widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mopub.common.Preconditions;
import com.mopub.common.util.Dips;

/**
 * A ViewGroup that displays a centered loading indicator over a dimmed background.
 */
public class LoadingOverlay extends ViewGroup {
    public final ProgressBar progressBar;
    public int indicatorSize;

    public LoadingOverlay(final Context context) {
        super(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);

        // Hidden until it is attached to a root view.
        setVisibility(View.GONE);

        // Set the background color to black, with an alpha of 180.
        setBackgroundColor(Color.BLACK);
        // Alpha 180 of 255 dims the content underneath while leaving it partly visible.
        // getBackground() is the color drawable set on the line above, so it is non-null here.
        getBackground().setAlpha(180);

        progressBar = new ProgressBar(context);

        // Half the side length of the indicator, in pixels.
        indicatorSize = Dips.asIntPixels(25.0f, getContext());

        progressBar.setIndeterminate(true);
        addView(progressBar);
    }

    /**
     * Returns false, adding nothing, when the anchor's root is not a ViewGroup. Must not be called
     * again while attached, since addView throws for a view that already has a parent.
     */
    public boolean attachTo(final View anchorView) {
        Preconditions.checkNotNull(anchorView);

        // The overlay is added to the root of the anchor's view tree, if that root is a ViewGroup.
        final View rootView = anchorView.getRootView();
        if (rootView != null && rootView instanceof ViewGroup) {
            final ViewGroup rootViewGroup = (ViewGroup)rootView;
            setVisibility(View.VISIBLE);
            final int width = rootView.getWidth();
            final int height = rootView.getHeight();

            // Takes the root's current size, which is zero if the root has not been laid out yet.
            setMeasuredDimension(width, height);

            rootViewGroup.addView(this);
            // Force the progress indicator to have a layout pass
            forceLayout();

            return true;
        }

        return false;
    }

    /**
     * Center the progress indicator child in this view.
     */
    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right,
            final int bottom) {
        // The child is positioned only when this view's bounds change; otherwise it keeps its last
        // bounds.
        if (changed) {
            final int w = (right + left)/2;
            final int h = (top + bottom)/2;
            final int s = indicatorSize;
            // The child is a square of side 2s around the midpoint. For example, 25dp at density 2
            // gives s = 50, so bounds 0..1080 place it at 490..590.
            progressBar.layout(w - s, h - s, w + s, h + s);
        }
    }
}

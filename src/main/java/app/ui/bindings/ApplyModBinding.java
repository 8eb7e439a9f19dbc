/*
 * Typed holder for the nine views of the apply screen's layout. inflate creates the layout, and
 * bind finds each view by id and throws when one is absent. getRoot returns the LinearLayout root.
 * All fields are fixed once bind returns.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrivex.ff.tool.free.R;
import com.squareup.okhttp.TemplateView;

/**
 * View binding of the apply-mod screen (layout st_fragment_apply_mod), written as the generator would.
 */
public final class ApplyModBinding {
    private final LinearLayout rootView;
    public final TextView action;
    public final TemplateView adView;
    public final ImageView badge;
    public final ImageView icon;
    public final ImageView image;
    public final ProgressBar progress;
    public final TextView status;
    public final TextView subtitle;
    public final TextView title;

    private ApplyModBinding(LinearLayout rootView, TextView action, TemplateView adView, ImageView badge,
            ImageView icon, ImageView image, ProgressBar progress, TextView status, TextView subtitle,
            TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.adView = adView;
        this.badge = badge;
        this.icon = icon;
        this.image = image;
        this.progress = progress;
        this.status = status;
        this.subtitle = subtitle;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ApplyModBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent so its layout params apply, but not attached. The addView below
        // attaches it only when asked, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.st_fragment_apply_mod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApplyModBinding bind(View rootView) {
        // This order fixes the array index of each view: action is views[0], adView is views[1],
        // and so on to title at views[8]. The casts in the constructor call rely on it, so both
        // must change together.
        int[] ids = {R.id.action, R.id.adView, R.id.badge, R.id.icon, R.id.image, R.id.progress,
                R.id.status, R.id.subtitle, R.id.title};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // For example, a layout without badge stops at i = 2 and throws with that id's
            // resource name. Views found earlier are discarded.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root itself must be a LinearLayout, and each view must match its field type, or
        // these casts throw ClassCastException.
        return new ApplyModBinding((LinearLayout) rootView, (TextView) views[0], (TemplateView) views[1],
                (ImageView) views[2], (ImageView) views[3], (ImageView) views[4], (ProgressBar) views[5],
                (TextView) views[6], (TextView) views[7], (TextView) views[8]);
    }
}

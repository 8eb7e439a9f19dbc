package app.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;

/**
 * Looks up a view by its id inside the view of a fragment.
 *
 * @param <V> type of the view
 */
public class ViewIdFinder<V extends View> {
    public final int viewId;

    public ViewIdFinder(int viewId) {
        this.viewId = viewId;
    }

    /**
     * Find the view by {@link #viewId} or null.
     *
     * @param fragment owner of the parent view
     */
    public View findView(Fragment fragment) {
        // Fragment.getView is null before onCreateView and after onDestroyView, so callers must
        // expect null here.
        View view = fragment.getView();
        if (view == null) {
            return null;
        }
        return view.findViewById(viewId);
    }

    /**
     * Property-delegate form of {@link #findView}, so fragments can declare {@code val x by finder}.
     */
    @SuppressWarnings("unchecked")
    public V getValue(Fragment thisRef, KProperty<?> property) {
        return (V) findView(thisRef);
    }
}

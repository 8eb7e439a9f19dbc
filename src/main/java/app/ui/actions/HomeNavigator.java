/*
 * Runnable that moves the splash screen on to the home destination when run, passing no navigation
 * arguments.
 */
package app.ui.actions;

import com.lanrivex.ff.tool.free.R;
import com.lanrivex.ff.tool.free.fragments.SplashFragment;

public final class HomeNavigator implements Runnable {
    public final SplashFragment fragment;

    @Override
    public final void run() {
        SplashFragment fragment = this.fragment;
        fragment.navigateTo(R.id.homeFragment, null);
    }

    public HomeNavigator(SplashFragment fragment) {
        this.fragment = fragment;
    }
}

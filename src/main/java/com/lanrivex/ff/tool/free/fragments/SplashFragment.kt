/*
 * Shows the splash screen and starts remote ads configuration loading. onViewCreated fetches
 * "ads_config" and passes the SplashTokenSaver runnable as the listener. Each resume also clears
 * the full-screen callbacks on both app-open managers.
 */
package com.lanrivex.ff.tool.free.fragments

import android.os.Bundle
import android.view.View
import com.lanrivex.ff.tool.free.MainActivity
import com.lanrivex.ff.tool.free.R
import com.squareup.okhttp.AdmobAppOpenManager
import com.squareup.okhttp.AdxAppOpenManager
import app.home.NavFragment
import app.ui.actions.SplashTokenSaver
import app.ui.actions.SplashInitListener
import app.ui.actions.HomeNavigator
import app.ui.actions.OpenAdsFetcher
import app.ui.actions.SplashAdListener
import app.util.AppUtils
import ads.manager.AdManager
import ads.manager.OpenAdManager
import app.config2.ConfigManager

class SplashFragment :
  NavFragment(
    R.layout.fragment_splash,
  ) {

  private val fetchConfigRunnable: Runnable by AppUtils.lifecycleAwareProperty(this) {
    SplashTokenSaver(this)
  }

  @JvmField
  val loadNativeRunnable = AppUtils.lifecycleAwareProperty(this) {
    OpenAdsFetcher(this)
  }

  /**
   * Typed as Any, so callers must cast it to use it as a listener.
   */
  val splashAdListener by lazy<Any> {
    SplashAdListener(this)
  }

  @JvmField
  val openMainCallback = AppUtils.lifecycleAwareProperty(this) {
    SplashInitListener(this)
  }

  @JvmField
  val fullSplashRunnable = AppUtils.lifecycleAwareProperty(this) {
    HomeNavigator(this)
  }

  override fun onResume() {
    super<NavFragment>.onResume()
    // The returned instances are discarded.
    AdManager.getInstance(requireContext())
    OpenAdManager.getInstance()
    AdmobAppOpenManager.getInstance().fullScreenCallback = null
    AdxAppOpenManager.getInstance().fullScreenCallback = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Throws ClassCastException if the host activity is not MainActivity.
    val mainActivity = requireActivity() as MainActivity
    // Reading the delegated property here builds the SplashTokenSaver on first access.
    val listener = fetchConfigRunnable
    // Fetches the remote "ads_config" and runs the listener once it is available
    ConfigManager.getInstance(mainActivity).fetchConfig("ads_config", listener, mainActivity)
  }
}

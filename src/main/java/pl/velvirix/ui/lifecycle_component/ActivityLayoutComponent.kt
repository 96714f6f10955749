/*
 * Keeps the tab bar and the window's system bar colors in step with the top fragment of the
 * activity's nav host. The class itself listens on the activity's support manager, and an inner
 * callback object listens on the nav host's child manager; both are added on resume and removed on
 * pause. A resumed fragment that provides a visibility flow replaces the current one, and the
 * newest flow is collected while the activity is started.
 */
package pl.velvirix.ui.lifecycle_component

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import pl.velvirix.feature.start.StartFragment
import pl.velvirix.ui.MainActivity
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.products.ProductsFragment
import pl.velvirix.ui.navigation.NavigationTabManager
import pl.velvirix.ui.util.isDarkTheme
import app.tabbar.TabBarVisibilityChange
import app.tabbar.TabBarVisibilityProvider

/**
 * Lifecycle component, which manages BottomBar and system bar appearance based on current active screen.
 */
internal class ActivityLayoutComponent(
    private val activity: MainActivity,
    private val navigationTabManager: NavigationTabManager,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
) : FragmentManager.FragmentLifecycleCallbacks(), LifecycleObserver {

    /**
     * Callbacks for the nav host's child manager: each resumed child publishes its tab bar flow,
     * and each created child view sets the bar colors. Lazy, so the same instance is removed and
     * added again, which keeps it from being registered twice.
     */
    private val fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks by lazy {
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                publishFragmentState(f)
            }

            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                updateSystemBarColors(f)
            }
        }
    }

    /**
     * Holds the current screen's visibility flow and starts as one hidden, non-animated change, so
     * the tab bar stays hidden until a provider resumes; assigning a flow equal to the current one
     * is ignored.
     */
    private val mutableState = MutableStateFlow(
        flowOf(
            TabBarVisibilityChange(
                isVisible = false,
                animate = false,
            )
        )
    )
    /**
     * flatMapLatest drops the previous screen's flow once a new one is set, and only changes of
     * isVisible pass, so a change in animate alone is dropped.
     */
    private val distinctState = mutableState
        .flatMapLatest { it }
        .distinctUntilChanged { old, new -> old.isVisible == new.isVisible }

    /**
     * launchWhenStarted suspends collection while the lifecycle is below STARTED.
     */
    init {
        lifecycleCoroutineScope.launchWhenStarted {
            distinctState.collect { navigationTabManager.setTabBarVisibility(it) }
        }
    }

    /**
     * Products screens and dialogs return early and keep the colors already set. StartFragment
     * combines white's RGB channels with Color.alpha of the opacity integer resource, that is, its
     * top byte; other screens get transparent.
     */
    private fun updateSystemBarColors(fragment: Fragment) {
        if (fragment is ProductsFragment || fragment is DialogFragment) return

        val statusBarColor = if (fragment is StartFragment) {
            val opacity = activity.resources.getInteger(XDResources.Opacity.Opacity80.resId)
            val baseColor = activity.getColor(XDResources.Color.White.resId)
            val red = Color.red(baseColor)
            val green = Color.green(baseColor)
            val blue = Color.blue(baseColor)
            Color.argb(Color.alpha(opacity), red, green, blue)
        } else {
            activity.getColor(android.R.color.transparent)
        }

        activity.window.statusBarColor = statusBarColor
        if (activity.isDarkTheme()) {
            activity.window.navigationBarColor = statusBarColor
        } else {
            activity.window.navigationBarColor = activity.getColor(XDResources.Color.White.resId)
        }

        // navigationBarDividerColor exists only from API 28, so older devices keep their divider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.window.navigationBarDividerColor = statusBarColor
        }
    }

    private fun publishFragmentState(fragment: Fragment) {
        if (fragment is TabBarVisibilityProvider) {
            mutableState.value = fragment.navigator
        }
    }

    /**
     * Runs for fragments of the activity's own manager: it re-applies the nav host's top child,
     * then swaps the child callbacks out and in, leaving exactly one registration.
     */
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        // The nav host has no child fragment until its graph is set.
        activity.getNavHostFragment().childFragmentManager.fragments.lastOrNull()?.let { topFragment ->
            updateSystemBarColors(topFragment)
            publishFragmentState(topFragment)
        }
        activity.getNavHostFragment().childFragmentManager.apply {
            unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
            registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
        }
    }

    /**
     * Both registrations are removed, so no fragment events arrive while paused.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
        activity.getNavHostFragment().childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Transactions made while paused were not observed, so the current top fragment is applied
        // directly; before the graph is set there is none.
        activity.getNavHostFragment().childFragmentManager.fragments.lastOrNull()?.let { topFragment ->
            updateSystemBarColors(topFragment)
            publishFragmentState(topFragment)
        }
        // Registered only after the top fragment is applied; false limits reports to the support
        // manager's direct fragments.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(this, false)
        activity.getNavHostFragment().childFragmentManager.apply {
            unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
            registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
        }
    }
}

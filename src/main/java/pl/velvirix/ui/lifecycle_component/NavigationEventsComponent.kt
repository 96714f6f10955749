package pl.velvirix.ui.lifecycle_component

import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import pl.velvirix.lib_navigation.DestinationNavigator
import pl.velvirix.ui.MainActivity
import timber.log.Timber

/**
 * Follows the destination changes of the nav host that is shown. On every change the soft keyboard
 * of the previous screen is closed and the change is written to the log.
 */
class NavigationEventsComponent(
    private val activity: MainActivity,
    private val navigator: DestinationNavigator,
) : DefaultLifecycleObserver {

    private var observedController: NavController? = null

    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        activity.currentFocus?.let { focused ->
            activity.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(focused.windowToken, 0)
            focused.clearFocus()
        }
        Timber.i("Destination changed: ${destination.displayName} (${navigator.javaClass.simpleName})")
    }

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            if (f is NavHostFragment) observe(f.navController)
        }
    }

    private fun observe(navController: NavController) {
        if (observedController === navController) return
        observedController?.removeOnDestinationChangedListener(destinationListener)
        observedController = navController
        navController.addOnDestinationChangedListener(destinationListener)
    }

    override fun onCreate(owner: LifecycleOwner) {
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        observedController?.removeOnDestinationChangedListener(destinationListener)
        observedController = null
        activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }
}

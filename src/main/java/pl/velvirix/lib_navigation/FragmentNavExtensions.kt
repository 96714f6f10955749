/*
 * Builds a callback that pops a fragment's back stack, plus one-line wrappers that turn
 * directions, a route or a route list into NavigationCommand forms.
 */
package pl.velvirix.lib_navigation

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

@SuppressLint("RestrictedApi")
fun popBackCallback(fragment: Fragment): () -> Unit {

    fun popBack() {
        // Calls made while the fragment is not resumed are ignored. The host activity must
        // implement NavControllerProvider, or the cast throws.
        if (!fragment.isResumed) return
        (fragment.requireActivity() as NavControllerProvider).navController.popBackStack()
    }

    return ::popBack
}

fun NavDirections.toNavArgs() = NavigationCommand.Action(this)
fun NavigationRoute.toDestinationArgs() = NavigationCommand.Destination(this)
fun List<NavigationRoute>.toDestinationList() = NavigationCommand.Destinations(this)

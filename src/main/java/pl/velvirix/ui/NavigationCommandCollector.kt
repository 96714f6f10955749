/*
 * Delivers navigation commands to the activity's navigator, but waits until the NavController has
 * a current destination. A shared ObjectRef holds at most one pending listener, and each new
 * command removes that listener first, so only the most recent command waits for the graph.
 */
package pl.velvirix.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import pl.velvirix.lib_navigation.NavigationCommand

class NavigationCommandCollector(
    private val listenerRef: Ref.ObjectRef<NavController.OnDestinationChangedListener?>,
    private val navController: NavController,
    private val activity: MainActivity,
) : FlowCollector<NavigationCommand> {
    override suspend fun emit(value: NavigationCommand) {
        // Removing the earlier listener means a command that arrived before the graph was ready is
        // discarded when another command follows it.
        listenerRef.element?.also(navController::removeOnDestinationChangedListener)
        // When the nav controller currentDestination is still null, listen to onDestinationChanged and navigate,
        // if that is already set, we can just call navigate centrally (else case).
        if (navController.currentDestination == null) {
            val listener = object : NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(
                    controller: NavController,
                    destination: NavDestination,
                    arguments: Bundle?,
                ) {
                    // The listener removes itself so the command runs only once, on the first
                    // destination change.
                    navController.removeOnDestinationChangedListener(this)
                    activity.navigator.handleAction(value)
                }
            }

            listenerRef.element = listener
            navController.addOnDestinationChangedListener(listener)
        } else {
            activity.navigator.handleAction(value)
        }
    }
}

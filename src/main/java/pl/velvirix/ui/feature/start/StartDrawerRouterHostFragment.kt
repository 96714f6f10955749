/*
 * Hosts the start-flow drawer and picks which dialog fragment to show for the route it was opened
 * with. The route is read lazily from the navigation arguments, so they are only read when the
 * route is first needed.
 */
package pl.velvirix.ui.feature.start

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.feature.start.dialogs.notifications.StartNotificationsDialogFragment
import pl.velvirix.lib_ui_common.start.StartDialogRoute

class StartDrawerRouterHostFragment :
        BaseDrawerRouterHostFragment<StartDialogRoute>() {

    private val args: StartDrawerRouterHostFragmentArgs by navArgs()
    private val defaultRoute: StartDialogRoute by lazy { args.initialRoute }

    /**
     * The when has no else branch, so each route value must be handled here.
     */
    override fun resolveDestination(route: StartDialogRoute) : Destination =
        when(route) {
            StartDialogRoute.NotificationsForLoggedInUsers -> {
                // Each resolution builds a new notifications dialog fragment, keyed by its class.
                FactoryDestination<StartDialogRoute, StartNotificationsDialogFragment>(StartNotificationsDialogFragment::class.java) { StartNotificationsDialogFragment() }
            }
        }
    override val route: StartDialogRoute
        get() = defaultRoute
}

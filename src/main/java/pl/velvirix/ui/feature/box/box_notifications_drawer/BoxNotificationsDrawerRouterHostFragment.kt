/*
 * Hosts the notifications drawer flow. It reads the drawer type from the navigation arguments,
 * wraps it in the single route, and maps that route to a factory that builds
 * BoxNotificationsDrawerFragment.
 */
package pl.velvirix.ui.feature.box.box_notifications_drawer

import androidx.navigation.NavArgsLazy
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

internal class BoxNotificationsDrawerRouterHostFragment : BaseDrawerRouterHostFragment<BoxNotificationsDrawerRoute>() {
    /**
     * Arguments are parsed lazily on first read; a fragment created without an arguments bundle
     * fails at that point with IllegalStateException.
     */
    private val args by NavArgsLazy(BoxNotificationsDrawerRouterHostFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Built once per fragment instance, so every read of route returns the same route
     * with the drawer type from the arguments.
     */
    override val route: BoxNotificationsDrawerRoute by lazy {
        BoxNotificationsDrawerRoute.EnableBoxNotifications(args.boxNotificationsDrawerType)
    }

    override fun resolveDestination(route: BoxNotificationsDrawerRoute): BaseDrawerRouterHostFragment.Destination =
        when (route) {
            is BoxNotificationsDrawerRoute.EnableBoxNotifications -> BaseDrawerRouterHostFragment.FactoryDestination<BoxNotificationsDrawerRoute, BoxNotificationsDrawerFragment>(BoxNotificationsDrawerFragment::class.java) {
                // The factory runs only when the destination is created, and it passes the route's
                // drawer type into the new fragment.
                BoxNotificationsDrawerFragment.newInstance(route.boxNotificationsDrawerType)
            }
        }
}

/*
 * Router host for the drawer. Its start route is NoCommentsInfo, and resolveDestination maps that
 * route to a factory destination that creates a new NoCommentsInfoDrawerFragment.
 */
package pl.velvirix.feature.profile.my_comments.drawer.no_comments_info

import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class NoCommentsInfoRouterHostFragment : BaseDrawerRouterHostFragment<NoCommentsInfoRoute>() {
    override val route: NoCommentsInfoRoute by lazy { NoCommentsInfoRoute.NoCommentsInfo }

    /**
     * The when expression has no else branch, so adding a route to the sealed class requires a
     * matching branch here.
     */
    override fun resolveDestination(route: NoCommentsInfoRoute): Destination =
        when (route) {
            NoCommentsInfoRoute.NoCommentsInfo ->
                FactoryDestination<NoCommentsInfoRoute, NoCommentsInfoDrawerFragment>(
                    NoCommentsInfoDrawerFragment::class.java,
                    { NoCommentsInfoDrawerFragment() },
                )
        }
}

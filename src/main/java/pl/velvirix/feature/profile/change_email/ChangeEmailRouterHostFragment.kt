/*
 * Hosts the change-email drawer flow by mapping each ChangeEmailRoute to the fragment that shows
 * it.
 */
package pl.velvirix.feature.profile.change_email

import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class ChangeEmailRouterHostFragment : BaseDrawerRouterHostFragment<ChangeEmailRoute>() {

    /**
     * ChangeEmail is the only route, so it is always the starting one.
     */
    override val route: ChangeEmailRoute by lazy { ChangeEmailRoute.ChangeEmail }

    /**
     * An exhaustive when over the sealed class means any new route fails to compile until it gets
     * a destination here.
     */
    override fun resolveDestination(route: ChangeEmailRoute): Destination = when (route) {
        ChangeEmailRoute.ChangeEmail -> FactoryDestination<ChangeEmailRoute, ChangeEmailDialogFragment>(
            fragmentClass = ChangeEmailDialogFragment::class.java,
            fragmentFactory = { ChangeEmailDialogFragment() }
        )
    }
}

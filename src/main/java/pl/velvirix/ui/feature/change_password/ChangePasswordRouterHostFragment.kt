/*
 * Sends the one change-password route to a fragment destination that builds a new dialog fragment,
 * and makes that route the default.
 */
package pl.velvirix.ui.feature.change_password

import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class ChangePasswordRouterHostFragment : BaseDrawerRouterHostFragment<ChangePasswordRoute>() {
    /**
     * The when has no else branch, so it must cover every route; adding a route breaks compilation
     * until it gets a branch here.
     */
    override fun resolveRoute(route: ChangePasswordRoute): BaseDrawerRouterHostFragment.RouteDestination = when (route) {
        ChangePasswordRoute.PasswordDialogRoute -> BaseDrawerRouterHostFragment.FragmentDestination(
            ChangePasswordDialogFragment::class.java
        ) { ChangePasswordDialogFragment() }
    }

    override val defaultRoute: ChangePasswordRoute by lazy { ChangePasswordRoute.PasswordDialogRoute }
}

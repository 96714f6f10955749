/*
 * Hosts the change-email flow as a drawer router. Its only route, DialogRoute, resolves to a
 * fragment destination that builds a new ChangeEmailDialogFragment.
 */
package pl.velvirix.ui.feature.profile.change_email

import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class ChangeEmailRouterHostFragment : BaseDrawerRouterHostFragment<ChangeEmailRoute>() {

    private val initialRoute by lazy { ChangeEmailRoute.DialogRoute }

    override fun startRoute(): ChangeEmailRoute = initialRoute

    override fun destinationFor(route: ChangeEmailRoute): BaseDrawerRouterHostFragment.Destination {
        // This when has no else branch, so a new ChangeEmailRoute value needs its own branch here.
        return when (route) {
            ChangeEmailRoute.DialogRoute -> BaseDrawerRouterHostFragment.FragmentDestination(
                ChangeEmailDialogFragment::class.java
            ) {
                ChangeEmailDialogFragment()
            }
        }
    }
}

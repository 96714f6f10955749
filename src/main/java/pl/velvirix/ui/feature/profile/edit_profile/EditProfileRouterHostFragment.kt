/*
 * Hosts the edit-profile flow in a drawer router whose only route, which is also the default,
 * opens a newly built EditProfileDialogFragment.
 */
package pl.velvirix.ui.feature.profile.edit_profile

import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class EditProfileRouterHostFragment : BaseDrawerRouterHostFragment<EditProfileRoute>() {

    override val defaultRoute by lazy { EditProfileRoute.EditProfileDialog }

    /**
     * The when has no else branch, so each new EditProfileRoute value must be mapped here before
     * this compiles.
     */
    override fun createRouteInfo(route: EditProfileRoute): BaseDrawerRouterHostFragment.RouteInfo = when (route) {
        EditProfileRoute.EditProfileDialog -> BaseDrawerRouterHostFragment.FragmentRouteInfo(EditProfileDialogFragment::class.java) { EditProfileDialogFragment() }
    }
}

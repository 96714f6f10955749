/*
 * Drawer host that starts on the EditProfile route and maps it to a factory that builds a new
 * EditProfileDialogFragment.
 */
package pl.velvirix.feature.profile.edit_profile

import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

public class EditProfileRouterHostFragment : BaseDrawerRouterHostFragment<EditProfileRoute>() {

	private val routeDelegate = lazy { EditProfileRoute.EditProfile }

	override val route: EditProfileRoute by routeDelegate

	/**
	 * The when is exhaustive over the sealed route, so any new route needs a branch here before
	 * the code compiles.
	 */
	override fun resolveDestination(route: EditProfileRoute): Destination =
		when (route) {
			EditProfileRoute.EditProfile -> FactoryDestination<EditProfileRoute, EditProfileDialogFragment>(EditProfileDialogFragment::class.java) {
				EditProfileDialogFragment()
			}
		}
}

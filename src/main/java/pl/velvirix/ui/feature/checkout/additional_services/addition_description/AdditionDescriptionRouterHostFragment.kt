package pl.velvirix.ui.feature.checkout.additional_services.addition_description

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class AdditionDescriptionRouterHostFragment : BaseDrawerRouterHostFragment<Route>() {

    private val navArgs: AdditionDescriptionFragmentArgs by navArgs()

    /**
     * Built lazily so navArgs are read only once the fragment has its arguments, and every
     * getRootRoute call then returns the same Route.
     */
    private val route: Route by lazy {
        Route.Description(additionId = navArgs.additionIdString)
    }

    override fun getRootRoute(): Route {
        return route
    }

    override fun resolveDestination(route: Route): Destination {
        return when (route) {
            is Route.Description ->
                FactoryDestination(AdditionDescriptionFragment::class.java) {
                    AdditionDescriptionFragment.newInstance(route.additionId)
                }
        }
    }
}

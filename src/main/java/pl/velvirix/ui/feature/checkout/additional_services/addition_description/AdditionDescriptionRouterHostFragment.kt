package pl.velvirix.ui.feature.checkout.additional_services.addition_description

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

internal class AdditionDescriptionRouterHostFragment : BaseDrawerRouterHostFragment<AdditionDescriptionRoute>() {

    private val navArgs: AdditionDescriptionRouterHostFragmentArgs by navArgs()

    /**
     * Built lazily so navArgs are read only once the fragment has its arguments, and every
     * read of route then returns the same AdditionDescriptionRoute.
     */
    override val route: AdditionDescriptionRoute by lazy {
        AdditionDescriptionRoute.Description(additionId = navArgs.additionId)
    }

    override fun resolveDestination(route: AdditionDescriptionRoute): Destination {
        return when (route) {
            is AdditionDescriptionRoute.Description ->
                FactoryDestination<AdditionDescriptionRoute, AdditionDescriptionFragment>(AdditionDescriptionFragment::class.java) {
                    AdditionDescriptionFragment.newInstance(route.additionId)
                }
        }
    }
}

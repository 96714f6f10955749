package pl.velvirix.ui.feature.checkout.additional_services

import m5.NavArgsLazy
import pl.velvirix.NavigationRoutes
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.ui.feature.checkout.additional_services.carry_and_unpacking_service_added.CarryAndUnpackingServiceAddedFragment
import pl.velvirix.ui.feature.checkout.additional_services.core.AdditionalServicesFragment
import pl.velvirix.ui.feature.checkout.additional_services.description.AdditionalServiceDescriptionFragment
import pl.velvirix.ui.feature.checkout.additional_services.variants.AdditionalServiceVariantsFragment

class AdditionalServicesRouterHostFragment :
    BaseDrawerRouterHostFragment<AdditionalServicesRoute>() {

    /**
     * A fragment created without an arguments bundle fails here on first access with
     * IllegalStateException instead of falling back to defaults.
     */
    private val args: AdditionalServicesArgs by NavArgsLazy(AdditionalServicesArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val route by lazy { args.initialRoute }

    /**
     * Each factory passes the new fragment only the route field its screen needs.
     */
    override fun resolveDestination(route: AdditionalServicesRoute) = when (route) {
        is AdditionalServicesRoute.AdditionalServices ->
            FactoryDestination(AdditionalServicesFragment::class.java) {
                AdditionalServicesFragment()
            }

        is AdditionalServicesRoute.Variants ->
            FactoryDestination(AdditionalServiceVariantsFragment::class.java) {
                AdditionalServiceVariantsFragment.newInstance(route.additionalServiceType)
            }

        is AdditionalServicesRoute.Description ->
            FactoryDestination(AdditionalServiceDescriptionFragment::class.java) {
                AdditionalServiceDescriptionFragment.newInstance(route.requestingFragment)
            }

        is AdditionalServicesRoute.CarryAndUnpackingServiceAdded ->
            FactoryDestination(CarryAndUnpackingServiceAddedFragment::class.java) {
                CarryAndUnpackingServiceAddedFragment.newInstance(route.correlatedServiceName)
            }

        is AdditionalServicesRoute.Regulations -> Destination.OutsideDrawerDestination(
            navArgs = listOf(NavigationRoutes.regulations(route.url).toNavArgs()),
        )
    }

    /**
     * The router starts on the route passed in the arguments, so each caller chooses which screen
     * opens first.
     */
    override fun defaultRoute() = route
}

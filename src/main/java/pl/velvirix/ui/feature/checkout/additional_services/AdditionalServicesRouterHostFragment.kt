/*
 * Hosts the checkout additional-services flow inside a drawer and maps each
 * AdditionalServicesRoute to what the base host should show. The starting route comes from the
 * fragment arguments, which NavArgsLazy decodes through AdditionalServicesArgs.fromBundle, so the
 * fragment must be created with a bundle containing "initialRoute". Four routes build a child
 * fragment through a factory keyed by its class, while Regulations leaves the drawer and opens a
 * web page.
 */
package pl.velvirix.ui.feature.checkout.additional_services

import androidx.navigation.NavArgsLazy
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
     * Resolved on first access, so reading args while the fragment has no arguments throws
     * IllegalStateException; NavArgsLazy looks up the static fromBundle method to decode the
     * bundle.
     */
    private val args: AdditionalServicesArgs by NavArgsLazy(AdditionalServicesArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Lazy, so the arguments are decoded only when route is first read, and later reads return the
     * same route object.
     */
    override val route: AdditionalServicesRoute by lazy { args.initialRoute }

    override fun resolveDestination(route: AdditionalServicesRoute) = when (route) {
        is AdditionalServicesRoute.AdditionalServices ->
            BaseDrawerRouterHostFragment.FactoryDestination<AdditionalServicesRoute, AdditionalServicesFragment>(AdditionalServicesFragment::class.java) {
                // Each factory lambda captures the smart-cast route from its when branch, so
                // fields such as additionalServiceType are read only when the factory runs.
                AdditionalServicesFragment()
            }

        is AdditionalServicesRoute.Variants ->
            BaseDrawerRouterHostFragment.FactoryDestination<AdditionalServicesRoute, AdditionalServiceVariantsFragment>(AdditionalServiceVariantsFragment::class.java) {
                AdditionalServiceVariantsFragment.newInstance(route.additionalServiceType)
            }

        is AdditionalServicesRoute.Description ->
            BaseDrawerRouterHostFragment.FactoryDestination<AdditionalServicesRoute, AdditionalServiceDescriptionFragment>(AdditionalServiceDescriptionFragment::class.java) {
                AdditionalServiceDescriptionFragment.newInstance(route.requestingFragment)
            }

        is AdditionalServicesRoute.CarryAndUnpackingServiceAdded ->
            BaseDrawerRouterHostFragment.FactoryDestination<AdditionalServicesRoute, CarryAndUnpackingServiceAddedFragment>(CarryAndUnpackingServiceAddedFragment::class.java) {
                CarryAndUnpackingServiceAddedFragment.newInstance(route.correlatedServiceName)
            }

        is AdditionalServicesRoute.Regulations -> Destination.OutsideDrawer(
            navigationCommands = listOf(NavigationRoutes.webPage(route.url).toNavArgs()),
        )
    }
}

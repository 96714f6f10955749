/*
 * Hosts the insurance information drawer. Its starting route is built from navigation arguments,
 * and each route maps either to a fragment shown inside the drawer or to navigation commands run
 * outside it.
 */
package pl.velvirix.ui.feature.checkout.insurance.information_drawer

import androidx.navigation.NavArgsLazy
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.lib_navigation.NavigationCommand

class InsuranceInformationDrawerRouterHostFragment :
    BaseDrawerRouterHostFragment<InformationDrawerRoute>() {

    /**
     * Read on first access from the fragment's arguments bundle; this throws IllegalStateException
     * if the fragment was created without arguments.
     */
    private val navArgs: InsuranceInformationDrawerRouterHostFragmentArgs by NavArgsLazy(InsuranceInformationDrawerRouterHostFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * For the document route, a back press is issued before the link is opened in an action-view
     * intent, so the two commands are listed in that order.
     */
    override fun resolveDestination(route: InformationDrawerRoute): Destination =
        when (route) {
            is InformationDrawerRoute.Information ->
                FactoryDestination<InformationDrawerRoute, InsuranceInformationDrawerFragment>(
                    fragmentClass = InsuranceInformationDrawerFragment::class.java,
                    fragmentFactory = {
                        InsuranceInformationDrawerFragment.newInstance(
                            insuranceVariant = route.insuranceVariant,
                            documentLink = route.documentLink,
                            producerWarrantyLengthMonths = route.producerWarrantyLengthMonths,
                        )
                    }
                )
            is InformationDrawerRoute.InsuranceDocument ->
                Destination.OutsideDrawer(
                    listOf(
                        NavigationCommand.BackPressed,
                        NavigationCommand.OpenActionViewIntentWithUrl(url = route.documentLink)
                    )
                )
        }

    /**
     * Lazy, so navArgs is not touched until the route is first read, by which point the arguments
     * bundle must already be attached.
     */
    override val route: InformationDrawerRoute by lazy {
        InformationDrawerRoute.Information(
            insuranceVariant = navArgs.insuranceVariant,
            documentLink = navArgs.documentLink,
            producerWarrantyLengthMonths = navArgs.producerWarrantyLengthMonths
        )
    }
}

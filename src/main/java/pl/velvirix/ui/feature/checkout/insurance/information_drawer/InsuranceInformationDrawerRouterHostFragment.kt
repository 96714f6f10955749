package pl.velvirix.ui.feature.checkout.insurance.information_drawer

import m5.NavArgsLazy
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.lib_navigation.NavigationCommand

class InsuranceInformationDrawerRouterHostFragment :
    BaseDrawerRouterHostFragment<InformationDrawerRoute>() {

    /**
     * Throws IllegalStateException when read before the fragment has arguments.
     */
    private val navArgs: InsuranceInformationDrawerFragmentArgs by NavArgsLazy(InsuranceInformationDrawerFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Information shows the drawer content built from the route's own values, not from navArgs.
     * InsuranceDocument leaves the drawer: a back press first, then the document link opened as a
     * view intent.
     */
    override fun resolveDestination(route: InformationDrawerRoute): Destination =
        when (route) {
            is InformationDrawerRoute.Information ->
                Destination.FactoryDestination(
                    clazz = InsuranceInformationDrawerFragment::class.java,
                    factory = {
                        InsuranceInformationDrawerFragment.create(
                            insuranceVariantValue = route.insuranceVariantValue,
                            documentLinkValue = route.documentLinkValue,
                            producerWarrantyLengthMonthsValue = route.producerWarrantyLengthMonthsValue,
                        )
                    }
                )
            is InformationDrawerRoute.InsuranceDocument ->
                Destination.OutsideDrawerDestination(
                    listOf(
                        NavigationCommand.BackPressed,
                        NavigationCommand.OpenActionViewIntentWithUrl(link = route.documentLinkValue)
                    )
                )
        }

    /**
     * Starts on Information using the nav args. Being lazy, navArgs is read on first access, after
     * arguments are attached, not at construction.
     */
    override val route: InformationDrawerRoute by lazy {
        InformationDrawerRoute.Information(
            insuranceVariantValue = navArgs.insuranceVariant,
            documentLinkValue = navArgs.documentLink,
            producerWarrantyLengthMonthsValue = navArgs.warrantyMonths
        )
    }
}

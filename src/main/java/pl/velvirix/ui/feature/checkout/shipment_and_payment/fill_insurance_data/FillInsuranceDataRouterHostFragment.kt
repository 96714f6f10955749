/*
 * Hosts the drawer flow for filling insurance data. It builds its start route from the navigation
 * arguments and maps each route to a factory that creates the drawer fragment with the same data
 * type.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.fill_insurance_data

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class FillInsuranceDataRouterHostFragment : BaseDrawerRouterHostFragment<FillInsuranceRoute>() {
    private val navArgs by navArgs<FillInsuranceDataRouterHostFragmentArgs>()
    /**
     * Lazy so that navArgs, and with it the fragment arguments, is read only when the route is
     * first needed.
     */
    override val route: FillInsuranceRoute by lazy {
        FillInsuranceRoute.FillInsuranceData(
            navArgs.fillInsuranceDataType
        )
    }

    /**
     * The when has to cover every FillInsuranceRoute subtype, so a new route added there fails to
     * compile until it gets a branch here.
     */
    override fun resolveDestination(route: FillInsuranceRoute) = when (route) {
        is FillInsuranceRoute.FillInsuranceData -> FactoryDestination<FillInsuranceRoute, FillInsuranceDataDrawerFragment>(
            FillInsuranceDataDrawerFragment::class.java
        ) { FillInsuranceDataDrawerFragment.newInstance(route.fillInsuranceDataType) }
    }

}

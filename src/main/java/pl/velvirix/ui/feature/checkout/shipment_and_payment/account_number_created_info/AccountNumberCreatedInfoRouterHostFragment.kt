/*
 * Entry point of the flow from the navigation graph. It reads the insurance-data type from
 * navArgs, wraps it in the single route, and maps that route to a factory that builds the drawer
 * fragment. The value thus moves from the host's navigation arguments into the child fragment's
 * own bundle through getInstance.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.account_number_created_info

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class AccountNumberCreatedInfoRouterHostFragment :
    BaseDrawerRouterHostFragment<AccountNumberCreatedInfoRoute>() {

    private val args by navArgs<AccountNumberCreatedInfoRouterHostFragmentArgs>()

    /**
     * Built on first use, once the fragment has its arguments; reading navArgs before that throws.
     * Every later read of route gets this same instance.
     */
    override val route: AccountNumberCreatedInfoRoute by lazy {
        AccountNumberCreatedInfoRoute.AccountNumberCreatedInfo(
            fillInsuranceDataType = args.fillInsuranceDataType,
        )
    }


    /**
     * The when has no else, so every new subtype of AccountNumberCreatedInfoRoute needs a branch
     * here before this compiles; the factory lambda captures route, so the fragment it builds gets
     * that route's fillInsuranceDataType.
     */
    override fun resolveDestination(route: AccountNumberCreatedInfoRoute): BaseDrawerRouterHostFragment.Destination {
        return when (route) {
            is AccountNumberCreatedInfoRoute.AccountNumberCreatedInfo -> {
                BaseDrawerRouterHostFragment.FactoryDestination<AccountNumberCreatedInfoRoute, AccountNumberCreatedInfoDrawerFragment>(
                    fragmentClass = AccountNumberCreatedInfoDrawerFragment::class.java,
                ) {
                    AccountNumberCreatedInfoDrawerFragment.getInstance(
                        fillInsuranceDataType = route.fillInsuranceDataType,
                    )
                }
            }
        }
    }
}

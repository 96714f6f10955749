/*
 * Runs a drawer whose single initial route is ChangeEmailState.Info, built from the navigation
 * arguments. createDrawerContent turns that route into a DeliveryDateConfirmationInfoFragment,
 * which gets the route's data.
 */
package pl.velvirix.ui.feature.checkout.shipment.delivery_date_confirmation_info

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class DeliveryDateConfirmationInfoRouterHostFragment :
    BaseDrawerRouterHostFragment<ChangeEmailState>() {

    // region Lazy args
    private val navArgs: com.microsoft.clarity.n90.a by navArgs()
    // endregion

    // region Lazy routes
    private val routeLazy: ChangeEmailState by lazy {
        // The route is built lazily, so the navigation arguments are first read when
        // provideInitialRoute is called. Every later call returns this same instance.
        ChangeEmailState.Info(navArgs.e())
    }
    // endregion

    // region BaseDrawerRouterHostFragment
    override fun provideInitialRoute(): ChangeEmailState {
        return routeLazy
    }

    override fun createDrawerContent(route: ChangeEmailState): DrawerContent {
        return when (route) {
            is ChangeEmailState.Info -> {
                FragmentDrawerContent(DeliveryDateConfirmationInfoFragment::class.java) {
                    DeliveryDateConfirmationInfoFragment.newInstance(route.data)
                }
            }
        }
    }
    // endregion
}

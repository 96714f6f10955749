package pl.velvirix.feature.installment

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.feature.installment.details.InstallmentDetailsDrawerFragment
import pl.velvirix.feature.installment.options.InstallmentOptionsDrawerFragment
import pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute

class InstallmentRouterHostFragment : BaseDrawerRouterHostFragment<InstallmentDialogRoute>() {
    private val args: InstallmentRouterHostFragmentArgs by navArgs()

    /**
     * Read on first use, once the fragment's arguments are attached; the route then stays fixed
     * for this host.
     */
    private val initialRoute by lazy { args.initialRoute }

    /**
     * The caller's route from the navigation arguments is the start screen.
     */
    override fun defaultRoute() = initialRoute

    /**
     * Each factory captures its route, so the drawer fragment is built from that route's own
     * values, keyed by the fragment class.
     */
    override fun resolveDestination(route: InstallmentDialogRoute) = when (route) {
        is InstallmentDialogRoute.Options -> FactoryDestination(InstallmentOptionsDrawerFragment::class.java) {
            InstallmentOptionsDrawerFragment.newInstance(route.installmentInitialAmount,
                route.installmentRequestingFragmentResult,
                route.installmentRequestingFragmentKey)
        }
        is InstallmentDialogRoute.Details -> FactoryDestination(InstallmentDetailsDrawerFragment::class.java) {
            InstallmentDetailsDrawerFragment.newInstance(route.installmentOptionData,
                route.showDefaultToolbar)
        }
    }
}

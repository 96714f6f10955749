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
     *
     * The caller's route from the navigation arguments is the start screen.
     */
    override val route: InstallmentDialogRoute by lazy { args.initialRoute }

    /**
     * Each factory captures its route, so the drawer fragment is built from that route's own
     * values, keyed by the fragment class.
     */
    override fun resolveDestination(route: InstallmentDialogRoute) = when (route) {
        is InstallmentDialogRoute.Options -> FactoryDestination<InstallmentDialogRoute, InstallmentOptionsDrawerFragment>(InstallmentOptionsDrawerFragment::class.java) {
            InstallmentOptionsDrawerFragment.newInstance(route.availableCreditLinesIds,
                route.totalValue,
                route.requestingFragment)
        }
        is InstallmentDialogRoute.Details -> FactoryDestination<InstallmentDialogRoute, InstallmentDetailsDrawerFragment>(InstallmentDetailsDrawerFragment::class.java) {
            InstallmentDetailsDrawerFragment.newInstance(route.installmentOptionData,
                route.requestingFragment)
        }
    }
}

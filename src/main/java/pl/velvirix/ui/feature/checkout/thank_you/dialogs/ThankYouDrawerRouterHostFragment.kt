/*
 * Hosts the thank-you drawer dialogs: its route getter always returns the no-mail confirmation,
 * which it maps to a factory that builds the matching dialog fragment.
 */
package pl.velvirix.ui.feature.checkout.thank_you.dialogs

import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.ui.feature.checkout.thank_you.dialogs.no_mail_confirmation.ThankYouNoMailConfirmationDialogFragment

class ThankYouDrawerRouterHostFragment : BaseDrawerRouterHostFragment<ThankYouDialogRoutes>() {

    override val route: ThankYouDialogRoutes
        get() = ThankYouDialogRoutes.NoMailConfirmation

    /**
     * The when is exhaustive over the sealed interface, so any new route fails to compile until it
     * gets a branch here.
     */
    override fun resolveDestination(route: ThankYouDialogRoutes): BaseDrawerRouterHostFragment.Destination = when (route) {
        ThankYouDialogRoutes.NoMailConfirmation ->
            BaseDrawerRouterHostFragment.FactoryDestination<ThankYouDialogRoutes, ThankYouNoMailConfirmationDialogFragment>(
                ThankYouNoMailConfirmationDialogFragment::class.java,
            ) {
                ThankYouNoMailConfirmationDialogFragment()
            }
    }
}

/*
 * Hosts the no-mail confirmation drawer in a fragment: the Compose body comes from
 * ThankYouNoMailConfirmationDialog, and a footer button is supplied through DrawerViewProvider.
 * The button lives only between onCreateView and onDestroyView.
 */
package pl.velvirix.ui.feature.checkout.thank_you.dialogs.no_mail_confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerViewProvider
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.lib_ui_common.widget.DrawerFooterButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.checkout.thank_you.dialogs.ThankYouDialogRoutes

class ThankYouNoMailConfirmationDialogFragment :
    BaseDrawerFragment<ThankYouDialogRoutes>(), DrawerViewProvider {

    private var footerButton: DrawerFooterButton? = null
    /**
     * Outside that lifetime the reference is null, so access falls back to failViewAccess().
     */
    private val footerButtonView: DrawerFooterButton
        get() = footerButton ?: failViewAccess()

    override fun getFooterView(): View? = footerButtonView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Built before delegating to super.onCreateView, so the footer exists as soon as the view
        // does.
        footerButton =
            DrawerFooterButton(requireContext()).apply {
                label = getString(R.string.no_mail_confirmation_action_button)
                // Tapping the button closes the drawer through drawerRouter.
                onClickListener = { drawerRouter.close() }
                colorPalette = XDResources.ColorPalette.Neutral
            }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dropping the reference keeps the fragment instance from holding a view whose lifetime
        // has ended.
        footerButton = null
        super.onDestroyView()
    }

    @Composable
    override fun FragmentContent() {
        ThankYouNoMailConfirmationDialog()
    }
}

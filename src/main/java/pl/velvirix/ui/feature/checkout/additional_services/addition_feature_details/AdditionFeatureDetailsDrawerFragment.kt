/*
 * Shows the tooltip dialog inside a drawer. newInstance stores the tooltip in the fragment
 * arguments, and the lazy property reads it back on first use. Confirming the dialog closes the
 * drawer through drawerRouter.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition_feature_details

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment

internal class AdditionFeatureDetailsDrawerFragment : BaseDrawerFragment<AdditionFeatureDetailsRoute>() {
    companion object {
        private const val TOOLTIP_KEY = "tooltipKey"

        fun newInstance(tooltip: String) = AdditionFeatureDetailsDrawerFragment().apply {
            arguments = bundleOf(TOOLTIP_KEY to tooltip)
        }
    }

    /**
     * The !! throws if the fragment was created without newInstance, because the key would then be
     * absent from its arguments.
     */
    private val tooltip by lazy { requireArguments().getString(TOOLTIP_KEY)!! }

    @Composable
    override fun FragmentContent() = AdditionFeatureDetailsDialog(
        tooltip = tooltip,
        onClose = { drawerRouter.close() }
    )
}

/*
 * Hosts the carry-and-unpacking confirmation dialog in a drawer fragment. newInstance stores the
 * correlated service name in the arguments bundle, and the fragment reads it lazily the first time
 * it is composed. The dialog's close action closes the drawer through drawerRouter.
 */
package pl.velvirix.ui.feature.checkout.additional_services.carry_and_unpacking_service_added

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.ui.feature.checkout.additional_services.AdditionalServicesRoute

class CarryAndUnpackingServiceAddedFragment : BaseDrawerFragment<AdditionalServicesRoute>() {

    /**
     * The !! throws if the fragment was created without newInstance, because ARGS_KEY would then
     * be absent from the arguments.
     */
    private val correlatedServiceName by lazy { requireArguments().getString(ARGS_KEY)!! }

    @Composable
    override fun FragmentContent() {
        CarryAndUnpackingServiceAddedDialog(
            correlatedServiceName = correlatedServiceName,
            onClose = { drawerRouter.close() },
        )
    }

    companion object {
        private const val ARGS_KEY = "argsKey"

        fun newInstance(correlatedServiceName: String): CarryAndUnpackingServiceAddedFragment {
            return CarryAndUnpackingServiceAddedFragment().apply {
                arguments = bundleOf(ARGS_KEY to correlatedServiceName)
            }
        }
    }
}

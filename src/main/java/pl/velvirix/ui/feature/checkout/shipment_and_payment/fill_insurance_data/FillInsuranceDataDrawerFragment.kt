/*
 * Hosts the insurance-data form as a drawer and wires a Compose dialog to a Koin view model built
 * for one FillInsuranceDataType. newInstance stores that type in the fragment arguments, the lazy
 * dataType reads it back, and the view model receives it as its creation parameter.
 * FragmentContent renders the collected UI state and hands user actions to the view model. Closing
 * goes through drawerRouter, which either closes plainly or closes with a true result.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.fill_insurance_data

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType

/**
 * Drawer screen for one FillInsuranceDataType, routed through FillInsuranceRoute.
 */
class FillInsuranceDataDrawerFragment : BaseDrawerFragment<FillInsuranceRoute>() {
    /**
     * Read once and cached; until first access, the arguments bundle is not touched.
     */
    private val dataType: FillInsuranceDataType by lazy {
        // Create the fragment through newInstance: requireArguments throws without arguments, and
        // the !! throws when the key holds nothing.
        BundleCompat.getSerializable(requireArguments(), ARG_TYPE_KEY, FillInsuranceDataType::class.java)!!
    }
    /**
     * Reading dataType here means the arguments must be set before the view model is first
     * requested; Koin uses the parameters only when it first creates the view model.
     */
    private val viewModel by viewModel<FillInsuranceDataViewModel> { parametersOf(dataType) }

    @Composable
    override fun FragmentContent() {
        // Each new value emitted by uiState triggers recomposition of the dialog.
        val state by viewModel.uiState.collectAsState()

        FillInsuranceDataDialog(
            state,
            drawerRouter::close,
            viewModel::onMainButtonClick,
            viewModel::onTextChanged,
            viewModel::onFocusChanged,
            { drawerRouter.closeWithResult("FillInsuranceDataResult", true) },
            viewModel::consumePendingEvent,
            viewModel::consumeDialog
        )
    }

    companion object {

        private const val ARG_TYPE_KEY = "FILL_INSURANCE_DATA_TYPE"

        /**
         * The only place shown that fills ARG_TYPE_KEY, which the lazy dataType relies on.
         */
        fun newInstance(fillInsuranceDataType: FillInsuranceDataType): FillInsuranceDataDrawerFragment {
            return FillInsuranceDataDrawerFragment().apply {
                arguments = bundleOf(
                    ARG_TYPE_KEY to fillInsuranceDataType
                )
            }
        }
    }
}

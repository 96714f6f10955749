/*
 * Shows shipment tracking for one waybill: the number comes from the navigation arguments into a
 * Koin-built view model, whose collected UI state drives the Compose screen and whose methods
 * receive every screen callback.
 */
package pl.velvirix.ui.feature.order.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment

class OrderTrackingFragment : BaseComposeFragment() {
    /**
     * Built lazily from the fragment's arguments bundle on first access.
     */
    private val navArgs: OrderTrackingFragmentArgs by navArgs()

    // The waybill number is handed to the view model as a Koin parameter
    private val viewModel: OrderTrackingViewModel by viewModel {
        parametersOf(navArgs.waybillNumber)
    }

    override val defaultFlow get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        val uiState = viewModel.uiState.collectAsState().value

        // After the screen handles a command or message, it calls back to clear it; the resume
        // callback invokes onShowShipmentTracking.
        OrderTrackingScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onBackClick,
            onShipperCallClick = { viewModel.onPhoneNumberClick(it) },
            onShipperWebClick = { viewModel.onTrackingUrlClick(it) },
            onNavigationItemClick = viewModel::onCopyWaybillNumber,
            clearUIMessage = viewModel::clearUiMessage,
            onCommandHandled = viewModel::clearCommand,
            onResume = viewModel::onShowShipmentTracking
        )
    }
}

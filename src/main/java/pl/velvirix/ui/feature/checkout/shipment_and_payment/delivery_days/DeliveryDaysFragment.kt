/*
 * Hosts the Compose screen for choosing a delivery day and builds its view model from the post
 * code and shipment group type passed as navigation arguments. Screen events are wired straight to
 * view model methods, the view model's command flow serves as the fragment's default flow, and the
 * navigator emits a single TabBarVisibilityChange(false, false).
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.delivery_days

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import app.tabbar.TabBarVisibilityChange

class DeliveryDaysFragment : BaseComposeFragment() {

    private val navArgs: DeliveryDaysFragmentArgs by navArgs()
    /**
     * The lambda runs only when the view model is first created, so navArgs is read then; post
     * code and shipment group type are passed positionally in that order.
     */
    private val viewModel: DeliveryDaysViewModel by viewModel {
        parametersOf(
            navArgs.postCode,
            navArgs.shipmentGroupType
        )
    }
    override val screenName = AnalyticsScreenName.DeliveryDateModal.value

    override val defaultFlow
        get() = viewModel.commands

    /**
     * flowOf emits this one value and then completes.
     */
    override val navigator
        get() = flowOf(TabBarVisibilityChange(false, false))


    @Composable
    override fun FragmentContent() {
        // collectAsState makes FragmentContent recompose each time uiState emits a new value.
        val uiState by viewModel.uiState.collectAsState()
        DeliveryDaysScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onBackClicked,
            onApplyClick = viewModel::confirmSelection,
            onDayClick = viewModel::selectDay,
            setResult = { key, value -> setResult(key, value) },
            navigateBack = viewModel::navigateBack,
            clearCommand = viewModel::clearNavigationResult,
            onLastCallDaySeen = viewModel::onContinue
        )
    }
}

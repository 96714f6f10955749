/*
 * Hosts the renting screen as a Compose fragment. The view model gets its product id from the
 * navigation arguments. The fragment collects the view model's UI state and passes it to
 * RentingScreen, and each user callback is wired straight to a view-model method. The fragment
 * holds no state of its own.
 */
package pl.velvirix.ui.feature.product.renting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs

import ay.LoadParams

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import pl.velvirix.feature.base.BaseFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName

class RentingFragment : BaseFragment() {

    private val navArgs: RentingFragmentArgs by navArgs()
    /**
     * Koin's delegate is lazy, so navArgs are read only when the view model is first used. The
     * product id is then passed in as its parameter.
     */
    private val viewModel: RentingViewModel by viewModel {
        parametersOf(navArgs.productId)
    }

    override val analyticsScreenName: String = AnalyticsScreenName.RentingModal.value

    @Composable
    override fun FragmentContent() {
        // Each new state emitted by the view model recomposes the screen below.
        val uiState by viewModel.uiState.collectAsState()

        RentingScreen(
            uiState = uiState,
            onNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onCancelClick = viewModel::onCancelClick,
            onRentClick = viewModel::onContinueClick,
            onBasicInfoCheckMoreClick = viewModel::onBasicInfoCheckMoreClick,
            onRentingPeriodSelected = viewModel::onRentingPeriodMonthsClick,
            onFaqQuestionClick = viewModel::onFaqQuestionTitleClick,
            onFaqMoreInfoClick = viewModel::onFaqMoreInfoClick,
            onDismissUiMessage = viewModel::clearUIMessage
        )
    }

    /**
     * Returns the same flow the composable collects, so both see identical state.
     */
    override fun getUiState(): Flow<RentingUIState> {
        return viewModel.uiState
    }

    /**
     * Emits one fixed LoadParams value and then completes.
     */
    override fun getPreviewState(): Flow<LoadParams> {
        return flowOf(LoadParams(false, false))
    }
}

/*
 * Hosts the renting screen in a fragment. The navigation args supply the product id to a view
 * model that Koin builds, and its UI state is collected as Compose state and rendered by
 * RentingScreen. Each user callback goes back to a view model method. While this screen is shown,
 * the tab bar is hidden without animation, and the view model's commands serve as the default
 * flow.
 */
package pl.velvirix.feature.product.renting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName

class RentingFragment : BaseComposeFragment() {

    private val navArgs by navArgs<RentingFragmentArgs>()
    /**
     * Koin creates the view model lazily on first access, so navArgs is read at that point and
     * productId becomes its construction parameter.
     */
    private val viewModel by viewModel<RentingViewModel> { parametersOf(navArgs.productId) }
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(isVisible = false, animate = false))

    override val screenName: String = AnalyticsScreenName.RentingModal.value
    override val defaultFlow get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        val uiState by viewModel.uiState.collectAsState()

        // The toolbar navigation icon and the cancel button both call the same back handler.
        RentingScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onBackClick,
            onCancelClick = viewModel::onBackClick,
            onContinueClick = viewModel::openRentPeriodLink,
            onBasicInfoCheckMoreClick = viewModel::openRentingInfo,
            onRentingPeriodMonthsClick = viewModel::selectPeriod,
            onFaqQuestionTitleClick = viewModel::toggleFaq,
            onFaqMoreInfoClick = viewModel::openTermsOfService,
            clearUIMessage = viewModel::clearError,
        )
    }
}

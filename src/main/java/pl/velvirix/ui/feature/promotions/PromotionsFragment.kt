/*
 * Shows the promotions screen inside a fragment. The Koin-provided view model's uiState is drawn
 * by PromotionsScreen, and each user event is passed back to the view model as a method reference.
 * The view model's commands flow goes to the base class as defaultFlow.
 */
package pl.velvirix.ui.feature.promotions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment

class PromotionsFragment : BaseComposeFragment() {

    private val viewModel by viewModel<PromotionsViewModel>()

    /**
     * As a getter, it reads the lazily created view model only when the base class asks for the
     * flow.
     */
    override val defaultFlow: Flow<*> get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // Each new uiState value recomposes this content, and the delegate reads the current
        // state.
        val uiState by viewModel.uiState.collectAsState()
        PromotionsScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onErrorRetry = viewModel::onErrorRetry,
            onPromotionClick = viewModel::onPromotionClick,
            onPromotionButtonClick = viewModel::onPromotionButtonClick,
            clearUIMessage = viewModel::clearUIMessage,
            onResume = viewModel::onResume,
        )
    }
}

/*
 * Hosts the instant email delivery description screen in a Compose-based fragment. It reads the
 * product id from navigation arguments and hands it to a Koin-provided view model. The screen
 * renders from the view model's UI state. Navigation commands come from the view model's commands
 * flow, and the toolbar icon and message-dismiss callbacks call view model methods.
 */
package pl.velvirix.feature.product.instant_email_delivery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_navigation.NavigationCommand
import app.tabbar.TabBarVisibilityChange

class ProductInstantEmailDeliveryDescriptionFragment :
    BaseComposeFragment() {

    private val navArgs by navArgs<ProductInstantEmailDeliveryDescriptionFragmentArgs>()
    /**
     * navArgs is read inside the parameters lambda, so the fragment's arguments must hold
     * productId by the time the view model is first accessed.
     */
    private val viewModel by viewModel<ProductInstantEmailDeliveryDescriptionViewModel> {
        parametersOf(navArgs.productId)
    }

    override val defaultFlow: Flow<NavigationCommand?>
        get() = viewModel.commands

    /**
     * Emits a single request to hide the tab bar without animation, then completes.
     */
    override val navigator: Flow<TabBarVisibilityChange> get() = flowOf(
        TabBarVisibilityChange(isVisible = false, animate = false),
    )

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes FragmentContent each time the view model's uiState emits a new
        // value.
        val uiState by viewModel.uiState.collectAsState()
        ProductInstantEmailDeliveryDescriptionScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onBackClick,
            clearUIMessage = viewModel::clearErrorState
        )
    }
}

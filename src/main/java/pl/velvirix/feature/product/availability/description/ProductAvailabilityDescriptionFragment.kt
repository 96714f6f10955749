/*
 * A Compose-based fragment that shows the product availability description screen. Its navigation
 * arguments supply productId, availabilityText and availabilityTooltip, which Koin passes to the
 * view model. The view model's availability state drives the screen, and UI events go back to the
 * view model. The fragment's own handleWebUrl handles web URLs.
 */
package pl.velvirix.feature.product.availability.description

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.feature.product.availability.ProductAvailabilityDescriptionScreen
import pl.velvirix.lib_navigation.NavigationCommand
import app.tabbar.TabBarVisibilityChange

class ProductAvailabilityDescriptionFragment : BaseComposeFragment() {

    private val navArgs by navArgs<ProductAvailabilityDescriptionFragmentArgs>()
    /**
     * The lazy delegate reads navArgs only on first access to the view model, so the arguments
     * must already be in the fragment's bundle by then.
     */
    private val viewModel by viewModel<ProductAvailabilityDescriptionViewModel> {
        parametersOf(navArgs.productId, navArgs.availabilityText, navArgs.availabilityTooltip)
    }

    @Composable
    override fun FragmentContent() {
        val uiState by viewModel.availabilityState.collectAsStateWithLifecycle()
        ProductAvailabilityDescriptionScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = { viewModel.onToolbarNavigationIconClick() },
            handleWebUrl = { url, flag -> handleWebUrl(url, flag) },
            onWebUrlHandled = viewModel::onWebUrlHandled,
            onResume = viewModel::onResume,
            reportWebViewError = viewModel::reportWebViewError
        )
    }

    /**
     * Each read of this getter returns a new flow that emits one TabBarVisibilityChange with both
     * arguments false.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(false, false))

    /**
     * The view model's commands are exposed as the fragment's default navigation flow.
     */
    override val defaultFlow: Flow<NavigationCommand>
        get() = viewModel.commands
}

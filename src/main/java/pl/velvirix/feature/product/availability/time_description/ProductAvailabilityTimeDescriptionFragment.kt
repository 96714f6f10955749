/*
 * Shows the product availability time description screen in Compose. Koin builds the view model
 * from the three navigation arguments, and the fragment renders that view model's state through
 * the shared ProductAvailabilityDescriptionScreen. Clicks, web link results, resume events and web
 * view errors go back to the view model. Its commands are exposed as defaultFlow, and navigator
 * always supplies one fixed TabBarVisibilityChange(false, false).
 */
package pl.velvirix.feature.product.availability.time_description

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
import pl.velvirix.feature.product.availability.ProductAvailabilityDescriptionScreen
import pl.velvirix.feature.product.availability.description.ProductAvailabilityDescriptionUIState
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.toDeferrableString

class ProductAvailabilityTimeDescriptionFragment : BaseComposeFragment() {
    private val navArgs by navArgs<ProductAvailabilityTimeDescriptionFragmentArgs>()
    /**
     * The lambda runs only when viewModel is first read, and only then are navArgs parsed. Koin
     * passes these parameters by position, so their order must match the constructor: productId,
     * then availabilityText, then availabilityTooltip.
     */
    private val viewModel by viewModel<ProductAvailabilityTimeDescriptionViewModel> {
        parametersOf(
            navArgs.productId,
            navArgs.availabilityText,
            navArgs.availabilityTooltip,
        )
    }

    override val defaultFlow: Flow<NavigationCommand?> get() = viewModel.commands
    override val navigator: Flow<TabBarVisibilityChange> get() = flowOf(TabBarVisibilityChange(false, false))

    @Composable
    override fun FragmentContent() {
        // Until the view model's combined flow emits, this holds the empty state with blank title
        // and content.
        val state by viewModel.uiState.collectAsState()

        // The arguments go in by position: state, back click, web URL handler, web URL result,
        // resume and web view error. The URL itself is handled by the fragment's own handleWebUrl,
        // not by the view model.
        ProductAvailabilityDescriptionScreen(
            ProductAvailabilityDescriptionUIState(
                state.toolbarTitle.toDeferrableString(),
                state.contentHtml,
            ),
            viewModel::onToolbarNavigationIconClick,
            { url, trakingMode -> handleWebUrl(url, trakingMode) },
            viewModel::onWebUrlHandled,
            viewModel::onResume,
            viewModel::reportWebViewError,
        )
    }
}

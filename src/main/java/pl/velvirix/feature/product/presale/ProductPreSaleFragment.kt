/*
 * Shows the pre-sale Compose screen for one product, whose id comes from the navigation arguments.
 * The view model is created with that id, and its command flow is handed to the base fragment as
 * the navigation source. The UI state it exposes is collected and passed to the screen together
 * with the view model's callbacks. The tab-bar flow emits one fixed visibility change.
 */
package pl.velvirix.feature.product.presale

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

internal class ProductPreSaleFragment : BaseComposeFragment() {

    private val navArgs: ProductPreSaleFragmentArgs by navArgs()

    /**
     * The args are read lazily, only when the view model is first created, so productId must
     * already be in the fragment's arguments at that point.
     */
    private val viewModel: ProductPreSaleViewModel by viewModel {
        parametersOf(navArgs.productId)
    }

    override val defaultFlow: Flow<NavigationCommand>
        get() = viewModel.commands

    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(false, false))

    @Composable
    override fun FragmentContent() {
        // Any new uiState value recomposes the screen with it.
        val uiState by viewModel.uiState.collectAsState()
        ProductPreSaleScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            clearUIMessage = viewModel::clearUIMessage,
            onResume = viewModel::onResume,
        )
    }
}

/*
 * Shows the product availability Compose screen in a fragment. The screen draws the view model's
 * collected state and sends back navigation, message dismissal and item clicks to it. The view
 * model's commands become the base fragment's default flow.
 */
package pl.velvirix.feature.product.availability

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class ProductAvailabilityFragment : BaseComposeFragment() {

    private val navArgs: ProductAvailabilityFragmentArgs by navArgs()

    /**
     * The product id from the navigation arguments is the view model's construction parameter, so
     * those arguments are read when the view model is first requested.
     */
    private val viewModel: ProductAvailabilityViewModel by viewModel {
        parametersOf(navArgs.productId)
    }

    @Composable
    override fun FragmentContent() {
        val uiState by viewModel.uiState.collectAsState()
        ProductAvailabilityScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::navigateBack,
            clearUIMessage = viewModel::clearError,
            onNavigationItemClick = viewModel::onItemClicked
        )
    }

    override val defaultFlow get() = viewModel.commands

    // Hides the tab bar while this screen is shown, without animation.
    override val navigator: Flow<TabBarVisibilityChange> get() = flowOf(
        TabBarVisibilityChange(
            isVisible = false,
            animate = false
        )
    )
}

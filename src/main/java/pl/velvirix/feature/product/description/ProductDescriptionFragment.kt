package pl.velvirix.feature.product.description

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.navArgs
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class ProductDescriptionFragment : BaseComposeFragment() {
    private val navArgs: ProductDescriptionFragmentArgs by navArgs()
    /**
     * The factory runs on first access, so productId is read from the fragment arguments only then
     * and passed to Koin as the view model parameter.
     */
    private val viewModel: ProductDescriptionViewModel by viewModel {
        parametersOf(navArgs.productId)
    }

    override fun getCommandFlow() = viewModel.commandFlow
    /**
     * Emits one fixed value, so the tab bar stays visible and never auto-hides here.
     */
    override fun getStateFlow() = flowOf(TabBarVisibilityChange(hideTabBar = false, autoHide = false))

    @Composable
    override fun FragmentContent() {
        val uiState by viewModel.uiState.collectAsState()

        // Callbacks are passed by position, so this order must match the parameter order of
        // ProductDescriptionScreen.
        ProductDescriptionScreen(
            uiState,
            viewModel::onBack,
            viewModel::clearUIMessage,
            viewModel::onCommandHandled,
            viewModel::onToolbarNavigationIconClick,
            { url, flag -> resolveLink(url, flag) },
            viewModel::onWebUrlHandled,
            viewModel::onOpenUriError,
            viewModel::onWebViewError,
            viewModel::onResume,
        )
    }
}

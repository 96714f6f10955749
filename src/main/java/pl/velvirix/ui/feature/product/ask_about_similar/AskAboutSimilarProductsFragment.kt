/*
 * Shows the screen for asking about similar products: the Koin-provided view model supplies the
 * events and the state collected into the Compose screen, and each screen callback is routed to a
 * view model method.
 */
package pl.velvirix.ui.feature.product.ask_about_similar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import params.LoadParams
import pl.velvirix.feature.base.BaseFragment

/**
 * Fragment wyświetlający ekran zapytania o podobne produkty
 */
class AskAboutSimilarProductsFragment : BaseFragment() {

    private val viewModel by viewModel<AskAboutSimilarProductsViewModel>()

    /**
     * A new flow with a single LoadParams(false, false) is created on each read of this property.
     */
    override val initialState: Flow<LoadParams?>
        get() = flowOf(LoadParams(false, false))
    override val uiEvents
        get() = viewModel.events

    @Composable
    override fun FragmentContent() {
        AskAboutSimilarProductsScreen(
            state = viewModel.uiState.collectAsState().value,
            onCloseClick = viewModel::onToolbarNavigationIconClick,
            onErrorDismiss = viewModel::clearUIMessage,
            onItemClick = viewModel::onNavigationItemClick,
            onResume = viewModel::onResume
        )
    }
}

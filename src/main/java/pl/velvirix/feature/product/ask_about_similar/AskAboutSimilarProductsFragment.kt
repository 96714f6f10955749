/*
 * Renders the similar-products screen from the view model's collected UI state and sends user
 * actions back to the view model. It also overrides two flows: the view model's commands and one
 * fixed tab bar visibility change.
 */
package pl.velvirix.feature.product.ask_about_similar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.tabbar.TabBarVisibilityChange
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment

class AskAboutSimilarProductsFragment : BaseComposeFragment(){

    private val viewModel: AskAboutSimilarProductsViewModel  by viewModel()


    /**
     * Reading value during composition makes each new state emission trigger recomposition.
     */
    private fun readState(state: State<AskAboutSimilarProductsUIState>): AskAboutSimilarProductsUIState {
        return state.value
    }

    @Composable
    override fun FragmentContent() {

        AskAboutSimilarProductsScreen(
            readState(viewModel.uiState.collectAsState()),
            viewModel::navigateUp,
            viewModel::clearUiMessage,
            { viewModel.onItemClicked(it) },
            { viewModel.goBack() }
        )
    }

    override val defaultFlow: Flow<*>
        get() = viewModel.commands

    /**
     * A new one-element flow is built on each access and completes after emitting.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(false, false))
}

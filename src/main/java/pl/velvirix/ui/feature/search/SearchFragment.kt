/*
 * Shows a Compose search screen whose view model is created from the navigation arguments (query,
 * group id, requesting fragment). The composable renders the view model's uiState and forwards
 * every user event back to it as a method reference. The base class receives the view model's
 * commands through defaultFlow and a single tab-bar visibility request through navigator. The soft
 * keyboard is hidden whenever the fragment stops.
 */
package pl.velvirix.ui.feature.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.tabbar.TabBarVisibilityChange
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.util.KeyboardHelper

class SearchFragment : BaseComposeFragment() {

    /**
     * Read lazily by navArgs on first access, which here happens when the view model is first
     * created.
     */
    private val args: SearchFragmentArgs by navArgs()

    // The navigation arguments are handed to the view model as its creation parameters
    private val viewModel: SearchViewModel by viewModel {
        parametersOf(args.query, args.groupId, args.requestingFragment)
    }

    /**
     * Each access reads the view model, so the first read also creates it with the navigation
     * arguments.
     */
    override val defaultFlow: Flow<*> get() = viewModel.commands

    /**
     * Builds a new one-element flow on each access; it emits one request to hide the tab bar
     * without animation and then completes.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(isVisible = false, animate = false))

    @Composable
    override fun FragmentContent() {
        // The screen draws from uiState; its navigation commands go to the base class through
        // defaultFlow.
        val searchUiState by viewModel.uiState.collectAsState()
        // Bound references send each event to the same view model instance this fragment holds.
        SearchScreen(
            uiState = searchUiState,
            onBackActionClick = viewModel::onBackActionClick,
            onEditorActionSearchClick = viewModel::onEditorActionSearchClick,
            onQueryChange = viewModel::onQueryChange,
            onClearQueryClick = viewModel::onClearQueryClick,
            onShowGroupsClick = viewModel::onShowGroupsClick,
            onClearGroupFilterClick = viewModel::onClearGroupFilterClick,
            onPhraseClick = viewModel::onPhraseClick,
            onPhraseInCategoryClick = viewModel::onPhraseInCategoryClick,
            onSearchBannerClick = viewModel::onSearchBannerClick,
            onGroupClick = viewModel::onGroupClick,
            onSearchHistoryPhraseClick = viewModel::onSearchHistoryPhraseClick,
            onSearchHistoryPhraseDeleteClick = viewModel::onSearchHistoryPhraseDeleteClick,
            onClearSearchHistoryClick = viewModel::onClearSearchHistoryClick,
            onSearchProductClick = viewModel::onSearchProductClick,
            onPageSelected = viewModel::onPageSelected,
            clearUIMessage = viewModel::clearUIMessage,
            onResume = viewModel::onResume,
        )
    }

    /**
     * The keyboard is hidden before super.onStop, while the fragment is still attached, because
     * requireActivity throws when there is no activity.
     */
    override fun onStop() {
        hideKeyboard()
        super.onStop()
    }

    private fun hideKeyboard() {
        KeyboardHelper.hide(requireActivity())
    }
}

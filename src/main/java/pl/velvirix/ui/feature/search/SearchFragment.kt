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
     * navArgs reads the fragment arguments lazily on first access, which here is view model
     * creation, and throws if the fragment has no arguments.
     */
    private val args: SearchFragmentArgs by navArgs()

    // The navigation arguments are handed to the view model as its creation parameters
    private val viewModel: SearchViewModel by viewModel {
        parametersOf(args.query, args.groupId, args.source)
    }

    override fun getDefaultFlow(): Flow<*> = viewModel.uiState

    /**
     * A single emission asks for the tab bar to be hidden without animation.
     */
    override fun getNavigator(): Flow<TabBarVisibilityChange> =
        flowOf(TabBarVisibilityChange(isVisible = false, animate = false))

    @Composable
    override fun FragmentContent() {
        // The screen draws only from pagesState, while uiState goes to the base class through
        // getDefaultFlow.
        val searchUiState by viewModel.pagesState.collectAsState()
        SearchScreen(
            searchUiState = searchUiState,
            navigateBack = viewModel::onBackActionClick,
            onSearchSubmit = viewModel::onEditorActionSearchClick,
            onQueryTextChanged = viewModel::onQueryChange,
            clearQueryText = viewModel::onClearQueryClick,
            toggleGroups = viewModel::onShowGroupsClick,
            resetSearch = viewModel::onClearGroupFilterClick,
            onPhraseItemClick = viewModel::onPhraseClick,
            onPhraseCategoryClick = viewModel::onPhraseInCategoryClick,
            onTextItemClicked = viewModel::onSearchBannerClick,
            onSearchGroupSelected = viewModel::onGroupClick,
            onHistoryItemClick = viewModel::onSearchHistoryPhraseClick,
            onHistoryItemRemoved = viewModel::onSearchHistoryPhraseDeleteClick,
            clearSearchHistory = viewModel::onClearSearchHistoryClick,
            onProductClick = viewModel::onSearchProductClick,
            setCurrentPage = viewModel::onPageSelected,
            clearError = viewModel::clearUIMessage,
            setCurrentScreen = viewModel::onResume,
        )
    }

    override fun onStop() {
        // Closes the soft keyboard whenever this screen stops, so it is not left open once the
        // screen is no longer visible.
        hideKeyboard()
        super.onStop()
    }

    private fun hideKeyboard() {
        KeyboardHelper.hide(requireActivity())
    }
}

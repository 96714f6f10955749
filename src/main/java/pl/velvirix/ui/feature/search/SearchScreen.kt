/*
 * Draws a search screen in Compose: a toolbar with the query field, a row that picks which group
 * to search in, a horizontal pager of result pages with optional tabs, and a card drawn on top of
 * the pager for the group list. SearchScreen reads everything from SearchUIState and sends every
 * user action out through its callbacks, so it holds no search state of its own. It builds tab
 * labels from the pages and passes both lists to SearchPager, which owns the pager position and
 * reports page changes through onPageSelected. SearchPage draws one page as a lazy list whose rows
 * come from SearchPageItemContent. Touching the list, changing page or tapping the group row hides
 * the keyboard and clears focus so the field stops taking input.
 */
package pl.velvirix.ui.feature.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_composables.BaseToolbar
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.HorizontalSpacer
import pl.velvirix.ui.XDChips
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTabLayout
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.xdClickable
import pl.velvirix.ui.feature.search.composables.PhraseInCategoryItem
import pl.velvirix.ui.feature.search.composables.PhraseItem
import pl.velvirix.ui.feature.search.composables.SearchBannerItem
import pl.velvirix.ui.feature.search.composables.SearchGroupItem
import pl.velvirix.ui.feature.search.composables.SearchProductItem

/**
 * Draws one pager page as a scrolling list and forwards each row's clicks to the matching
 * callback; it keeps no state beyond the composition locals it reads.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun SearchPage(
    page: SearchViewModel.SearchPage,
    onPhraseClick: (item: PhraseItem) -> Unit,
    onPhraseInCategoryClick: (item: PhraseInCategoryItem) -> Unit,
    onSearchBannerClick: (SearchBannerItem) -> Unit,
    onGroupClick: (group: SearchGroupItem) -> Unit,
    onSearchHistoryPhraseClick: (phrase: String) -> Unit,
    onSearchHistoryPhraseDeleteClick: (phrase: String) -> Unit,
    onClearSearchHistoryClick: () -> Unit,
    onSearchProductClick: (SearchProductItem) -> Unit,
) {
    // Only LastWatched pages get spacing, 16dp between rows and 8dp above and below the list;
    // every other page type packs rows with no gaps or padding.
    val verSpace = if (page.type == SearchViewModel.PageType.LastWatched) 16.dp else 0.dp
    val verPadding = if (page.type == SearchViewModel.PageType.LastWatched) 8.dp else 0.dp
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            // touching the list hides the keyboard; the event is not consumed
            .pointerInteropFilter {
                keyboardController?.hide()
                focusManager.clearFocus()
                // Returning false leaves the event unconsumed, so the list still scrolls and its
                // rows still get clicks after the keyboard is hidden.
                false
            },
        verticalArrangement = Arrangement.spacedBy(verSpace),
        contentPadding = PaddingValues(vertical = verPadding),
    ) {
        // The row renderer is built inside the list scope from the whole item list; history rows
        // hand over an item, and only the string from its readPhrase() reaches the outer
        // callbacks.
        val itemContent = SearchPageItemContent(
            items = page.items,
            onPhraseClick = onPhraseClick,
            onCategoryClick = onPhraseInCategoryClick,
            onBannerClick = onSearchBannerClick,
            onGroupClick = onGroupClick,
            onHistoryClick = { onSearchHistoryPhraseClick(it.readPhrase()) },
            onHistoryRemove = { onSearchHistoryPhraseDeleteClick(it.readPhrase()) },
            onHeaderAction = onClearSearchHistoryClick,
            onProductClick = onSearchProductClick,
        )
        // Rows are created by index count, and each index is passed with the item scope to the
        // renderer, so an empty items list gives an empty list with no rows.
        items(page.items.size) { index ->
            itemContent(this, index)
        }
    }
}

/**
 * Preview of a Search page with no items, so it shows an empty list without the LastWatched
 * spacing.
 */
@Composable
@MethodMarker
private fun SearchPagePreview() {
    SearchPage(
        page = SearchViewModel.SearchPage(SearchViewModel.PageType.Search, "Search".toDeferrableString(), listOf()),
        onPhraseClick = {},
        onPhraseInCategoryClick = {},
        onSearchBannerClick = {},
        onGroupClick = {},
        onSearchHistoryPhraseClick = {},
        onSearchHistoryPhraseDeleteClick = {},
        onClearSearchHistoryClick = {},
        onSearchProductClick = {},
    )
}

/**
 * Shows the optional tab strip above a horizontal pager and keeps the two in step: tab clicks
 * scroll the pager, and pager moves are reported upward.
 */
@Composable
private fun SearchPager(
    isTabsVisible: Boolean,
    tabs: List<XDTabLayout.XDTab>,
    pages: List<SearchViewModel.SearchPage>,
    selectedIndex: Int?,
    onPhraseClick: (PhraseItem) -> Unit,
    onPhraseInCategoryClick: (PhraseInCategoryItem) -> Unit,
    onSearchBannerClick: (SearchBannerItem) -> Unit,
    onGroupClick: (group: SearchGroupItem) -> Unit,
    onSearchHistoryPhraseClick: (phrase: String) -> Unit,
    onSearchHistoryPhraseDeleteClick: (phrase: String) -> Unit,
    onClearSearchHistoryClick: () -> Unit,
    onSearchProductClick: (SearchProductItem) -> Unit,
    onPageSelected: (pageIndex: Int) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // The page count comes from tabs.size while page content is read from pages by index, so both
    // lists must have the same length; SearchScreen builds tabs by mapping pages, which keeps them
    // equal.
    val pagerState = rememberPagerState { tabs.size }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    Column(modifier = Modifier.fillMaxSize()) {
        if (isTabsVisible) {
            // The highlighted tab comes from selectedIndex and not from pagerState, so it follows
            // swipes only when the caller updates that index after onPageSelected; a tab click
            // finds its page with indexOf, which returns the first equal tab.
            XDTabLayout(
                tabs = tabs,
                modifier = Modifier.fillMaxWidth(),
                selectedIndex = selectedIndex.intOrZero(),
                onTabClick = { coroutineScope.launch { pagerState.animateScrollToPage(tabs.indexOf(it)) } },
            ) {}
        }
        // The pager has no page count of its own here; it composes one SearchPage for each index
        // that pagerState allows.
        HorizontalPager(
            state = pagerState,
        ) { pageIndex ->
            SearchPage(
                page = pages[pageIndex],
                onPhraseClick = onPhraseClick,
                onPhraseInCategoryClick = onPhraseInCategoryClick,
                onSearchBannerClick = onSearchBannerClick,
                onGroupClick = onGroupClick,
                onSearchHistoryPhraseClick = onSearchHistoryPhraseClick,
                onSearchHistoryPhraseDeleteClick = onSearchHistoryPhraseDeleteClick,
                onClearSearchHistoryClick = onClearSearchHistoryClick,
                onSearchProductClick = onSearchProductClick,
            )
        }
    }
    // a page change hides the keyboard before reporting the new page
    LaunchedEffect(pagerState) {
        // snapshotFlow sends the current page once at start and again each time it changes, so
        // onPageSelected also fires for the first page when the pager appears. The effect is keyed
        // on the remembered pagerState, so it starts only once.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            keyboardController?.hide()
            focusManager.clearFocus()
            onPageSelected(page)
        }
    }
}

/**
 * Stateless screen for search: it renders uiState and forwards clicks, text changes, page
 * selection, message clearing and resume to the caller, which owns every change of state.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchScreen(
    uiState: SearchUIState,
    onBackActionClick: () -> Unit,
    onEditorActionSearchClick: () -> Unit,
    onQueryChange: (TextFieldValue) -> Unit,
    onClearQueryClick: () -> Unit,
    onShowGroupsClick: () -> Unit,
    onClearGroupFilterClick: () -> Unit,
    onPhraseClick: (item: PhraseItem) -> Unit,
    onPhraseInCategoryClick: (item: PhraseInCategoryItem) -> Unit,
    onSearchBannerClick: (item: SearchBannerItem) -> Unit,
    onGroupClick: (group: SearchGroupItem) -> Unit,
    onSearchHistoryPhraseClick: (phrase: String) -> Unit,
    onSearchHistoryPhraseDeleteClick: (phrase: String) -> Unit,
    onClearSearchHistoryClick: () -> Unit,
    onSearchProductClick: (item: SearchProductItem) -> Unit,
    onPageSelected: (pageIndex: Int) -> Unit,
    clearUIMessage: () -> Unit,
    onResume: () -> Unit,
) {
    val context = LocalContext.current
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val snackbarHostState = remember { SnackbarHostState() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The empty check is passed to the search field builder, which decides from it how to show the
    // field and its clear action.
    val isQueryEmpty = uiState.queryTextFieldValue.text.isEmpty()

    // testTagsAsResourceId turns the testTag values under this Scaffold, such as "btn_show_all",
    // into resource ids that UI automation tools can find.
    Scaffold(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        topBar = {
            BaseToolbar(
                content = searchFieldContent(
                    focusRequester = focusRequester,
                    uiState = uiState,
                    isQueryEmpty = isQueryEmpty,
                    onClearQuery = onClearQueryClick,
                    onQueryChange = onQueryChange,
                    onSearch = onEditorActionSearchClick,
                ),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onBackActionClick),
            )
        },
        containerColor = XDThemeValues.colors.background,
    ) { paddingValues ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // The whole 56dp row opens the group list; it hides the keyboard and clears focus
            // first so the list is not covered by the keyboard.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .xdClickable(onClick = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        onShowGroupsClick()
                    })
                    .padding(start = 16.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.label_search_in),
                    color = XDThemeValues.colors.textSecondary,
                    style = XDThemeValues.typography.body,
                )
                HorizontalSpacer(8.dp)
                // With no group chosen the chip shows the all-groups label and opens the list;
                // with a group chosen it shows that name, can be closed, and a click clears the
                // filter.
                XDChips(
                    text = uiState.selectedGroupName ?: stringResource(R.string.label_search_all_groups),
                    closable = uiState.selectedGroupName != null,
                    onClick = {
                        if (uiState.selectedGroupName != null) onClearGroupFilterClick() else onShowGroupsClick()
                    },
                )
                Spacer(modifier = Modifier.weight(1f))
                // The icon and its spoken label follow searchGroupItems: an empty list shows a
                // down arrow with "show groups", a non-empty one an up arrow with "hide groups".
                // The click calls onShowGroupsClick in both states, so opening or closing is left
                // to the caller.
                XDIconButton(
                    { onShowGroupsClick() },
                    Modifier.testTag("btn_show_all"),
                    XDIconButton.Variant.Invisible,
                    XDThemeValues.colorPalette.primary,
                    iconName = if (uiState.searchGroupItems.isEmpty()) XDResources.Icon.ArrowDown24 else XDResources.Icon.ArrowUp24,
                    accessibilityLabel = stringResource(
                        if (uiState.searchGroupItems.isEmpty()) {
                            R.string.content_description_show_groups
                        } else {
                            R.string.content_description_hide_groups
                        }
                    ),
                )
            }
            XDDivider(thickness = 2.dp, color = XDThemeValues.colors.divider)
            // The weighted Box takes the height left below the divider; the card is its later
            // child, so it is drawn over the top of the pager and does not push it down.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                SearchPager(
                    isTabsVisible = uiState.pagesState.areTabsVisible,
                    tabs = uiState.pagesState.searchPages.map { page -> XDTabLayout.XDTab(page.tabTitle.resolve(context), page.type) },
                    pages = uiState.pagesState.searchPages,
                    selectedIndex = uiState.pagesState.position,
                    onPhraseClick = onPhraseClick,
                    onPhraseInCategoryClick = onPhraseInCategoryClick,
                    onSearchBannerClick = onSearchBannerClick,
                    onGroupClick = onGroupClick,
                    onSearchHistoryPhraseClick = onSearchHistoryPhraseClick,
                    onSearchHistoryPhraseDeleteClick = onSearchHistoryPhraseDeleteClick,
                    onClearSearchHistoryClick = onClearSearchHistoryClick,
                    onSearchProductClick = onSearchProductClick,
                    onPageSelected = onPageSelected,
                )
                val backgroundColor = XDThemeValues.colors.background
                // All four card colour slots, container, content, disabled container and disabled
                // content, take the screen background, and the 4dp shadow is what sets the card
                // apart from the pager below.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(XDThemeValues.radius.card),
                    colors = CardColors(backgroundColor, backgroundColor, backgroundColor, backgroundColor),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                ) {
                    // The open group list is drawn as rows in the card; an empty list draws nothing.
                    SearchResultCardContent(uiState, onGroupClick)(this)
                }
            }
        }
        // Dismissing a snackbar first clears the message in the state and then closes the snackbar
        // that is showing.
        XDSnackbar(
            snackbarHostState = snackbarHostState,
            onDismiss = {
                clearUIMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            },
        )
        // The current uiMessage goes to HandleMessage with the same host state, and its callback
        // clears the message through the caller.
        HandleMessage(uiState.uiMessage, snackbarHostState) { clearUIMessage() }
        // Keyed on Unit, this runs once when the screen enters composition, so the query field
        // gets focus on opening and not again on each recomposition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
    // Placed outside the Scaffold, this passes resume events of the surrounding lifecycle to the
    // caller's onResume.
    ComposableLifecycle(onResume = onResume)
}

/**
 * Preview with no pages, tabs marked visible, no chosen position, an empty query and no groups, so
 * the chip shows the all-groups label and the icon shows a down arrow.
 */
@Composable
@MethodMarker
private fun SearchScreenPreview() {
    SearchScreen(
        uiState = SearchUIState(
            pagesState = SearchViewModel.PagesState(listOf(), true, null),
            queryTextFieldValue = TextFieldValue(),
            searchGroupItems = emptyList(),
            selectedGroupName = null,
            uiMessage = null
        ),
        onBackActionClick = {},
        onEditorActionSearchClick = {},
        onQueryChange = {},
        onClearQueryClick = {},
        onShowGroupsClick = {},
        onClearGroupFilterClick = {},
        onPhraseClick = {},
        onPhraseInCategoryClick = {},
        onSearchBannerClick = {},
        onGroupClick = {},
        onSearchHistoryPhraseClick = {},
        onSearchHistoryPhraseDeleteClick = {},
        onClearSearchHistoryClick = {},
        onSearchProductClick = {},
        onPageSelected = {},
        clearUIMessage = {},
        onResume = {}
    )
}

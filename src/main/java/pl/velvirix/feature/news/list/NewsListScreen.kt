/*
 * Draws a news list screen from a NewsListUIState: a back-arrow toolbar, a scrolling list of
 * headers or an empty placeholder, a loading bar, and a snackbar for messages. The screen keeps no
 * data of its own. Every click, paging request, message clear and resume goes back out through
 * callbacks, and the caller answers by passing in a new uiState. HandleMessage and XDSnackbar
 * share one SnackbarHostState, and clearUIMessage runs both when a message is handled and when the
 * snackbar is dismissed. A preview renders sample state.
 */
package pl.velvirix.feature.news.list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import pl.velvirix.feature.news.R
import pl.velvirix.feature.news.list.composables.EmptyList
import pl.velvirix.feature.news.list.composables.EmptyListItem
import pl.velvirix.feature.news.list.composables.NewsHeader
import pl.velvirix.feature.news.list.composables.NewsHeaderItem
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_ui_common.extensions.EndlessScrollListener
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.ScreenPreview

/**
 * Recomposes whenever the caller supplies a new uiState, so loading, items and uiMessage come only
 * from that state. The lambdas are passed on without wrapping.
 */
@Composable
fun NewsListScreen(
    uiState: NewsListUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onNewsHeaderItemClick: (NewsHeaderItem) -> Unit,
    loadMore: () -> Unit,
    clearUIMessage: () -> Unit,
    onResume: () -> Unit
) {
    // Kept across recompositions by remember so that HandleMessage, which posts messages, and
    // XDSnackbar, which shows and dismisses them, work on the same instance. In onDismiss,
    // clearUIMessage runs before currentSnackbarData is dismissed, and the safe call skips the
    // dismiss when nothing is showing.
    val messageSnackbarBundle = remember { SnackbarHostState() }

    // The padding given to the content lambda is applied to both the list and the loading bar so
    // neither sits under the toolbar. The title is resolved against the current Context on each
    // composition.
    Scaffold(
        topBar = {
            TitledToolbarDefault(
                title = uiState.toolbarTitle.resolve(LocalContext.current),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick)
            )
        },
        containerColor = XDThemeValues.color.background,
        content = { paddingValues ->
            val listState: LazyListState = rememberLazyListState()
            LazyColumn(modifier = Modifier.padding(paddingValues).fillMaxSize(), state = listState) {
                // Items have no keys, so rows are matched by position. Item types other than
                // NewsHeaderItem and EmptyListItem take a slot but draw nothing.
                items(uiState.items) { item ->
                    when (item) {
                        is NewsHeaderItem -> {
                            // The click callback is passed as the second argument by position. A
                            // divider follows every header, including the last one.
                            NewsHeader(item = item, onNewsHeaderItemClick)
                            // Because the divider is drawn for each NewsHeaderItem, a list with
                            // two headers ends with two dividers.
                            XDDivider()
                        }
                        is EmptyListItem -> EmptyList(Modifier.fillParentMaxWidth())
                        else -> {}
                    }
                }
            }

            LoadingBar(visible = uiState.loading, modifier = Modifier.padding(paddingValues))

            listState.EndlessScrollListener(onLoadMore = loadMore)

            XDSnackbar(
                snackbarHostState = messageSnackbarBundle,
                onDismiss = { clearUIMessage(); messageSnackbarBundle.currentSnackbarData?.dismiss() }
            )

            HandleMessage(
                message = uiState.uiMessage,
                snackbarHostState = messageSnackbarBundle,
                onMessage = { clearUIMessage() }
            )
        }
    )

    // This call is placed outside the Scaffold, so it does not depend on what the content slot
    // draws.
    ComposableLifecycle(onResume = onResume)
}

/**
 * Builds the screen with two identical headers, no message and loading set to false, so only the
 * list is drawn, with no loading bar or snackbar.
 */
@ScreenPreview
@Composable
private fun NewsListScreenPreview() {
    // All callbacks are no-ops, so clicks and paging do nothing in the preview.
    NewsListScreen(
        uiState = NewsListUIState(
            toolbarTitle = "Aktualności".toDeferrableString(),
            items = listOf(
                NewsHeaderItem(
                    newsTitle = "Przedsprzedaż Sony PlayStation 4 Pro 1 TB",
                    newsPhotoUrl = "",
                    newsHeader = "Najpotężniejsza konsola na świecie jest już dostępna w przedsprzedaży.",
                    newsPublicationTime = resource(stringResId = R.string.news_list_preview_date)
                ),
                NewsHeaderItem(
                    newsTitle = "Przedsprzedaż Sony PlayStation 4 Pro 1 TB",
                    newsPhotoUrl = "",
                    newsHeader = "Najpotężniejsza konsola na świecie jest już dostępna w przedsprzedaży.",
                    newsPublicationTime = resource(stringResId = R.string.news_list_preview_date)
                )
            ),
            uiMessage = null,
            loading = false
        ),
        onToolbarNavigationIconClick = {},
        onNewsHeaderItemClick = {},
        loadMore = {},
        clearUIMessage = {},
        onResume = {}
    )
}

/*
 * Renders a movie list screen: a titled toolbar with a back icon above a scrolling list built
 * entirely from a MovieListUiState. Every user action and lifecycle event is passed to a
 * caller-supplied callback, so the screen keeps no data of its own. Its only local state is a
 * remembered snackbar host state, shared by XDSnackbar and HandleMessage, and a lazy list state
 * that is also handed to EndlessScrollListener.
 */
package pl.velvirix.feature.movie_list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.velvirix.feature.movie_list.composable.MovieItem
import pl.velvirix.feature.movie_list.composable.Movie
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.EmptyItem
import pl.velvirix.lib_composables.Empty
import pl.velvirix.lib_ui_common.extensions.EndlessScrollListener
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState

@Composable
internal fun MovieListScreen(
    uiState: MovieListUiState,
    onToolbarNavigationIconClick: () -> Unit,
    onMovieItemClicked: (MovieItem) -> Unit,
    clearUiMessage: () -> Unit,
    loadMore: () -> Unit,
    onResume: () -> Unit
) {
    // Remembered so that the same instance survives recomposition, since XDSnackbar and
    // HandleMessage below must both work on this one host state.
    val snackbarReleasableSource = remember { SnackbarHostState() }
    // Hoisted out of the LazyColumn so the scroll position persists and can also be given to
    // EndlessScrollListener.
    val lazyListState = rememberLazyListState()

    Scaffold(
        Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.movie_list_title),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(
                    onClick = onToolbarNavigationIconClick
                )
            )
        },
        containerColor = XDThemeValues.color.background
    ) { paddingValues ->
        LazyColumn(
            Modifier.fillMaxSize().padding(paddingValues),
            state = lazyListState
        ) {
            // Each row is chosen by the item's runtime type, and the index is used only to decide
            // whether a divider follows.
            itemsIndexed(uiState.items) { index, item ->
                when (item) {
                    is EmptyItem -> Empty(item)
                    is MovieItem -> Movie(
                        item = item,
                        onClick = { onMovieItemClicked(item) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                // Dividers go only between rows. With three items, lastIndex is 2, so dividers
                // follow indices 0 and 1 but not the last row, and an empty list draws none.
                if (index < uiState.items.lastIndex)
                    XDDivider()
            }
        }

        LoadingBar(uiState.loading)
        // On dismiss, the message is cleared in the state first and then the visible snackbar is
        // dismissed. When nothing is showing, currentSnackbarData is null and that step is
        // skipped.
        XDSnackbar(
            snackbarHostState = snackbarReleasableSource,
            onDismiss = {
                clearUiMessage()
                snackbarReleasableSource.currentSnackbarData?.dismiss()
            }
        )

        HandleMessage(uiState.uiMessage, snackbarReleasableSource, { clearUiMessage() })
        lazyListState.EndlessScrollListener(onLoadMore = loadMore)
    }

    // Placed outside the Scaffold, so onResume is tied to this screen composable rather than to
    // its content lambda.
    ComposableLifecycle(onResume = onResume)
}

// region Preview

@MethodMarker
@Composable
private fun MovieListScreenPreview() {
    // Three MovieItems with empty strings for the last two fields, loading set to false and no
    // message give three rows separated by two dividers.
    MovieListScreen(
        uiState = MovieListUiState(
            items = listOf(
                MovieItem("Movie 1", 1234, "", ""),
                MovieItem("Movie 2", 2345, "", ""),
                MovieItem("Movie 3", 3456, "", ""),
            ),
            loading = false,
            uiMessage = null
        ),
        onToolbarNavigationIconClick = {},
        onMovieItemClicked = {},
        clearUiMessage = { },
        loadMore = { },
        onResume = { }
    )
}

// endregion

/*
 * Immutable snapshot of the movie list screen: the items shown, a loading flag and an optional
 * message, with EMPTY as the blank starting value.
 */
package pl.velvirix.feature.movie_list

import pl.velvirix.lib_ui_common.UIMessage

internal data class MovieListUiState(
    val items: List<Any>,
    val loading: Boolean,
    val uiMessage: UIMessage?
) {

    companion object {

        val EMPTY: MovieListUiState = MovieListUiState(
            items = emptyList(),
            loading = false,
            uiMessage = null
        )
    }
}

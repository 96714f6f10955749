/*
 * Drives a paged movie list screen. The source's content is turned into list items, combined with
 * the source's state and its loading error into MovieListUiState, and held as a state flow that
 * starts as MovieListUiState.EMPTY. Creating the view model starts the first load. Item clicks and
 * the toolbar icon emit navigation commands. MovieListSource fetches pages from the repository and
 * reports each page's items, whether it is the last page, and the total count.
 */
package pl.velvirix.feature.movie_list

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import com.gojuno.koptional.Some
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.movie_list.composable.MovieItem
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_composables.EmptyItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_service.model.Movie
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.repository.BaseLoadMorePagedSource
import pl.velvirix.lib_ui_common.snackbarFromUiError

class MovieListViewModel(
	private val dataSource: MovieListSource,
	private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {

	// Loaded movies become list items; an empty result shows a placeholder, other states show nothing.
	private val contentFlow = dataSource.content.map { flowContent ->
		if (flowContent is Some && flowContent.value.isEmpty()) {
			listOf(
				EmptyItem(
					ResourceDeferrableString(R.string.movie_list_empty)
				)
			)
		} else if (flowContent is Some) {
			flowContent.value.map { item ->
				MovieItem(
					movieTitle = item.title,
					movieDuration = item.duration,
					photoUrl = item.photo.url!!,
					movieIdentifier = item.movieIdentifier,
				)
			}
		} else {
			emptyList<Any>()
		}
	}

	/**
	 * The loading flow's optional value becomes a snackbar when present and null when absent, so
	 * the UI state holds no message in the empty case.
	 */
	internal val uiState = Flows.combineLatest(
			contentFlow,
			dataSource.observeState(),
			dataSource.observeLoading().map { it.toNullable()?.snackbarFromUiError() },
			::MovieListUiState
		).stateInScope(MovieListUiState.EMPTY)

	/**
	 * Loading starts when the view model is created, so the screen asks for the first page without
	 * waiting for a user action.
	 */
	init {
		viewModelScope.launch {
			dataSource.loadContent()
		}
	}

	fun clearUiMessage() {
		dataSource.resetLoadMoreState()
	}

	fun loadMore() = viewModelScope.launch {
		dataSource.refresh()
	}

	fun onMovieItemClicked(movie: MovieItem) {
		emitCommand(NavigationCommand.OpenYouTubeVideo(movie.movieIdentifier, EventLocation.MovieList))
	}

	fun onResume() {
		currentScreenManager.showVideos()
	}

	fun onToolbarNavigationIconClick() {
		emitCommand(NavigationCommand.BackPressed)
	}

	class MovieListSource(
		private val contentRepository: ContentRepository,
		errorReporter: ErrorHandler,
	) : BaseLoadMorePagedSource<Movie>(errorReporter) {
		companion object {
			/**
			 * Each repository request asks for this many movies.
			 */
			private const val PAGE_SIZE = 20
		}

		override suspend fun loadPage(page: Int): ResponseResult<LoadPageResult<Movie>> {
			return when (val result = contentRepository.getMovies("", PAGE_SIZE, page)) {
				is ResponseResult.Success -> {
					try {
						ResponseResult.Success(
							LoadPageResult(
								items = result.value.items ?: emptyList(),
								isLastPage = result.value.totalPages == result.value.page,
								totalCount = result.value.totalCount,
							)
						)
					} catch (e: Exception) {
						// Cancellation is rethrown so that a cancelled coroutine stops instead of
						// being turned into a Failure result.
						if (e is CancellationException) {
							throw e
						} else {
							ResponseResult.Failure(e)
						}
					}
				}

				is ResponseResult.Failure -> {
					// The repository's exception is re-wrapped, because the result type here
					// differs from the repository's.
					ResponseResult.Failure(result.exception)
				}
			}
		}
	}
}

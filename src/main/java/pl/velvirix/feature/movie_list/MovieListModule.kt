/*
 * Registers a Koin factory that builds a new MovieListViewModel on each request, wiring a
 * MovieListSource from the content repository and error handler, plus the screen tracker.
 */
package pl.velvirix.feature.movie_list

import org.koin.dsl.module
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_repository.ContentRepository

val movieListModule = module {
    factory {
        MovieListViewModel(
            MovieListViewModel.MovieListSource(get<ContentRepository>(), get<ErrorHandler>()),
            get<ScreenTracker>()
        )
    }
}

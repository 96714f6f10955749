/*
 * Singleton handler receiving a clicked movie item; the call changes nothing and returns Unit.
 */
package pl.velvirix.feature.start

import pl.velvirix.lib_composables.start.MoviesItem

object OnItemClicked {
    fun onItemClicked(movie: MoviesItem.Movie) { /* no-op */ }
}

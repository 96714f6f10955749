/*
 * Holds the list of movies and a skeleton flag, and passes ProductsItemBase a fixed deferred
 * movies title with the show-all button enabled.
 */
package pl.velvirix.lib_composables.start

import pl.velvirix.lib_composables.ProductsItemBase
import pl.velvirix.lib_composables.R
import pl.velvirix.lib_ui_common.deferrableString

data class MoviesItem(
    val movies: List<Movie>,
    override val showSkeleton: Boolean
) : ProductsItemBase(
    title = deferrableString(R.string.movies),
    withShowAllButton = true,
    showSkeleton = showSkeleton
) {
    data class Movie(
        val movieIdentifier: String,
        val duration: String,
        val photoUrl: String?
    ) {
        companion object {
            /**
             * A Movie with empty identifier and duration and no photo.
             */
            val EMPTY = Movie("", "", null)
        }
    }
}

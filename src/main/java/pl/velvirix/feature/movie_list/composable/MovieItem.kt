/*
 * Immutable value holding what one movie list row shows and identifies.
 */
package pl.velvirix.feature.movie_list.composable

data class MovieItem(
    val movieTitle: String,
    val movieDuration: Int,
    val photoUrl: String,
    val movieIdentifier: String,
)

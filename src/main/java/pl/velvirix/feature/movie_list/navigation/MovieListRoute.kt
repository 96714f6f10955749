/*
 * Serializable singleton that serves as the type-safe navigation route for the movie list.
 */
package pl.velvirix.feature.movie_list.navigation

import kotlinx.serialization.Serializable

@Serializable
data object MovieListRoute

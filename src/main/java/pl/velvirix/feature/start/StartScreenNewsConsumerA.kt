/*
 * Singleton callback that receives a MoviesItem.Movie and discards it without effect.
 */
package pl.velvirix.feature.start

import pl.velvirix.lib_composables.start.MoviesItem

private object StartScreenNewsConsumerA : (MoviesItem.Movie) -> Unit {
    override fun invoke(p1: MoviesItem.Movie ) {
    }
}

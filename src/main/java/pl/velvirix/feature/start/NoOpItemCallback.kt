/*
 * Singleton callback that receives a MoviesItem.Movie and performs no action with it.
 */
package pl.velvirix.feature.start

import kotlin.jvm.functions.Function1
import pl.velvirix.lib_composables.start.MoviesItem

internal object NoOpItemCallback : Function1<MoviesItem.Movie, Unit> {
    override fun invoke(it: MoviesItem.Movie) {}
}

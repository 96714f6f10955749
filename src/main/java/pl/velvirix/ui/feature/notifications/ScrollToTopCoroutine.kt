/*
 * Suspend block that calls L(0) on the list state; the invoking coroutine scope is never used.
 */
package pl.velvirix.ui.feature.notifications

import j0.a0_2
import kotlinx.coroutines.CoroutineScope

internal class ScrollToTopCoroutine(private val listState: a0_2) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        listState.L(0)
    }
}

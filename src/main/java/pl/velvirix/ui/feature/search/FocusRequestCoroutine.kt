/*
 * A suspend block for a coroutine launch that calls f() on the focus manager and ignores the scope
 * it receives.
 */
package pl.velvirix.ui.feature.search

import androidx.compose.ui.focus.o_2
import kotlinx.coroutines.CoroutineScope

internal class FocusRequestCoroutine(
    private val focusManager: o_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusManager.f()
    }
}

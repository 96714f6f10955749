/*
 * Wraps a plain action; invoke runs it at once without suspending.
 */
package pl.velvirix.ui.feature.box

import kotlinx.coroutines.CoroutineScope

internal class CallbackEffect11(private val action: () -> Unit) {
    suspend fun invoke(scope: CoroutineScope) {
        action.invoke()
    }
}

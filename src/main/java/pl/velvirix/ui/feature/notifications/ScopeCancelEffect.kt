/*
 * Cancels the Job in the given scope's context, along with its children.
 */
package pl.velvirix.ui.feature.notifications

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun ScopeCancelEffect(scope: CoroutineScope) {
    scope.coroutineContext.cancel()
}

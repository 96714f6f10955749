/*
 * Launches a coroutine that counts itself in a shared loading counter while its block runs, so
 * overlapping launches share one count.
 */
package pl.velvirix.lib_common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun CoroutineScope.launchWithLoading(
    loadingFlow: MutableStateFlow<Int>,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    return launch(context) {
        loadingFlow.update { it + 1 }
        try {
            block()
        } finally {
            // Runs in finally, so the count drops even when block throws or is cancelled; two
            // overlapping jobs take it 0, 1, 2, 1, 0.
            loadingFlow.update { it - 1 }
        }
    }
}

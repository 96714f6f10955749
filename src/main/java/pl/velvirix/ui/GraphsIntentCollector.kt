/*
 * Casts each upstream value to Intent, maps it through MainActivity.resolveGraphIntent and emits
 * the result to the wrapped collector.
 */
package pl.velvirix.ui

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

class GraphsIntentCollector(
    private val collector: FlowCollector<Any?>,
    private val activity: MainActivity
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(MainActivity.resolveGraphIntent(activity, value as Intent))
    }
}

/*
 * Lets subclasses group a flow's items into lists. A list is emitted once it reaches batchSize
 * items or once timeoutMillis has passed since the last emission, and leftovers are emitted when
 * the source completes.
 */
package pl.velvirix.lib_ui_common

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import pl.velvirix.lib_common.util.Clock

abstract class BatchEventsHandler(private val nowProvider: Clock) {
    protected fun <T> Flow<T>.batchWithinTime(
        batchSize: Int,
        timeoutMillis: Long
    ): Flow<List<T>> = channelFlow {
        val batch = mutableListOf<T>()
        var lastFlush = nowProvider.now()
        var timeoutJob: Job? = null

        this@batchWithinTime.collect { value ->
            timeoutJob?.cancel()

            val now = nowProvider.now()
            batch += value

            val elapsed = now.toEpochMilli() - lastFlush.toEpochMilli()
            val shouldSend = batch.size >= batchSize || elapsed >= timeoutMillis

            if (batch.isNotEmpty() && shouldSend) {
                send(batch.toList())
                batch.clear()
                lastFlush = nowProvider.now()
            } else if (batch.isNotEmpty()) {
                // This branch is only reached when elapsed is below timeoutMillis, so the delay is
                // positive. For example, an item arriving 400 ms after the last flush with a 1000
                // ms timeout schedules a send 600 ms later, which the next item cancels and
                // reschedules.
                timeoutJob = launch {
                    delay(timeoutMillis - elapsed)
                    send(batch.toList())
                    batch.clear()
                    lastFlush = nowProvider.now()
                }
            }
        }

        // Flush whatever is left once the upstream flow completes
        timeoutJob?.cancel()
        if (batch.isNotEmpty()) {
            send(batch.toList())
            batch.clear()
        }
    }
}

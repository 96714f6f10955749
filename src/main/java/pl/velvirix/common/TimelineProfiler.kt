/*
 * Times named blocks against a shared start instant and logs each as a text bar showing where it
 * falls on the overall timeline. reset sets the baseline and drops entries, measure records one
 * entry per block, and dump renders them all. Calls between reset and dump accumulate.
 */
package pl.velvirix.common

import android.os.SystemClock
import timber.log.Timber
import java.util.Collections

/**
 * Profile with visualisation of time lapsed from start profiling
 */
class TimelineProfiler(
    private val visualizationSegments: Int = DEFAULT_SEGMENTS
) : Profiler {

    /**
     * Baseline for all offsets; set at construction and again by reset.
     */
    private var startedAt = SystemClock.elapsedRealtime()
    /**
     * A synchronized list lets measure add from several threads; dump copies it under the same
     * lock because iteration is not synchronized by itself.
     */
    private val entries = Collections.synchronizedList(mutableListOf<Entry>())

    override fun reset() {
        startedAt = SystemClock.elapsedRealtime()
        entries.clear()
    }

    override fun measure(
        name: String,
        block: () -> Unit
    ) {
        // If block throws, no entry is added.
        val start = SystemClock.elapsedRealtime()
        block()
        val end = SystemClock.elapsedRealtime()
        entries.add(
            Entry(
                name = name,
                start = start,
                end = end
            )
        )
    }

    override fun dump() {
        val snapshot = synchronized(entries) { entries.toList() }
        if (snapshot.isEmpty()) {
            return
        }

        // The latest timestamp sets the full bar width, measured from startedAt.
        val end = snapshot.maxOf { maxOf(it.start, it.end ?: 0L) }
        val maxValue = end - startedAt
        snapshot.forEach { entry ->
            val start = entry.start - startedAt
            // A missing end is drawn as a zero-length span at its start.
            val entryEnd = (entry.end ?: entry.start) - startedAt

            Timber.d(
                (renderBar(
                    startedInMs = start.toDouble(),
                    endedInMs = entryEnd.toDouble(),
                    maxValue = maxValue.toDouble()
                ) + " ${entry.name} from $start to $entryEnd (${entryEnd - start}ms)")
            )
        }
    }

    private fun renderBar(
        startedInMs: Double,
        endedInMs: Double,
        maxValue: Double
    ): String = buildString {
        // With maxValue 160, step is 10 and 17 cells (0..16) are drawn; an entry from 25 to 47
        // marks cells 2, 3 and 4 as "=".
        val step = maxValue / visualizationSegments
        for (i in 0..visualizationSegments) {
            val from = i * step
            val to = (i + 1) * step

            when {
                (from <= startedInMs && startedInMs <= to) ||
                        (from <= endedInMs && endedInMs <= to) ||
                        (startedInMs <= to && to <= endedInMs) ->
                    append("=")
                else -> append("-")
            }
        }
    }

    private data class Entry(
        val name: String,

        /**
         * Start time in ms
         */
        val start: Long,

        /**
         * End time in ms
         */
        val end: Long? = null
    )

    companion object {

        private const val DEFAULT_SEGMENTS = 16
    }
}

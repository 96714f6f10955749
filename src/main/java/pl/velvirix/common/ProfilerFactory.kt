/*
 * Hands out the profiler implementation; currently always the no-op one.
 */
package pl.velvirix.common

object ProfilerFactory {
    fun create(): Profiler = NoOpProfiler()
}

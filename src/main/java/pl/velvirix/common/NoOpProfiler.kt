/*
 * Profiler that runs each block untimed and records nothing.
 */
package pl.velvirix.common

class NoOpProfiler : Profiler {

    override fun reset() = Unit

    override fun measure(
        name: String,
        block: () -> Unit
    ) {
        block()
    }

    override fun dump() = Unit
}

/*
 * Resettable timing contract: measure named blocks, then dump results.
 */
package pl.velvirix.common

interface Profiler {

    fun reset()

    fun measure(
        name: String,
        block: () -> Unit
    )

    fun dump()
}

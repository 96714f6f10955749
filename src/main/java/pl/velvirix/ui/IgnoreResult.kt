/*
 * Provides a reusable callback that accepts a c3.r0_2 result and does nothing.
 */
package pl.velvirix.ui

object IgnoreResult : (c3.r0_2) -> Unit {
    override fun invoke(result: c3.r0_2) {
        // ignored
    }
}

/*
 * Runs the wrapped action first, then calls b() on the result of source.b() when that result is
 * non-null.
 */
package pl.velvirix.ui.feature.search

import b1.u1_2

internal class ForwardAndReleaseAction(
    private val action: () -> Unit,
    private val source: u1_2,
) : () -> Unit {
    override fun invoke() {
        action()
        source.b()?.b()
    }
}

/*
 * Runs the action first, then calls b() on source.b() whenever that result is non-null.
 */
package pl.velvirix.ui.feature.notifications

import b1.u1_2

internal class RunAndReleaseLambda(private val action: () -> Unit, private val source: u1_2) : () -> Unit {
    override operator fun invoke() {
        action.invoke()
        source.b()?.b()
    }
}

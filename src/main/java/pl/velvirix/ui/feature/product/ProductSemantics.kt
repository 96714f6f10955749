/*
 * Singleton function that forwards each u_2 receiver to s_2.a, always passing true.
 */
package pl.velvirix.ui.feature.product

import u2.s_2
import u2.u_2

private object ProductSemantics : (u_2) -> Unit {

    override fun invoke(receiver: u_2) {
        s_2.a(receiver, true)
    }
}

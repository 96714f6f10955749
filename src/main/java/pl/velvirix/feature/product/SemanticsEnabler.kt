package pl.velvirix.feature.product

import u2.s_2
import u2.u_2

/**
 * Stateless, so one shared instance always calls s_2.a with true.
 */
internal object SemanticsEnabler : (u_2) -> Unit {
    override fun invoke(receiver: u_2) {
        s_2.a(receiver, true)
    }
}

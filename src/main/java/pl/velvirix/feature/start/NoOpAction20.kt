/*
 * Zero-argument action object with an empty body and no effects.
 */
package pl.velvirix.feature.start

import kotlin.jvm.functions.Function0

internal object NoOpAction20 : Function0<Unit> {
    override fun invoke() {}
}

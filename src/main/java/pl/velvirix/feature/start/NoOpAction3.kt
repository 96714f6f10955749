/*
 * Zero-argument singleton action that returns Unit without any side effect.
 */
package pl.velvirix.feature.start

import kotlin.jvm.functions.Function0

internal object NoOpAction3 : Function0<Unit> {
    override fun invoke() {}
}

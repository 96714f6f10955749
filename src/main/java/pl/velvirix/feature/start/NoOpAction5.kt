/*
 * Singleton action whose invoke does no work and returns Unit.
 */
package pl.velvirix.feature.start

import kotlin.jvm.functions.Function0

internal object NoOpAction5 : Function0<Unit> {
    override fun invoke() {}
}

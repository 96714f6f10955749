/*
 * Shared zero-argument callback that does nothing and returns Unit.
 */
package pl.velvirix.feature.start

import kotlin.jvm.functions.Function0

internal object NoOpAction2 : Function0<Unit> {
    override fun invoke() {}
}

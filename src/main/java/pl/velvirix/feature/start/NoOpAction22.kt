/*
 * Stateless Function0 object whose call performs no action at all.
 */
package pl.velvirix.feature.start

import kotlin.jvm.functions.Function0

internal object NoOpAction22 : Function0<Unit> {
    override fun invoke() {}
}

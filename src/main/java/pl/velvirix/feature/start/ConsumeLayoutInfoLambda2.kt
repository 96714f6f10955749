package pl.velvirix.feature.start

import kotlin.jvm.functions.Function1
import app.layout.a_2

/**
 * Discards whatever a_2 it receives, so invoking it does nothing.
 */
internal object ConsumeLayoutInfoLambda2 : Function1<a_2, Unit> {
    override fun invoke(it: a_2) {}
}

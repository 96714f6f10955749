package pl.velvirix.feature.start

import kotlin.jvm.functions.Function1
import app.layout.a_2

/**
 * Discards the a_2 value it receives, so invoking it has no effect.
 */
internal object ConsumeLayoutInfoLambda : Function1<a_2, Unit> {
    override fun invoke(it: a_2) {}
}

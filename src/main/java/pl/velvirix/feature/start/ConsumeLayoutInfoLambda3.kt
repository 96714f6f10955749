package pl.velvirix.feature.start

import kotlin.jvm.functions.Function1
import app.layout.a_2

/**
 * Ignores the a_2 argument entirely, so calling it changes nothing.
 */
internal object ConsumeLayoutInfoLambda3 : Function1<a_2, Unit> {
    override fun invoke(it: a_2) {}
}

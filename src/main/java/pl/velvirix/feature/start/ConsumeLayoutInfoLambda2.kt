package pl.velvirix.feature.start

import kotlin.jvm.functions.Function1
import app.layout.LayoutData

/**
 * Discards whatever LayoutData it receives, so invoking it does nothing.
 */
internal object ConsumeLayoutInfoLambda2 : Function1<LayoutData, Unit> {
    override fun invoke(it: LayoutData) {}
}

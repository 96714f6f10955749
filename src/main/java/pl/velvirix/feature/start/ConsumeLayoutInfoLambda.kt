package pl.velvirix.feature.start

import kotlin.jvm.functions.Function1
import app.layout.LayoutData

/**
 * Discards the layout data it receives, so invoking it has no effect.
 */
internal object ConsumeLayoutInfoLambda : Function1<LayoutData, Unit> {
    override fun invoke(it: LayoutData) {}
}

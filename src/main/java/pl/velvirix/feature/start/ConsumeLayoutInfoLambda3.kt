package pl.velvirix.feature.start

import kotlin.jvm.functions.Function1
import app.layout.LayoutData

/**
 * Ignores the LayoutData argument entirely, so calling it changes nothing.
 */
internal object ConsumeLayoutInfoLambda3 : Function1<LayoutData, Unit> {
    override fun invoke(it: LayoutData) {}
}

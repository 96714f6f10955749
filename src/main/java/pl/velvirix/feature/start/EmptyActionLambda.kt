/*
 * Accepts a LayoutData and ignores it, always returning Unit.
 */
package pl.velvirix.feature.start

import app.layout.LayoutData

internal object EmptyActionLambda {
    fun consume(layout: LayoutData) = Unit
}

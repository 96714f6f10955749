/*
 * Singleton callback that receives a LayoutData and discards it without effect.
 */
package pl.velvirix.feature.start

import app.layout.LayoutData

private object StartScreenLayoutConsumerB : (LayoutData) -> Unit {
    override fun invoke(p1: LayoutData ) {
    }
}

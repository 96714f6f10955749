/*
 * Shifts a pager page horizontally by its offset times the layer's width, recomputed on each
 * invocation.
 */
package pl.velvirix.feature.start

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.functions.Function1
import androidx.compose.foundation.pager.PagerState

internal class GraphicsLayerTranslateLambda(
    private val state: PagerState,
    private val page: Int
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        applyTranslateX(graphicsLayer)
    }

    private fun applyTranslateX(graphicsLayer: GraphicsLayerScope) {
        with(graphicsLayer) {
            val offset: Float = state.getPageOffset(page)
            val scrollXDelta: Float = size.width

            // An offset of 0.5 with a width of 400 gives translationX 200, and negative offsets
            // move the page left.
            translationX = offset * scrollXDelta
        }
    }
}

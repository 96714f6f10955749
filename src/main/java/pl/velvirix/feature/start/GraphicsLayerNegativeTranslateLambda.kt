/*
 * Shifts a pager page horizontally against its offset, scaled by the layer's own width.
 */
package pl.velvirix.feature.start

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.functions.Function1
import androidx.compose.foundation.pager.PagerState

internal class GraphicsLayerNegativeTranslateLambda(
    private val state: PagerState,
    private val page: Int
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        applyNegativeTranslateX(graphicsLayer)
    }

    private fun applyNegativeTranslateX(graphicsLayer: GraphicsLayerScope) {
        with(graphicsLayer) {
            val offset: Float = state.getPageOffset(page)
            val scrollXDelta: Float = size.width

            // An offset of 0.5 on a 400-pixel-wide layer gives translationX -200, and an offset of
            // zero leaves the page unmoved.
            translationX = -offset * scrollXDelta
        }
    }
}

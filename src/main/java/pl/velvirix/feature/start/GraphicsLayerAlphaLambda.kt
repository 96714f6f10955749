/*
 * Fades a pager page by setting its layer alpha from that page's offset, which is read again on
 * each invocation.
 */
package pl.velvirix.feature.start

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.functions.Function1
import androidx.compose.foundation.pager.PagerState

internal class GraphicsLayerAlphaLambda(
    private val state: PagerState,
    private val page: Int
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        applyAlpha(graphicsLayer)
    }

    private fun applyAlpha(graphicsLayer: GraphicsLayerScope) {
        with(graphicsLayer) {
            val offset: Float = state.getPageOffset(page)
            // Alpha is one minus the offset's magnitude, so offsets 0.25 and -0.25 both give 0.75.
            val alpha = when {
                offset >= 0 -> 1 - offset
                else -> 1 + offset
            }
            this.alpha = alpha
        }
    }
}

/*
 * Graphics-layer block that hands the toolbar's minHeight to the layer's B, reading the state
 * afresh at every invocation.
 */
package pl.velvirix.ui.feature.notifications

import androidx.compose.ui.graphics.GraphicsLayerScope
import pl.velvirix.ui.common.composable.CollapsingToolbarState

internal class GraphicsAlphaLambda(private val toolbarState: CollapsingToolbarState) : (GraphicsLayerScope) -> Unit {
    override operator fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.B(toolbarState.minHeight)
    }
}

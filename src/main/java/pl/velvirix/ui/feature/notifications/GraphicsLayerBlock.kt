/*
 * Graphics layer block that moves drawn content down by the collapsing toolbar's full height.
 */
package pl.velvirix.ui.feature.notifications

import androidx.compose.ui.graphics.GraphicsLayerScope
import pl.velvirix.ui.common.composable.CollapsingToolbarState

private class GraphicsLayerBlock(
    private val collapsingToolbarState: CollapsingToolbarState
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) = scope.applyGraphicsLayer()

    private fun GraphicsLayerScope.applyGraphicsLayer() {
        // With totalScrollRange 200 and minHeight 56, the layer is drawn 256 pixels down.
        translationY = collapsingToolbarState.totalScrollRange + collapsingToolbarState.minHeight
    }

}

/*
 * Draws a skeleton box tile whose click does nothing, with Modifier.u applied to the stored width.
 */
package pl.velvirix.ui.feature.box

import androidx.compose.foundation.layout.u
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class SpacerItemContent(
    private val width: Float,
) {
    /**
     * The index is ignored, so every call draws the same skeleton.
     */
    @Composable
    fun LazyItemScope.renderSpacer(index: Int) = boxTile(
        box = BoxTileState.Skeleton,
        onClick = {},
        modifier = Modifier.u(width),
    )
}

/*
 * Renders the BoxData at a list index as a box tile. The item's image id, name, product id and
 * rating go into BoxTileState.Box2, and a click passes the original item to onClick.
 */
package pl.velvirix.ui.feature.box

import androidx.compose.foundation.layout.b
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.a

internal class SpacerItemsContent(
    private val items: List<BoxUiState.BoxData>,
    private val onClick: (BoxUiState.BoxData) -> Unit,
    private val width: Float,
) {
    @Composable
    fun LazyItemScope.renderSpacerItem(index: Int) {
        val item = items[index]
        // The item's productId fills the sku field.
        val box = BoxTileState.Box2(
            mainImageMediaId = item.mainImageMediaId,
            productName = item.productName,
            sku = item.productId,
            rating = item.rating,
        )
        boxTile(
            box = box,
            onClick = { onClick(item) },
            modifier = Modifier
                .b(width)
                .then(
                    if (item.tag != null) {
                        // This runs only when tag is non-null; otherwise the bare Modifier adds
                        // nothing to the chain.
                        Modifier.a(item.tag)
                    } else {
                        Modifier
                    }
                ),
        )
    }
}

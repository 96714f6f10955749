/*
 * Renders the box at a given index of a lazy list. The item's BoxData is wrapped in
 * BoxContent.Box2 and passed to selectedBox with the stored size, shape and callbacks, and any box
 * change is written back through state.setSelectedBox.
 */
package pl.velvirix.ui.feature.box

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import j0.a0

internal class BoxItemsContent(
    private val items: List<BoxUiState.BoxData>,
    private val width: Float,
    private val height: Float,
    private val shape: a0,
    private val onSelect: (BoxState) -> Unit,
    private val onOpen: (BoxState) -> Unit,
    private val state: MutableState<BoxState>,
) {
    @Composable
    fun LazyItemScope.renderBoxItem(index: Int) {
        // The index must lie within items, or List.get throws IndexOutOfBoundsException.
        val item = items[index]
        val content = BoxContent.Box2(
            data = item,
        )

        selectedBox(
            box = content,
            width = width,
            height = height,
            shape = shape,
            onBoxChanged = { box -> state.setSelectedBox(box) },
            onSelect = onSelect,
            onOpen = onOpen,
        )
    }
}

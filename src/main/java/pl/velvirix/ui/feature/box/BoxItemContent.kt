/*
 * Renders one empty box slot in a lazy list by passing BoxContent.Empty, the stored size and
 * shape, and both callbacks to selectedBox. Any box change the slot reports is written into the
 * held MutableState through setSelectedBox.
 */
package pl.velvirix.ui.feature.box

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import j0.a0

private class BoxItemContent(
    private val width: Float,
    private val height: Float,
    private val shape: a0,
    private val onSelect: (box: BoxState) -> Unit,
    private val onOpen: (box: BoxState) -> Unit,
    private val state: MutableState<BoxState>,
) {
    /**
     * There is no index parameter, so every call renders the same empty box.
     */
    @Composable
    fun BoxItem(
        item: LazyItemScope,
    ) = item.selectedBox(
        box = BoxContent.Empty,
        width = width,
        height = height,
        shape = shape,
        onBoxChanged = { box -> state.setSelectedBox(box) },
        onSelect = onSelect,
        onOpen = onOpen,
    )
}

package pl.velvirix.ui.feature.box.box_items_to_draw_drawer

import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.feature.box.common.composables.BoxProductToDrawItem

/**
 * What the items-to-draw drawer shows: the box's prizes, placeholders while they load
 * (showBackground) and a message. Field order matches the view model's combineLatest.
 */
data class BoxItemsToDrawUiState(
    val items: List<BoxProductToDrawItem>,
    val showBackground: Boolean,
    val uiMessage: UIMessage?,
) {
    companion object {
        val EMPTY = BoxItemsToDrawUiState(
            items = emptyList(),
            showBackground = true,
            uiMessage = null,
        )
    }
}

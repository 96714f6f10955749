/*
 * Holds the rows of a chooser, each with display text, a selection flag and a tag.
 */
package pl.velvirix.lib_composables

import pl.velvirix.lib_ui_common.DeferrableString

data class ChooserItem(
    val items: List<Item>
) {
    data class Item(
        val text: DeferrableString,
        val isSelected: Boolean,
        val tag: Any,
        val testTag: String? = null
    )
}

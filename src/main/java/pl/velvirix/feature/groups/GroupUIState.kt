/*
 * Bundles list items, a comparator product count, a loading flag and an optional message, with
 * EMPTY as the blank starting value.
 */
package pl.velvirix.feature.groups

import pl.velvirix.lib_ui_common.UIMessage

data class GroupUIState(
    val items: List<@JvmWildcard Any>,
    val comparatorProductsCount: Int,
    val loading: Boolean,
    val uiMessage: UIMessage?
) {
    companion object {
        val EMPTY = GroupUIState(emptyList(), 0, false, null)
    }
}

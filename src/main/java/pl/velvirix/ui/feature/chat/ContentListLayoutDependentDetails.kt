/*
 * Pairs a list's last visible index, item count and stacking direction.
 */
package pl.velvirix.ui.feature.chat

internal data class ContentListLayoutDependentDetails(
    val lastVisibleItemIndex: Int?,
    val totalItemsCount: Int,
    val stackFromEnd: Boolean
)

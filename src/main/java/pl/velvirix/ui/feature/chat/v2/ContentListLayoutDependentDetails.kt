/*
 * Groups a list's last visible index, item count and stacking direction.
 */
package pl.velvirix.ui.feature.chat.v2

private data class ContentListLayoutDependentDetails(
    val lastVisibleItemIndex: Int?,
    val totalItemsCount: Int,
    val stackFromEnd: Boolean,
)

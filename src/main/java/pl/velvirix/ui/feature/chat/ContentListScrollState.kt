/*
 * Captures a content list's edge flags, first visible index and layout details.
 */
package pl.velvirix.ui.feature.chat

internal data class ContentListScrollState(
    val isAtVisualTop: Boolean,
    val isAtVisualBottom: Boolean,
    val firstVisibleItemIndex: Int?,
    val contentListLayoutDependentDetails: ContentListLayoutDependentDetails
)

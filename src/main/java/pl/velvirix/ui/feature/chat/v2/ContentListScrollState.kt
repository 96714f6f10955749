/*
 * Immutable snapshot of the content list's scroll state: top and bottom edge flags, the first
 * visible item index (null when unknown), and layout-dependent details.
 */
package pl.velvirix.ui.feature.chat.v2

internal data class ContentListScrollState(
    val isAtVisualTop: Boolean,
    val isAtVisualBottom: Boolean,
    val firstVisibleItemIndex: Int?,
    val contentListLayoutDependentDetails: ContentListLayoutDependentDetails
)

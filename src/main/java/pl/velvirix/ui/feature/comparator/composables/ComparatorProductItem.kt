/*
 * Immutable value holding the name, prices, photo, rating and comment count shown for one
 * comparator product.
 */
package pl.velvirix.ui.feature.comparator.composables

import pl.velvirix.lib_ui_common.DeferrableString

/**
 * Generated equality also compares tag and isLayoutExtended; minPrice and photoUrl may be null.
 */
data class ComparatorProductItem(
    val commentsCount: Int,
    val name: String,
    val sellPrice: DeferrableString,
    val minPrice: DeferrableString?,
    val photoUrl: String?,
    val rating: Float,
    val isLayoutExtended: Boolean = false,
    val tag: Any? = null
)

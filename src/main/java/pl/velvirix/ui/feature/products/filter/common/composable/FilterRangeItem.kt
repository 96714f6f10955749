/*
 * Holds one numeric range filter with an id, optional name, nullable min and max bounds, unit,
 * edit flag, info-icon flag and optional tag.
 */
package pl.velvirix.ui.feature.products.filter.common.composable

import pl.velvirix.lib_ui_common.DeferrableString

internal data class FilterRangeItem(
    val id: String,
    val name: DeferrableString?,
    val minValue: Double?,
    val maxValue: Double?,
    val inputsEnabled: Boolean,
    val unit: DeferrableString,
    val hasDescription: Boolean,
    val tag: Any? = null
)

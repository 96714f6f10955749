/*
 * Holds the single DeferrableString text of a filter section header.
 */
package pl.velvirix.ui.feature.products.filter.common.composable

import pl.velvirix.lib_ui_common.DeferrableString

data class FilterSectionHeaderItem(
    val text: DeferrableString
)

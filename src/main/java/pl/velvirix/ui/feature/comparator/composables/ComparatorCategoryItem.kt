/*
 * Immutable row model for one comparator category chip.
 */
package pl.velvirix.ui.feature.comparator.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class ComparatorCategoryItem(
    val name: DeferrableString,
    val selected: Boolean,
    val tag: Any? = null,
)

/*
 * Holds the deferred installment text for one row, plus an optional tag.
 */
package pl.velvirix.ui.feature.comparator.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class ComparatorProductInstallmentItem(
    val installmentValue: DeferrableString,
    val tag: Any? = null
)

/*
 * Holds the data for a basket section header: a title and an optional action label.
 */
package pl.velvirix.ui.feature.checkout.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class BasketSectionHeaderItem(
    val sectionTitle: DeferrableString,
    val actionLabel: DeferrableString? = null,
)

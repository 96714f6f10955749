/*
 * Wraps one DeferrableString as this item's only text value.
 */
package pl.velvirix.ui.feature.checkout.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class BoxPromotionTimerHelperItem(
    val text: DeferrableString
)

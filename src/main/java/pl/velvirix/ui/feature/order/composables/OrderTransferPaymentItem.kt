/*
 * Holds a transfer payment option's title, an optional icon and an optional untyped tag.
 */
package pl.velvirix.ui.feature.order.composables

import pl.velvirix.lib_service.model.Picture
import pl.velvirix.lib_ui_common.DeferrableString

data class OrderTransferPaymentItem(
    val title: DeferrableString,
    val icon: Picture?,
    val tag: Any? = null
)

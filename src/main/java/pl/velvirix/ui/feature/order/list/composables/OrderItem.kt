/*
 * Display data for one order row; photo, count and price may be null, date is a plain String, and
 * tag holds any extra data.
 */
package pl.velvirix.ui.feature.order.list.composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDResources

data class OrderItem(
    val orderNumber: DeferrableString,
    val photoUrl: String?,
    val productCount: DeferrableString?,
    val totalPrice: DeferrableString?,
    val date: String,
    val statusColor: XDResources.Color,
    val statusName: DeferrableString,
    val tag: Any? = null,
)

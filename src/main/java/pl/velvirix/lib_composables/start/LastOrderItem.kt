package pl.velvirix.lib_composables.start

import pl.velvirix.lib_composables.ProductsItemBase
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.OrderData
import pl.velvirix.ui.XDResources

/**
 * Summary of one order. The base-class arguments are always null, false and false: no title, no
 * show-all button, no skeleton.
 */
data class LastOrderItem(
  val orderId: String,
  val createTime: String,
  val photoUrl: String?,
  val productsCount: Int,
  val statusColor: XDResources.Color,
  val statusName: DeferrableString,
  val statusButtonLabel: DeferrableString?,
  val status: OrderData.OrderStatus,
  val isLastOrderLoading: Boolean,
) : ProductsItemBase(null, false, false)

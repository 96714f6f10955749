/*
 * Suspend extension that forwards the status item unchanged to onStatusButtonClick.
 */
package pl.velvirix.ui.feature.order

import pl.velvirix.ui.feature.order.composables.OrderStatusItem

suspend fun OrderViewModel.statusButtonContinuation(order: OrderStatusItem) =
    onStatusButtonClick(order)

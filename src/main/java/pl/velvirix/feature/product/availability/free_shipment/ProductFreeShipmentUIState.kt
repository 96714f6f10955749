package pl.velvirix.feature.product.availability.free_shipment

import pl.velvirix.lib_ui_common.UIMessage
import ua.EmptyLastOrderResponse
import ua.LastOrderResponse

data class ProductFreeShipmentUIState(
  val item: LastOrderResponse<FreeShipmentProduct>,
  val uiMessage: UIMessage?,
  val loading: Boolean,
) {
  companion object {
    /**
     * Starting state before any load: no product, no message, not loading.
     */
    val empty = ProductFreeShipmentUIState(
      item = EmptyLastOrderResponse,
      uiMessage = null,
      loading = false
    )
  }
}

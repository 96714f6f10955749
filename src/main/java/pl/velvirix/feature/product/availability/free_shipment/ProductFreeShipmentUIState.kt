/*
 * Immutable state for the free-shipment screen: an optional item, an optional message and a
 * loading flag. empty starts with no item, no message and not loading.
 */
package pl.velvirix.feature.product.availability.free_shipment

import pl.velvirix.lib_ui_common.UIMessage
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional

data class ProductFreeShipmentUIState(
  val item: Optional<ProductFreeShipmentItem>,
  val uiMessage: UIMessage?,
  val loading: Boolean,
) {
  companion object {
    val empty = ProductFreeShipmentUIState(
      item = None,
      uiMessage = null,
      loading = false
    )
  }
}

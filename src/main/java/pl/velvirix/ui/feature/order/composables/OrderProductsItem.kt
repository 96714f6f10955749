/*
 * Models an order's product list as a flat list that mixes section labels with product entries,
 * plus an optional list-level promotion variant.
 */
package pl.velvirix.ui.feature.order.composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.ui.common.ImageSource

data class OrderProductsItem(
  val items: List<OrderProductsRow>,
  val boxPromotionVariantForGradient: BoxPromotionVariant? = null
) {
  /**
   * The class is sealed, so an exhaustive when over a row needs only the SectionMark and Product
   * cases.
   */
  sealed class OrderProductsRow {
    data class SectionMark(val label: DeferrableString): OrderProductsRow()
    data class Product(
      val image: ImageSource,
      val withImagePadding: Boolean = false,
      val name: DeferrableString,
      val productCount: DeferrableString,
      val price: DeferrableString,
      val isClickable: Boolean,
      val boxPromotionVariant: BoxPromotionVariant? = null,
      val tranchesNumberLabel: DeferrableString? = null,
      val tag: Any? = null
    ): OrderProductsRow()
  }
}

/*
 * Requests box prices for whichever product is available, using the product's id first and the hot
 * shot's product id otherwise; does nothing when both are null.
 */
package pl.velvirix.feature.product

import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProductDetails

internal class ProductDetailsHotShotHandler(private val model: ProductViewModel) {
  suspend operator fun invoke(product: ProductDetails?, hotShot: HotShot?) {
    if (product != null) {
      model.fetchBoxPrices(product.id)
    } else if (hotShot != null) {
      model.fetchBoxPrices(hotShot.product.id)
    }
  }
}

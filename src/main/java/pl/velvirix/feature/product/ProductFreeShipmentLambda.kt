package pl.velvirix.feature.product

internal class ProductFreeShipmentLambda(private val model: ProductViewModel) {
  /**
   * Delegates entirely to refreshProduct; no state is kept here.
   */
  suspend operator fun invoke() {
    model.refreshProduct()
  }
}

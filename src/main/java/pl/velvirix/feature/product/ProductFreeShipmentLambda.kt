package pl.velvirix.feature.product

internal class ProductFreeShipmentLambda(private val model: ProductViewModel) {
  /**
   * Delegates entirely to reloadProduct; no state is kept here.
   */
  suspend operator fun invoke() {
    model.reloadProduct()
  }
}

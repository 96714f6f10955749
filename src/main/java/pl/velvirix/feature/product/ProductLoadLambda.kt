/*
 * Stores a product id and an optional status, and passes both by name to updateStatus when
 * invoked.
 */
package pl.velvirix.feature.product

internal class ProductLoadLambda(
  private val model: ProductViewModel,
  private val productId: String,
  private val status: Int?
) {
  suspend operator fun invoke() {
    model.updateStatus(productId = productId, status = status)
  }
}

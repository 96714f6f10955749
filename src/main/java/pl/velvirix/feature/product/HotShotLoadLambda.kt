/*
 * Holds a selection flag and product id, and forwards both to loadHotShot when invoked.
 */
package pl.velvirix.feature.product

private class HotShotLoadLambda(
  private val model: ProductViewModel,
  private val selected: Boolean,
  private val productId: String
) {
  suspend operator fun invoke() {
    model.loadHotShot(selected, productId)
  }
}

package pl.velvirix.feature.product


internal class ProductErrorHandler(private val model: ProductViewModel) {
  /**
   * Called from a Flow catch block; nothing is emitted after reporting the error.
   */
  suspend operator fun invoke(error: Throwable) {
    model.reportError(error)
  }
}

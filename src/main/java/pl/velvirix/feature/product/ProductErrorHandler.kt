package pl.velvirix.feature.product

import kotlinx.coroutines.flow.FlowCollector

internal class ProductErrorHandler(private val model: ProductViewModel) {
  /**
   * Receiver shape fits a Flow catch block; nothing is emitted after reporting the error.
   */
  suspend operator fun FlowCollector<*>.invoke(error: Throwable) {
    model.errorReporter.handleError(error)
  }
}

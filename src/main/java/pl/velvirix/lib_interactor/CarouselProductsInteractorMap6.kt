/*
 * Turns a flow of numbers into a flow of widths: each number collected upstream becomes an Int and
 * is passed through the interactor's width calculator.
 */
package pl.velvirix.lib_interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the product width calculated for each upstream number.
class CarouselProductsInteractorMap6(
   private val upstream: Flow<Number>,
   private val interactor: CarouselProductsInteractor
) : Flow<Any?> {
   override suspend fun collect(collector: FlowCollector<Any?>) {
      upstream.collect(object : FlowCollector<Number> {
         override suspend fun emit(value: Number) {
            // toInt drops any fraction, so an upstream 12.9 reaches the calculator as 12.
            val width = interactor.productWidthPxCalculator.invoke(value.toInt())
            collector.emit(width)
         }
      })
   }
}

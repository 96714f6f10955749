/*
 * Forwards a value only when it is an OpenBasket command; nulls and any other values are silently
 * dropped.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector

public class ReducerFilterIsInstance4Collector<T>(private val `$fc`: FlowCollector<T>) : FlowCollector<T?> {
  public override suspend fun emit(`value`: T?) {
    if (`value` is CheckoutViewModel.Command.OpenBasket) {
      `$fc`.emit(`value`)
    }
  }
}

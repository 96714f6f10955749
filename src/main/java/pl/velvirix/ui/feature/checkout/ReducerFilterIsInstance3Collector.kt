/*
 * Forwards a value only when it is a ClearUIMessage command; null fails the type check, so it is
 * never forwarded.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector

public class ReducerFilterIsInstance3Collector<T>(private val `$fc`: FlowCollector<T>) : FlowCollector<T?> {
  public override suspend fun emit(`value`: T?) {
    if (`value` is CheckoutViewModel.Command.ClearUIMessage) {
      `$fc`.emit(`value`)
    }
  }
}

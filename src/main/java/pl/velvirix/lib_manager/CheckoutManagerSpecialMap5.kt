/*
 * Turns each checkout response into the bank channel chosen for its transfer payment. It looks up
 * the response's channel code in the bank channel list held by the CheckoutManager's dictionaries
 * repository. The lookup runs on every emission, so it uses whatever that list holds at that
 * moment.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.BankChannel
import pl.velvirix.lib_service.model.BankChannelCode
import pl.velvirix.lib_service.model.CheckoutResponseV3

class CheckoutManagerSpecialMap5(
  private val `$this_map`: Flow<CheckoutResponseV3?>,
  private val `this`: CheckoutManager,
) : Flow<BankChannel?> {
  override suspend fun collect(collector: FlowCollector<BankChannel?>) {
    `$this_map`.collect(Collector(collector, `this`))
  }

  private class Collector(
    private val `$transform`: FlowCollector<BankChannel?>,
    private val `this`: CheckoutManager,
  ) : FlowCollector<CheckoutResponseV3?> {
    override suspend fun emit(value: CheckoutResponseV3?) {
      // Emits the known bank channel matching the transfer payment's channel code, or null
      val bankChannelCodeAlias: BankChannelCode? =
          value?.params?.paymentParams?.transferPayment?.bankChannelCode
      // firstOrNull returns the first entry whose id equals the code. With no match or an empty
      // list, the result is null, and null is still emitted.
      val bankChannel: BankChannel? =
          `this`.dictionariesRepository.bankChannels.firstOrNull() {
        it.id == bankChannelCodeAlias
      }
      `$transform`.emit(bankChannel
      )
    }
  }
}

/*
 * Registers a Koin factory for TPayViewModel that reads its three constructor arguments by
 * position.
 */
package pl.velvirix.ui.feature.tpay

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val tpayModule = module {
  viewModel { parameterList ->
    TPayViewModel(
      payByLink = parameterList[0],
      requestTarget = parameterList[1],
      orderId = parameterList[2],
    )
  }
}

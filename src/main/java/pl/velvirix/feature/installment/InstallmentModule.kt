/*
 * Registers two Koin view model factories that combine injected dependencies with positional
 * parameters supplied by each requester.
 */
package pl.velvirix.feature.installment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.velvirix.feature.installment.details.InstallmentDetailsViewModel
import pl.velvirix.feature.installment.options.InstallmentOptionsViewModel
import app.display.PriceFormatter

val installmentModule = module {
  viewModel { parameters ->
    InstallmentOptionsViewModel(get(), get(), parameters[0], parameters[1], parameters[2], get())
  }

  // PriceFormatter is passed directly, not resolved from the container.
  viewModel { parameters ->
    InstallmentDetailsViewModel(parameters[0], PriceFormatter, get())
  }
}

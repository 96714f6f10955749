/*
 * Registers a Koin module that builds the chooser and input view models from two caller-supplied
 * parameters and shares one validator.
 */
package pl.velvirix.ui.feature.product_count

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.velvirix.ui.feature.product_count.chooser.ProductCountChooserViewModel
import pl.velvirix.ui.feature.product_count.input.ProductCountInputViewModel
import pl.velvirix.ui.feature.product_count.input.ProductCountValidator

val productCountModule = module {
    // Parameters: 0 = ProductData, 1 = ProductCountRequestingFragment
    viewModel { parameters -> ProductCountChooserViewModel(parameters[0], parameters[1]) }
    single { ProductCountValidator() }
    // get() resolves the single validator, so every input view model receives the same instance.
    viewModel { parameters -> ProductCountInputViewModel(parameters[0], get(), parameters[1]) }
}

package pl.velvirix.feature.product_promotions

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Callers must pass both parameters in order; Koin supplies the other four.
 */
val productPromotionsModule = module {
    // parameters: product id, then an int value passed by the caller
    viewModel { parameters ->
        ProductPromotionsViewModel(parameters[0], parameters[1], get(), get(), get(), get())
    }
}

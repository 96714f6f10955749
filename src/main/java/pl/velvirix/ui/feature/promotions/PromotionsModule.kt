/*
 * Registers a Koin module that builds PromotionsViewModel, filling its six constructor parameters
 * through get().
 */
package pl.velvirix.ui.feature.promotions

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val promotionsModule = module {
    viewModel<PromotionsViewModel> {
        PromotionsViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}

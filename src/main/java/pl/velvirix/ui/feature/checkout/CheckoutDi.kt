package pl.velvirix.ui.feature.checkout

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * single keeps one instance for the whole container, factory builds a new one on every lookup, and
 * viewModel ties the instance to its ViewModel owner.
 */
val checkoutModule: Module = module {
    // Single, so every screen that asks for BlikPaymentView shares one LoadingStateHolder and sees
    // the same loading state.
    single(definition = ShipmentAndPaymentDefinition)
    factory(definition = CheckoutUtilDefinition)
    viewModel(definition = SummaryViewModelDefinition)
    factory(definition = CheckoutUtilFactoryDefinition)
    viewModel(definition = CommentViewModelDefinition)
    viewModel(definition = CheckoutViewModelDefinition)
    // Single, so the thank-you screen and any other consumer read and write the same payment
    // result state.
    single(definition = DotpayResultStateProviderDefinition)
    viewModel(definition = EmptyCheckoutDefinition)
    viewModel(definition = ThankYouViewModelDefinition)
}

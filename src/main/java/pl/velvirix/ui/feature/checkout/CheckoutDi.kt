package pl.velvirix.ui.feature.checkout

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.velvirix.lib_ui_common.checkout.UseOtherInvoiceDataForPrivateConsumerStore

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
    // One checkout state for the whole app; the session and every checkout step share it.
    single { parameters -> CheckoutManagerFactory.create(this, parameters) }
    // Shared by CheckoutManager and the shipment and payment step, so both see the same choice.
    single { UseOtherInvoiceDataForPrivateConsumerStore() }
    // Single, so the time left set by the checkout is what the summary's timer helper shows.
    single { parameters -> CheckoutUtilFactory.create(this, parameters) }
    factory { parameters -> BoxPromotionTimerHelperItemFlowProviderFactory.create(this, parameters) }
    // The basket step; parameter 0 tells whether the delivery cutoff passed, parameter 1 whether
    // the basket is reloaded.
    viewModel { parameters -> BasketViewModelFactory.create(this, parameters) }
    // The basket reports its events to a sink that drops them.
    factory { parameters -> NoOpEventSinkFactory.create(this, parameters) }
    // The related products dialog of a basket product.
    viewModel { parameters -> BasketRelatedProductsViewModelFactory.create(this, parameters) }
    // The additional services screens; their parameters come from the screen, by position.
    viewModel { parameters -> AdditionalServicesCoreFactory.create(this, parameters) }
    viewModel { parameters -> AdditionalServiceVariantFactory.create(this, parameters) }
    viewModel { parameters -> AdditionalServiceDescriptionFactory.create(this, parameters) }
    viewModel { parameters -> AdditionDescriptionFactory.create(this, parameters) }
    viewModel { parameters -> AdditionViewModelFactory.create(this, parameters) }
    // The shipment and payment step and its dialogs.
    // Parameter 0 (optional) tells whether the checkout is refreshed on start.
    viewModel { parameters -> ShipmentAndPaymentViewModelFactory.create(this, parameters) }
    viewModel { parameters -> AddGiftCardViewModelFactory.create(this, parameters) }
    viewModel { parameters -> FillInsuranceDataViewModelFactory.create(this, parameters) }
    viewModel { parameters -> SelectBankViewModelFactory.create(this, parameters) }
    viewModel { parameters -> PromoCodeFactory.create(this, parameters) }
    // Parameter 0 is the initially picked department, if any.
    viewModel { parameters -> AddDepartmentViewModelFactory.create(this, parameters) }
    // Parameters: post code, shipment group type.
    viewModel { parameters -> DeliveryDaysViewModelFactory.create(this, parameters) }
    // Parameter 0 is the product id.
    viewModel { parameters -> InsuranceViewModelFactory.create(this, parameters) }
    // Parameters: order price, transfer title.
    viewModel { parameters -> TransferPaymentDetailsViewModelFactory.create(this, parameters) }
    // Paying for a placed order again.
    viewModel { parameters -> BlikPaymentViewModelFactory.create(this, parameters) }
    viewModel { parameters -> BlikPaymentPendingViewModelFactory.create(this, parameters) }
    // Changing the payment method of a placed order; parameter 0 is the order id.
    viewModel { parameters -> ChangePaymentMethodViewModelFactory.create(this, parameters) }
    // The user's default departments; parameter 0 is the initially picked department, if any.
    viewModel { parameters -> UserDefaultsViewModelFactory.create(this, parameters) }
}

/*
 * Declares the Koin dependency graph for the checkout feature: how each checkout screen's view
 * model, the shared timer and event objects, the Blik payment view and the payment result provider
 * are built. Objects marked single are created once per container on first request and then
 * reused. Factory definitions build a new object on every request. Each get() is resolved from the
 * type of the parameter it fills, when the definition runs rather than when the module is
 * declared, so a missing binding only shows up when that object is first requested.
 */
package pl.velvirix.ui.feature.checkout

import events.EventSink
import org.koin.dsl.module
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_ui_common.checkout.BlikPaymentView
import pl.velvirix.ui.feature.checkout.additional_services.addition.AdditionViewModel
import pl.velvirix.ui.feature.checkout.additional_services.addition_description.AdditionDescriptionViewModel
import pl.velvirix.ui.feature.checkout.additional_services.core.AdditionalServicesViewModel
import pl.velvirix.ui.feature.checkout.additional_services.description.AdditionalServiceDescriptionViewModel
import pl.velvirix.ui.feature.checkout.additional_services.variants.AdditionalServiceVariantsViewModel
import pl.velvirix.ui.feature.checkout.basket.BasketViewModel
import pl.velvirix.ui.feature.checkout.basket.related_products.BasketRelatedProductsViewModel
import pl.velvirix.ui.feature.checkout.blik_payment.BlikPaymentViewModel
import pl.velvirix.ui.feature.checkout.blik_payment.pending.BlikPaymentPendingViewModel
import pl.velvirix.ui.feature.checkout.change_payment_method.ChangePaymentMethodViewModel
import pl.velvirix.ui.feature.checkout.empty.EmptyCheckoutState
import pl.velvirix.ui.feature.checkout.insurance.InsuranceViewModel
import pl.velvirix.ui.feature.checkout.promo_code.PromotionCodeViewModel
import pl.velvirix.ui.feature.checkout.shipment_and_payment.ShipmentAndPaymentViewModel
import pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card.AddGiftCardViewModel
import pl.velvirix.ui.feature.checkout.shipment_and_payment.delivery_days.DeliveryDaysViewModel
import pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.add.AddDepartmentViewModel
import pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.user_defaults.UserDefaultsDepartmentsViewModel
import pl.velvirix.ui.feature.checkout.shipment_and_payment.fill_insurance_data.FillInsuranceDataViewModel
import pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank.SelectBankViewModel
import pl.velvirix.ui.feature.checkout.summary.SummaryViewModel
import pl.velvirix.ui.feature.checkout.summary.comment.BasketCommentViewModel
import pl.velvirix.ui.feature.checkout.thank_you.DotpayPaymentResultStateProvider
import pl.velvirix.ui.feature.checkout.thank_you.ThankYouViewModel
import pl.velvirix.ui.feature.checkout.util.BasketMessageItemFlowProvider
import pl.velvirix.ui.feature.checkout.util.BoxPromotionTimerHelperItemFlowProvider
import pl.velvirix.ui.feature.checkout.util.BoxPromotionTimerProvider
import pl.velvirix.ui.feature.transfer_payment_details.TransferPaymentDetailsViewModel

/**
 * Nothing here is built until the module is loaded into a Koin container and a type is requested.
 * Because the module is internal, only code inside this compilation module can reference it in
 * order to load it.
 */
internal val CheckoutModule = module {

    // Kept as a single, so every consumer requesting BoxPromotionTimerProvider in this container
    // shares one object, and any timer state it holds outlives individual screens.
    single { BoxPromotionTimerProvider(get()) }
    // A factory, so each request yields a new helper. Its two arguments are resolved by parameter
    // type, so a parameter typed BoxPromotionTimerProvider would receive the shared single above,
    // not a new copy.
    factory { BoxPromotionTimerHelperItemFlowProvider(get(), get()) }

    // Each resolution builds a fresh provider, so no two consumers receive the same
    // BasketMessageItemFlowProvider object.
    factory { BasketMessageItemFlowProvider(get()) }
    // Second definition for the same type; it overrides the first one.
    factory { BasketMessageItemFlowProvider(get()) }

    // Named arguments tie each get() to a parameter by name. Reordering the constructor needs no
    // change here, but renaming a parameter breaks compilation of this module. Any dependency
    // without a binding in the loaded container makes construction fail when the view model is
    // requested.
    factory {
        CheckoutViewModel(
            checkoutUiModel = get(),
            emptyCheckoutState = get(),
            blikPayment = get(),
            interactionEventSink = get(),
            checkoutUtil = get(),
            checkUserAddressesUseCase = get(),
            removePurchaseAbilityFlagUseCase = get(),
            setHasPurchasedAbilityUseCase = get(),
            blikPaymentStockWatcher = get(),
            basketMessageProvider = get(),
            foodIpUseCase = get(),
            boxPromotionTimerProvider = get(),
            boxPromotionTimerHelperItemFlowProvider = get(),
            checkIfUserIsEligibleForConsentUseCase = get(),
            saveConsentShownForUserUseCase = get(),
            observeConfigResponseUseCase = get(),
        )
    }

    // Rebuilt on every request, so each consumer of EmptyCheckoutState gets its own instance.
    factory { EmptyCheckoutState(get()) }

    // One EventSink per container. Every interactionEventSink parameter typed EventSink receives
    // this same object, so the basket, insurance, promotion code, Blik and other view models share
    // one sink even though each view model is recreated per request.
    single { EventSink() }

    // BasketViewModel and ShipmentAndPaymentViewModel both take basketFlowUtil and checkoutUtil.
    // Whether they get the same objects depends on how those types are bound, since this module
    // binds neither.
    factory {
        BasketViewModel(
            interactionEventSink = get(),
            getBasketSummaryUseCase = get(),
            getBasketProductsUseCase = get(),
            getCollectionItemsUseCase = get(),
            getDefaultDepartmentsUseCase = get(),
            updateBasketProductPositionWithVariantsUseCase = get(),
            basketFlowUtil = get(),
            checkoutUtil = get(),
            basketUtil = get(),
        )
    }

    // isBasketModifyEnabled is the literal false rather than a resolved dependency. Every
    // ShipmentAndPaymentViewModel built from this definition therefore receives false, and no
    // other value can be supplied through this binding.
    factory {
        // With this many resolved arguments, the definition fails at request time if any single
        // use case or helper type has no binding. The resulting error names the missing type, not
        // this definition.
        ShipmentAndPaymentViewModel(
            getBasketSummaryUseCase = get(),
            getSelectedDeliveryAddressUseCase = get(),
            getFreePickupDepartmentBySpecificShipmentUseCase = get(),
            getBasketProductsUseCase = get(),
            getOnlinePaymentMethodsUseCase = get(),
            getOnPickupPaymentMethodsUseCase = get(),
            getSelectedOnlinePaymentMethodUseCase = get(),
            getTransferPaymentDataUseCase = get(),
            getSelectedTransferPaymentDataUseCase = get(),
            getTransferChannelsUseCase = get(),
            updateBasketShipmentMethodUseCase = get(),
            changeDeliveryMethodUseCase = get(),
            selectOnlinePaymentMethodUseCase = get(),
            selectOfflinePaymentMethodUseCase = get(),
            selectTransferPaymentDataUseCase = get(),
            getDeliveryExceptUseCase = get(),
            basketFlowUtil = get(),
            checkoutUtil = get(),
            saveSelectedDefaultPayment = get(),
            getReturnChannelsUseCase = get(),
            blikResultHandler = get(),
            getAppConfigVersionInGoogleStyleUseCase = get(),
            getInListUseCase = get(),
            getShopUrlUseCase = get(),
            ifInFoodIpUsePayU = get(),
            observeDefaultOnlinePaymentMethodUseCase = get(),
            changeOnlineDefaultPayByBankMethod = get(),
            handleOnlineDefaultPayByBankTransferMethod = get(),
            getPaidBlikPropositionUseCase = get(),
            getBlikLinkParameters = get(),
            clearCachedSelectedPaymentsUseCase = get(),
            clearSelectedDeliveryMethodUseCase = get(),
            changeOnPickupOfflineDefaultPaymentByBankMethodUseCase = get(),
            changeTransferPaymentDataByBankMethodUseCase = get(),
            handleOnlineDefaultPayTransferMethod = get(),
            getGiftCardsUseCase = get(),
            removeGiftCardUseCase = get(),
            applyGiftCardUseCase = get(),
            basketRemoveGiftCardsMapper = get(),
            isBasketModifyEnabled = false,
            getDefaultOfflinePaymentMethodUseCase = get(),
        )
    }

    // A single, so one BlikPaymentView, together with the context it was given, lives as long as
    // the container. That same object goes to every consumer asking for this type, including a
    // blikPayment argument of that type.
    single {
        BlikPaymentView(
            context = get(),
            requestCodeProvider = get(),
            requestCodeConsumer = get(),
        )
    }

    // When these provider parameters have the types bound above, each SummaryViewModel gets its
    // own BasketMessageItemFlowProvider and timer helper, because both are factories. Their
    // underlying timer provider is still the shared single.
    factory {
        SummaryViewModel(
            doNothing = get(),
            resourceManager = get(),
            checkoutUtil = get(),
            basketMessageItemFlowProvider = get(),
            ifInFoodIpUseNewConfigGlobally = get(),
            openCustomTabWithUrlUseCase = get(),
            boxPromotionTimerHelperItemFlowProvider = get(),
        )
    }

    // Created per request. It reaches the shared sink only through its interactionEventSink
    // parameter, and touches the comment only through the get, update and remove use cases it
    // receives.
    factory {
        BasketCommentViewModel(
            interactionEventSink = get(),
            doNothing = get(),
            getCommentUseCase = get(),
            updateCommentUseCase = get(),
            removeCommentUseCase = get(),
            getBasketDepartmentFlowUseCase = get(),
        )
    }

    // A single, so all consumers share one result state provider for the container's lifetime. A
    // per-request instance would carry nothing from one consumer to the next.
    single {
        DotpayPaymentResultStateProvider(
            shopUrlProvider = get(),
            thankYouDestinationProvider = get(),
            errorDestinationProvider = get(),
            navigateBackTo = get(),
            thankyouPageParametersResolver = get(),
            dispatchersProvider = get(),
            handleOpeningThankYouPageUseCase = get(),
            authProvider = get(),
        )
    }

    // Takes shopUrlProvider just as DotpayPaymentResultStateProvider does. Both resolve it from
    // the same binding, so they hold the same object whenever that binding is a single.
    factory {
        ThankYouViewModel(
            getOrderUseCase = get(),
            getOrderInformationOnThankYouScreenUseCase = get(),
            updateIsLoggedIn = get(),
            orderItemToOrderItemUiModelMapper = get(),
            priceFormatter = get(),
            user = get(),
            promotionRepository = get(),
            orderItemIsFreeConverter = get(),
            interpolate = get(),
            checkoutTransactionIdHelper = get(),
            shopUrlProvider = get(),
            resourceManager = get(),
            gtm = get(),
            cmsHandler = get(),
            ifInFoodIpUseNewConfingGlobally = get(),
            destinationFactory = get(),
        )
    }

    // Rebuilt per request along with its stateTransitionEngine argument. If that engine type is
    // bound as a factory, each related-products view model drives its own engine.
    factory {
        BasketRelatedProductsViewModel(
            interactionEventSink = get(),
            getRelatedProductsUseCase = get(),
            shouldEnableRelatedProductsTabUseCase = get(),
            ifInFoodIpUseNewConfigGloballyUseCase = get(),
            getTileConfigurationForPreviewMode = get(),
            getProductWithImagesUseCase = get(),
            nodeToTileUiModel = get(),
            placeholder = get(),
            bloomreachTracker = get(),
            tileBasketPayload = get(),
            productSubtitleFormatterFactory = get(),
            stateTransitionEngine = get(),
            dispatchersProvider = get(),
            checkoutWarningItemProvider = get(),
            gtm = get(),
        )
    }

    // The three additional-service view models here and below each resolve their own use case and
    // a dedicated state transition engine. None of the additional-service view models takes the
    // shared event sink.
    factory {
        AdditionalServicesViewModel(
            doNothing = get(),
            dispatchersProvider = get(),
            getAdditionalServiceCollectionNodesBasedOnBasketUseCase = get(),
            additionalServicesStateTransitionEngine = get(),
            bloomreachTracker = get(),
            getPromotionalMessageUseCase = get(),
            ifInFoodIpUseNewConfigGloballyUseCase = get(),
        )
    }

    factory {
        AdditionalServiceVariantsViewModel(
            doNothing = get(),
            dispatchersProvider = get(),
            getAdditionalServiceVariantsUseCase = get(),
            additionalServiceVariantsStateTransitionEngine = get(),
        )
    }

    factory {
        AdditionalServiceDescriptionViewModel(
            doNothing = get(),
            dispatchersProvider = get(),
            getAdditionalServiceDescriptionUseCase = get(),
            getIsLoggedInUseCase = get(),
            additionalServiceDescriptionStateTransitionEngine = get(),
        )
    }

    // This and the following addition view model need only the no-op callback, the dispatchers and
    // a single use case each, and have no state transition engine.
    factory {
        AdditionViewModel(
            doNothing = get(),
            dispatchersProvider = get(),
            getAdditionUseCase = get(),
        )
    }

    factory {
        AdditionDescriptionViewModel(
            doNothing = get(),
            dispatchersProvider = get(),
            getAdditionDescriptionUseCase = get(),
        )
    }

    factory {
        InsuranceViewModel(
            interactionEventSink = get(),
            doNothing = get(),
            putBasketItemInsuranceUseCase = get(),
        )
    }

    factory {
        PromotionCodeViewModel(
            interactionEventSink = get(),
            dispatchersProvider = get(),
            checkCanApplyPromoCodeUseCase = get(),
            applyPromoCodeUseCase = get(),
            deletePromoCodeUseCase = get(),
        )
    }

    // Lives in another feature package but is bound here, so it can only be resolved while this
    // checkout module is loaded, unless another loaded module binds it as well.
    factory {
        TransferPaymentDetailsViewModel(
            doNothing = get(),
            dispatchersProvider = get(),
            getTransferPaymentChannelUseCase = get(),
            getIfTransferPaymentChannelRequireCredentialsUseCase = get(),
        )
    }

    // One CheckoutManager per container, built on first request from one resolved dependency and
    // reused by every consumer.
    single { CheckoutManager(get()) }

    // isPromoCodeViewModelSuspended is resolved from the graph like the other arguments, not
    // passed as a literal, so its type needs its own binding.
    factory {
        AddGiftCardViewModel(
            isPromoCodeViewModelSuspended = get(),
            dispatchersProvider = get(),
            validatePin = get(),
            validateCardNumber = get(),
            addGiftCardToBasketUseCase = get(),
            getGiftCardsUseCase = get(),
            getBasketSummaryUseCase = get(),
        )
    }

    // blikPayOnly is fixed at false for every BlikPaymentViewModel built here. All other arguments
    // come from the container, including interactionEventSink, which receives the shared sink when
    // typed EventSink.
    factory {
        BlikPaymentViewModel(
            placeALoader = get(),
            onNavigate = get(),
            useCase = get(),
            blikPayOnly = false,
            dispatchersProvider = get(),
            fetchRserveMoneyOnBlikUseCase = get(),
            createOrderUseCase = get(),
            interactionEventSink = get(),
            autoPayForNewOrderUseCase = get(),
            checkoutTransactionIdHelper = get(),
            roundPrice = get(),
            tmprRepository = get(),
            blikMoneyReservationRepository = get(),
            doNothing = get(),
            gtm = get(),
            priceFormatter = get(),
            mediaItemModel = get(),
            getString = get(),
            withBasketSummaryState = get(),
            basket = get(),
        )
    }

    // Resolves createOrderUseCase and autoPayForNewOrderUseCase from the same bindings as
    // BlikPaymentViewModel. The two view models share those objects only if the bindings are
    // singles.
    factory {
        BlikPaymentPendingViewModel(
            dispatchersProvider = get(),
            createOrderUseCase = get(),
            autoPayForNewOrderUseCase = get(),
            interactionEventSink = get(),
            onNavigate = get(),
        )
    }

    factory {
        SelectBankViewModel(
            interactionEventSink = get(),
            getAllTransferPaymentChannelsUseCase = get(),
            dispatchersProvider = get(),
        )
    }

    // Every argument, including the initial state and each start option, is resolved by type
    // without a qualifier. If two of these parameters share a type, they both come from the same
    // binding, so giving them distinct behaviour needs distinct types.
    factory {
        UserDefaultsDepartmentsViewModel(
            searchParams = get(),
            search = get(),
            initialState = get(),
            startOptionRequest = get(),
            startOptionLoading = get(),
            startOptionResult = get(),
            startOptionEmpty = get(),
            startOptionError = get(),
            startIdle = get(),
        )
    }

    // Both the departments initial state and its transition object are taken from the container,
    // so the view model's starting state is whatever those bindings build.
    factory {
        AddDepartmentViewModel(
            dispatchersProvider = get(),
            getAllDepartmentsUseCase = get(),
            getAutomaticallyAssignedDefaultsDepartmentUseCase = get(),
            getSelectedDeliveryAddressUseCase = get(),
            getDeliveryAnyAddressCityOptionsFlowUseCase = get(),
            getSelectedDepartmentUseCase = get(),
            getBasketSummaryUseCase = get(),
            getFreeDepartmentsForAnyAddressUseCase = get(),
            getWarehouseAvailabilityRuleUseCase = get(),
            getDefaultDepartmentsUseCase = get(),
            basketUtil = get(),
            updateDepartmentUseCase = get(),
            splitOrder = get(),
            getBasketProductsUseCase = get(),
            warehousePreferencesStore = get(),
            modifyOrderUseCase = get(),
            addFutureOrdersUseCase = get(),
            addFutureCommitDetailsUseCase = get(),
            departmentsStateTransitionEngineInitialState = get(),
            departmentsStateTransition = get(),
        )
    }

    // Resolves getBasketUseCase and getBasketSummaryUseCase as separate arguments, each from its
    // own parameter type. A new instance is built per request.
    factory {
        DeliveryDaysViewModel(
            getBasketUseCase = get(),
            getDeliveryAddressUseCase = get(),
            getSelectedDeliveryPossibilitiesFlowUseCase = get(),
            getOrderModifiedDateDataUseCase = get(),
            changeModifyOrderDateUseCase = get(),
            setDeliveryPossibilityAsActiveUseCase = get(),
            selectedDeliveryPossibilityMapper = get(),
            dispatchersProvider = get(),
            updateSelectedDateTextUseCase = get(),
            userAddressFormatter = get(),
            isQuestionAboutDataChangeBottomSheetOpened = get(),
            showQuestionBottomSheet = get(),
            getBasketSummaryUseCase = get(),
        )
    }

    // Positional get() calls resolve each argument from its parameter's type. Swapping two
    // constructor parameters of different types needs no change here, while adding a parameter
    // needs another get().
    factory { ChangePaymentMethodViewModel(get(), get()) }

    // Same positional pattern: two arguments resolved by type, with a new instance on every
    // request.
    factory { FillInsuranceDataViewModel(get(), get()) }
}

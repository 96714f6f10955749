/*
 * Collects navigation entry points in one object. Each function passes its arguments unchanged to
 * one NavigationRoutes factory and returns what that call returns, so the return types follow that
 * object's signatures. Nothing is stored between calls, so the functions can be called in any
 * order and any number of times. Several names lead to the same route; each group is noted at its
 * first member, and changing that route changes every name in the group. Where a function declares
 * its own defaults, callers that leave an argument out get those defaults, not the ones
 * NavigationRoutes declares.
 */
package pl.velvirix.feature.profile.shipment_data

import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestTarget
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
import pl.velvirix.lib_ui_common.consent.missing.model.MissingConsentsData
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment
import pl.velvirix.lib_ui_common.departments.list.DepartmentListRequestingFragment
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestTarget
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestType
import pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute
import pl.velvirix.lib_ui_common.insurance.InsuranceVariant
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.product.model.ProductQuestionData
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRequestingFragment
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRoutes
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.register.OnLoginBackTo
import pl.velvirix.lib_ui_common.search.SearchInputTransitionData
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.virtual_assistant.SendEmailRecommendationsData
import pl.velvirix.ui.feature.checkout.additional_services.AdditionalServicesRoute
import pl.velvirix.ui.feature.default_data.dialogs.DefaultDataRoute
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData

/**
 * The private constructor stops instances from being made, so every entry point is reached through
 * the companion, as in ShipmentDataNavigator.openCart().
 */
class ShipmentDataNavigator private constructor() {
    companion object {
        /**
         * openStartScreen, openMain and openHomePage all resolve to
         * NavigationRoutes.openHomePage(), so they can be swapped for one another.
         */
        fun openStartScreen() = NavigationRoutes.openHomePage()
        /**
         * Only searchInputTransitionData is optional. Named arguments keep query and groupId, both
         * String, tied to the right parameters even if search reorders them.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) = NavigationRoutes.search(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData,
        )
        /**
         * Arguments go by position, so description must stay first and name second to match
         * descriptionDialog. Both are String, so a swap would still compile.
         */
        fun openNoteDialog(description: String, name: String) = NavigationRoutes.descriptionDialog(description, name)
        fun openProductFilter(initialRoute: FilterRoutes) = NavigationRoutes.filter(initialRoute)
        fun openSendEmailRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes.emailRecommendations(data)
        fun openMain() = NavigationRoutes.openHomePage()
        /**
         * openCart and openBasket both lead to NavigationRoutes.openBasket().
         */
        fun openCart() = NavigationRoutes.openBasket()
        /**
         * openOrders, openOrderHistory and openInvoices all lead to NavigationRoutes.ordersList().
         */
        fun openOrders() = NavigationRoutes.ordersList()
        fun openShoppingList(shoppingListId: String) = NavigationRoutes.shoppingList(shoppingListId)
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.installmentDialog(initialRoute)
        /**
         * openCartSummary and openCheckout both lead to NavigationRoutes.openCheckout().
         */
        fun openCartSummary() = NavigationRoutes.openCheckout()
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ) = NavigationRoutes.insurance(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths,
        )
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.shoppingListsDialog(initialRoute)
        fun openSettings() = NavigationRoutes.settings()
        /**
         * Both Dotpay values default to null, so openOrderPayment(orderId) passes orderId with two
         * nulls to dotpayPayment. openDotpayRequest leads to a separate route.
         */
        fun openOrderPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        fun openNotifications() = NavigationRoutes.notifications()
        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly to turn the
         * prompt off.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ) = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        fun openCategory(categoryId: String) = NavigationRoutes.category(categoryId)
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ) = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        fun openWebModel(initParams: WebModelInitParams) = NavigationRoutes.webModel(initParams)
        /**
         * openFavorites and openWishlist both lead to shoppingLists(). openShoppingList instead
         * opens one list by its id.
         */
        fun openFavorites() = NavigationRoutes.shoppingLists()
        fun openComparison() = NavigationRoutes.comparator()
        /**
         * The four news functions depend on overloads of NavigationRoutes.news, chosen by argument
         * count and type. The forms are an id alone, an id with a type, an id with a type and base
         * URL, or, for the list, a type and base URL with no id.
         */
        fun openNewsDetails(newsId: String) = NavigationRoutes.news(newsId)
        fun openNewsDetailsByType(newsId: String, newsType: NewsType) =
            NavigationRoutes.news(newsId, newsType)
        fun openNewsWeb(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsType, websiteBaseUrl)
        fun openBasket() = NavigationRoutes.openBasket()
        fun openOrderHistory() = NavigationRoutes.ordersList()
        fun openWishlist() = NavigationRoutes.shoppingLists()
        fun openBox(initialBoxId: Int) = NavigationRoutes.boxById(initialBoxId)
        /**
         * Every optional value defaults to null or false. For example, openDotpayRequest(orderId)
         * asks for a request with no status, no request type, and fromPayByLink and tPayCancelled
         * both false.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ) = NavigationRoutes.dotpayRequest(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled,
        )
        fun openOrderDetails(orderId: String, orderNumber: String) =
            NavigationRoutes.order(orderId, orderNumber)
        /**
         * openAccount, openProfile and openLoyalty all lead to NavigationRoutes.profile().
         */
        fun openAccount() = NavigationRoutes.profile()
        fun openHomePage() = NavigationRoutes.openHomePage()
        /**
         * title and fileName default to null and showTabBar to true. The named arguments keep the
         * two nullable Strings from being swapped.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ) = NavigationRoutes.webPage(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar,
        )
        /**
         * openDeliveryMethods leads to NavigationRoutes.openDeliveryInfo().
         */
        fun openDeliveryMethods() = NavigationRoutes.openDeliveryInfo()
        /**
         * If omitted, defaultRating is 0, and withCode and fromMyComments are both false.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) = NavigationRoutes.productEvaluation(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments,
        )
        fun openProductsList(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            NavigationRoutes.product(viewType, listEventLocation)
        /**
         * openPayu leads to productCoupon. promotionCoupon is nullable but has no default, so a
         * caller with no coupon must pass null explicitly.
         */
        fun openPayu(productId: String, promotionCoupon: String?) = NavigationRoutes.productCoupon(productId, promotionCoupon)
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = NavigationRoutes.productQuestion(
            productBasicData = productBasicData,
            questionData = questionData,
            questionProductId = questionProductId,
            forHotShot = forHotShot,
        )
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.additionalServices(initialRoute)
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ) = NavigationRoutes.askOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId,
        )
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes.blikPayment(orderId, initialRoute)
        /**
         * The three Strings go by position, so productId, availabilityText and availabilityTooltip
         * must keep this order to match productAvailability.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ) = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        fun openProfile() = NavigationRoutes.profile()
        /**
         * openProductDetails, openProductInfo and openProductSpecs all lead to
         * NavigationRoutes.openProductSpecs(productId).
         */
        fun openProductDetails(productId: String) = NavigationRoutes.openProductSpecs(productId)
        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        /**
         * openProductGallery and openProductVideo both lead to
         * NavigationRoutes.openProductGallery(productId).
         */
        fun openProductGallery(productId: String) = NavigationRoutes.openProductGallery(productId)
        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.categories(screenContent)
        /**
         * commentId is nullable with no default, so a caller must pass it even when it is null.
         * isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false) =
            NavigationRoutes.comments(productId, commentId, isHotShot)
        fun openPhoto(photoUrl: String) = NavigationRoutes.photo(photoUrl)
        /**
         * openHelp and openReturns both lead to NavigationRoutes.openHelp().
         */
        fun openHelp() = NavigationRoutes.openHelp()
        fun openProductPhoto(productId: String, initialPhotoUrl: String) =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        fun openReturns() = NavigationRoutes.openHelp()
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) =
            NavigationRoutes.productCount(productData, requestingFragment)
        /**
         * openContact and openSupport both lead to NavigationRoutes.contact().
         */
        fun openContact() = NavigationRoutes.contact()
        fun openProductInfo(productId: String) = NavigationRoutes.openProductSpecs(productId)
        fun openRegistration() = NavigationRoutes.openRegister()
        fun openProductOffers(productId: String) = NavigationRoutes.openProductOffers(productId)
        fun openPayments() = NavigationRoutes.openPayments()
        fun openProductSpecs(productId: String) = NavigationRoutes.openProductSpecs(productId)
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ) = NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        fun openDeliveryPoints() = NavigationRoutes.deliveryPointsMap()
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.defaultDataRoute(initialRoute)
        /**
         * listEventLocation, campaignId and experienceId are nullable but have no defaults, so
         * every caller must supply all three. Named arguments keep campaignId and experienceId,
         * both String?, from being swapped.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ) = NavigationRoutes.productInBox(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId,
        )
        fun openCheckout() = NavigationRoutes.openCheckout()
        fun openProductReviews(productId: String) = NavigationRoutes.openProductReviews(productId)
        fun openSupport() = NavigationRoutes.contact()
        fun openProductVideo(productId: String) = NavigationRoutes.openProductGallery(productId)
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) = NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.departmentList(requestingFragment)
        fun openProductsView(viewType: ProductsViewType) =
            NavigationRoutes.products(viewType)
        /**
         * departmentName and openingHours are both String and go by position, so swapping them
         * would still compile.
         */
        fun openStoreHours(departmentName: String, openingHours: String) =
            NavigationRoutes.departmentHours(departmentName, openingHours)
        fun openStores() = NavigationRoutes.openStores()
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ) = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        /**
         * openVouchers and openGiftCards both lead to NavigationRoutes.promotions().
         */
        fun openVouchers() = NavigationRoutes.promotions()
        fun openInvoices() = NavigationRoutes.ordersList()
        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin, so every
         * caller must choose it explicitly.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        fun openGiftCards() = NavigationRoutes.promotions()
        fun openLoyalty() = NavigationRoutes.profile()
    }
}

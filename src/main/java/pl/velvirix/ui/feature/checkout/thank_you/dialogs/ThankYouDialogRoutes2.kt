package pl.velvirix.ui.feature.checkout.thank_you.dialogs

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
 * Holds no state and cannot be instantiated because of the private constructor. Every member
 * forwards to NavigationRoutes.factory, and the factory is read again on each call rather than
 * captured once.
 */
class ThankYouDialogRoutes2 private constructor() {

    /**
     * Return types here are inferred from the factory methods. If a factory signature changes, the
     * matching wrapper's type changes with it, and the compiler does not flag that here.
     */
    companion object {
        fun openStartScreen() = NavigationRoutes.factory.openStartScreen()
        /**
         * query and groupId are both String, so positional calls can swap them without a compile
         * error. The transition data is optional and forwarded as null when absent.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) = NavigationRoutes.factory.openSearchResults(
            query,
            groupId,
            requestingFragment,
            searchInputTransitionData
        )
        fun openDescribedItem(description: String, name: String) = NavigationRoutes.factory.openDescribedItem(description, name)
        fun openProductFilter(initialRoute: FilterRoutes) = NavigationRoutes.factory.openProductFilter(initialRoute)
        fun openSendEmailRecommendations(data: SendEmailRecommendationsData) = NavigationRoutes.factory.openSendEmailRecommendations(data)
        fun openSettings() = NavigationRoutes.factory.openSettings()
        fun openHelp() = NavigationRoutes.factory.openHelp()
        fun openCart() = NavigationRoutes.factory.openCart()
        fun openShoppingList(shoppingListId: String) = NavigationRoutes.factory.openShoppingList(shoppingListId)
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) = NavigationRoutes.factory.openInstallmentDialog(initialRoute)
        fun openAccount() = NavigationRoutes.factory.openAccount()
        /**
         * producerWarrantyLengthMonths is passed through unchanged. This wrapper neither checks
         * nor converts it.
         */
        fun openInsuranceDocument(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int) = NavigationRoutes.factory.openInsuranceDocument(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) = NavigationRoutes.factory.openShoppingListsDialog(initialRoute)
        fun openOrders() = NavigationRoutes.factory.openOrders()
        /**
         * Both payment arguments default to null here and are always passed explicitly, even when
         * the caller leaves them out.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null) = NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        fun openWishlist() = NavigationRoutes.factory.openWishlist()
        /**
         * showBiometricPrompt defaults to true and is always forwarded. Callers that omit it get
         * the prompt no matter what default the factory declares.
         */
        fun openLoginRedirect(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) = NavigationRoutes.factory.openLoginRedirect(redirectTo, loginTrigger, showBiometricPrompt)
        /**
         * orderPrice is forwarded as the Float it is given, with no rounding or formatting here.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String) = NavigationRoutes.factory.openOrderTransfer(orderPrice, orderTransferTitle)
        fun openCategory(categoryId: String) = NavigationRoutes.factory.openCategory(categoryId)
        /**
         * logoutOnUnacceptedConsents and accountConnected are adjacent Booleans with no defaults,
         * so a positional swap compiles unnoticed.
         */
        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean) = NavigationRoutes.factory.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        fun openWebPage(initParams: WebModelInitParams) = NavigationRoutes.factory.openWebPage(initParams)
        fun openBasket() = NavigationRoutes.factory.openBasket()
        fun openNewsList() = NavigationRoutes.factory.openNewsList()
        fun openNewsDetails(newsId: String) = NavigationRoutes.factory.openNewsDetails(newsId)
        fun openNewsItem(newsId: String, newsType: NewsType) = NavigationRoutes.factory.openNewsItem(newsId, newsType)
        /**
         * websiteBaseUrl is forwarded unchanged. This wrapper does not join it with newsId or
         * newsType.
         */
        fun openNewsItemOnWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.factory.openNewsItemOnWebsite(newsId, newsType, websiteBaseUrl)
        fun openNewsByType(newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.factory.openNewsByType(newsType, websiteBaseUrl)
        fun openStores() = NavigationRoutes.factory.openStores()
        fun openContact() = NavigationRoutes.factory.openContact()
        fun openTerms() = NavigationRoutes.factory.openTerms()
        fun openBox(initialBoxId: Int) = NavigationRoutes.factory.openBox(initialBoxId)
        /**
         * Every argument is passed explicitly, so the defaults written here are the ones that
         * apply: no status, no request type, and both flags false. fromPayByLink and tPayCancelled
         * are adjacent Booleans, so swapping them positionally still compiles. Use named
         * arguments.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false) = NavigationRoutes.factory.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        /**
         * orderId and orderNumber are both String and are easily swapped positionally.
         */
        fun openOrderDetails(orderId: String, orderNumber: String) = NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)
        fun openPromotions() = NavigationRoutes.factory.openPromotions()
        fun openHome() = NavigationRoutes.factory.openHome()
        /**
         * Omitting showTabBar sends true, and an omitted title or fileName is forwarded as null.
         */
        fun openWebView(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) = NavigationRoutes.factory.openWebView(url, title, fileName, showTabBar)
        fun openMenu() = NavigationRoutes.factory.openMenu()
        /**
         * When omitted, defaultRating is forwarded as 0 and both flags as false. Those values, not
         * any default on the factory side, reach the form.
         */
        fun openProductReviewForm(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false) = NavigationRoutes.factory.openProductReviewForm(productId, defaultRating, withCode, fromMyComments)
        /**
         * listEventLocation is forwarded as null when omitted.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) = NavigationRoutes.factory.openProductList(viewType, listEventLocation)
        /**
         * promotionCoupon is nullable with no default, so callers without a coupon must pass null.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?) = NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean) = NavigationRoutes.factory.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) = NavigationRoutes.factory.openAdditionalServices(initialRoute)
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) = NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) = NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)
        /**
         * availabilityText and availabilityTooltip are adjacent Strings, so their order matters.
         */
        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String) = NavigationRoutes.factory.openProductAvailability(productId, availabilityText, availabilityTooltip)
        fun openProfile() = NavigationRoutes.factory.openProfile()
        fun openProductDetails(productId: String) = NavigationRoutes.factory.openProductDetails(productId)
        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) = NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)
        fun openProductSpecs(productId: String) = NavigationRoutes.factory.openProductSpecs(productId)
        fun openCategories(screenContent: CategoriesScreenContent) = NavigationRoutes.factory.openCategories(screenContent)
        /**
         * commentId has no default even though it is nullable. isHotShot is false unless given.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false) = NavigationRoutes.factory.openProductComment(productId, commentId, isHotShot)
        fun openPhoto(photoUrl: String) = NavigationRoutes.factory.openPhoto(photoUrl)
        fun openSupport() = NavigationRoutes.factory.openSupport()
        /**
         * productId and initialPhotoUrl are both String, so a positional swap compiles.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String) = NavigationRoutes.factory.openProductPhotos(productId, initialPhotoUrl)
        fun openSettingsMenu() = NavigationRoutes.factory.openSettingsMenu()
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) = NavigationRoutes.factory.openProductCount(productData, requestingFragment)
        fun openRegistration() = NavigationRoutes.factory.openRegistration()
        fun openProductReviews(productId: String) = NavigationRoutes.factory.openProductReviews(productId)
        fun openFavorites() = NavigationRoutes.factory.openFavorites()
        fun openProductAttributes(productId: String) = NavigationRoutes.factory.openProductAttributes(productId)
        fun openNotifications() = NavigationRoutes.factory.openNotifications()
        fun openProductOffers(productId: String) = NavigationRoutes.factory.openProductOffers(productId)
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) = NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)
        fun openPayments() = NavigationRoutes.factory.openPayments()
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) = NavigationRoutes.factory.openDefaultDataDialog(initialRoute)
        /**
         * campaignId, experienceId and listEventLocation are nullable but have no defaults, so
         * callers must pass null explicitly. campaignId and experienceId are both String?, which
         * makes them easy to swap.
         */
        fun openProductCampaign(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?) = NavigationRoutes.factory.openProductCampaign(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        fun openDeliveries() = NavigationRoutes.factory.openDeliveries()
        fun openProductStock(productId: String) = NavigationRoutes.factory.openProductStock(productId)
        fun openCompare() = NavigationRoutes.factory.openCompare()
        fun openProductInfo(productId: String) = NavigationRoutes.factory.openProductInfo(productId)
        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) = NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment) = NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) = NavigationRoutes.factory.openDepartmentList(requestingFragment)
        fun openProducts(viewType: ProductsViewType) = NavigationRoutes.factory.openProducts(viewType)
        /**
         * departmentName and openingHours are both String, so a positional swap compiles.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String) = NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)
        fun openGuide() = NavigationRoutes.factory.openGuide()
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) = NavigationRoutes.factory.openDotpayOptions(options, dotpayRequestTarget)
        fun openVoucher() = NavigationRoutes.factory.openVoucher()
        fun openInvoices() = NavigationRoutes.factory.openInvoices()
        /**
         * allowRedirectionResult has no default, so every caller must choose it.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean) = NavigationRoutes.factory.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        fun openAbout() = NavigationRoutes.factory.openAbout()
        fun openFaq() = NavigationRoutes.factory.openFaq()
    }
}

package pl.velvirix.feature.profile.complaints_and_returns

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

// Forwards every destination to the app-wide navigation routes.
class ComplaintsAndReturnsNavigation private constructor() {

    /**
     * Members sit in the companion so callers use the class name directly, and the private
     * constructor means no instance is ever made. Each return type is inferred from the matching
     * factory call, so a change there changes these signatures with no edit here.
     * NavigationRoutes.factory is read on every call; nothing here caches it.
     */
    companion object {

        fun openAbout() = NavigationRoutes.factory.openAbout()

        fun openAccountHome() = NavigationRoutes.factory.openAccountHome()

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) = NavigationRoutes.factory.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) =
            NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)

        /**
         * All three arguments are Strings passed by position, so their order must match the
         * factory's; a swap would still compile.
         */
        fun openAvailability(productId: String, availabilityText: String, availabilityTooltip: String) =
            NavigationRoutes.factory.openAvailability(productId, availabilityText, availabilityTooltip)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) = NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)

        fun openBox(initialBoxId: Int) = NavigationRoutes.factory.openBox(initialBoxId)

        fun openBoxes() = NavigationRoutes.factory.openBoxes()

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) =
            NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

        fun openBrowse() = NavigationRoutes.factory.openBrowse()

        fun openCart() = NavigationRoutes.factory.openCart()

        fun openCategories() = NavigationRoutes.factory.openCategories()

        fun openCategoriesScreen(screenContent: CategoriesScreenContent) = NavigationRoutes.factory.openCategoriesScreen(screenContent)

        fun openCategory(categoryId: String) = NavigationRoutes.factory.openCategory(categoryId)

        fun openCheckout() = NavigationRoutes.factory.openCheckout()

        fun openCheckoutSummary() = NavigationRoutes.factory.openCheckoutSummary()

        fun openCompare() = NavigationRoutes.factory.openCompare()

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) =
            NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) = NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

        fun openDeliveryAddresses() = NavigationRoutes.factory.openDeliveryAddresses()

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) =
            NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

        /**
         * Both are Strings passed by position; keep name before hours, as a swap would not be
         * caught.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String) = NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) = NavigationRoutes.factory.openDepartmentList(requestingFragment)

        fun openDepartmentsMap() = NavigationRoutes.factory.openDepartmentsMap()

        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            NavigationRoutes.factory.openDotpayOptions(options, dotpayRequestTarget)

        /**
         * The nulls are passed explicitly, so these defaults, not any in the factory, apply to
         * callers that omit the last two arguments.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null) =
            NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        /**
         * Callers that omit arguments get null for both optional values and false for both flags
         * from this signature, since every value is passed on explicitly.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false) =
            NavigationRoutes.factory.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openFavourites() = NavigationRoutes.factory.openFavourites()

        fun openFilters() = NavigationRoutes.factory.openFilters()

        fun openHome() = NavigationRoutes.factory.openHome()

        fun openHotShots() = NavigationRoutes.factory.openHotShots()

        fun openInbox() = NavigationRoutes.factory.openInbox()

        /**
         * The month count is forwarded without any range check; zero or negative values pass
         * straight through.
         */
        fun openInsuranceDocument(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int) =
            NavigationRoutes.factory.openInsuranceDocument(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) = NavigationRoutes.factory.openInstallmentDialog(initialRoute)

        fun openLogin() = NavigationRoutes.factory.openLogin()

        /**
         * allowRedirectionResult has no default, so every caller must choose it.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean) =
            NavigationRoutes.factory.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * Callers that omit showBiometricPrompt get true.
         */
        fun openLoginWithRedirect(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) =
            NavigationRoutes.factory.openLoginWithRedirect(redirectTo, loginTrigger, showBiometricPrompt)

        fun openMenu() = NavigationRoutes.factory.openMenu()

        /**
         * Two Booleans passed by position; swapping them still compiles but hands each value to
         * the other flag.
         */
        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean) =
            NavigationRoutes.factory.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openMyAccount() = NavigationRoutes.factory.openMyAccount()

        fun openNewsByType(newsId: String, newsType: NewsType) = NavigationRoutes.factory.openNewsByType(newsId, newsType)

        fun openNewsDetails(newsId: String) = NavigationRoutes.factory.openNewsDetails(newsId)

        fun openNewsListWebsite(newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.factory.openNewsListWebsite(newsType, websiteBaseUrl)

        /**
         * websiteBaseUrl is passed unchanged, with no joining or checking here; the two Strings
         * must keep their order.
         */
        fun openNewsWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.factory.openNewsWebsite(newsId, newsType, websiteBaseUrl)

        fun openNotifications() = NavigationRoutes.factory.openNotifications()

        /**
         * orderId and orderNumber are both Strings, so their order must match the factory's.
         */
        fun openOrderDetails(orderId: String, orderNumber: String) = NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)

        fun openOrders() = NavigationRoutes.factory.openOrders()

        fun openPhoto(photoUrl: String) = NavigationRoutes.factory.openPhoto(photoUrl)

        fun openProductAvailabilityInfo(productId: String) = NavigationRoutes.factory.openProductAvailabilityInfo(productId)

        /**
         * commentId may be null but has no default, so callers must pass null explicitly;
         * isHotShot defaults to false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false) = NavigationRoutes.factory.openProductComment(productId, commentId, isHotShot)

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) = NavigationRoutes.factory.openProductCount(productData, requestingFragment)

        fun openProductDelivery(productId: String) = NavigationRoutes.factory.openProductDelivery(productId)

        /**
         * description comes before name; both are Strings, so a swap would not be caught.
         */
        fun openProductDescription(description: String, name: String) = NavigationRoutes.factory.openProductDescription(description, name)

        fun openProductDetails(productId: String) = NavigationRoutes.factory.openProductDetails(productId)

        fun openProductFilter(initialRoute: FilterRoutes) = NavigationRoutes.factory.openProductFilter(initialRoute)

        /**
         * The three nullable values have no defaults, so each caller must state them, even as
         * null.
         */
        fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?) =
            NavigationRoutes.factory.openProductInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) = NavigationRoutes.factory.openProductList(viewType, listEventLocation)

        fun openProductPhotoGallery(productId: String, initialPhotoUrl: String) = NavigationRoutes.factory.openProductPhotoGallery(productId, initialPhotoUrl)

        fun openProductPhotos(productId: String) = NavigationRoutes.factory.openProductPhotos(productId)

        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean) =
            NavigationRoutes.factory.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openProductQuestions(productId: String) = NavigationRoutes.factory.openProductQuestions(productId)

        /**
         * defaultRating is forwarded as given, and is 0 when omitted; no range is enforced here.
         */
        fun openProductReviewForm(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false) =
            NavigationRoutes.factory.openProductReviewForm(productId, defaultRating, withCode, fromMyComments)

        fun openProductReviews(productId: String) = NavigationRoutes.factory.openProductReviews(productId)

        fun openProductSpecification(productId: String) = NavigationRoutes.factory.openProductSpecification(productId)

        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment) =
            NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)

        fun openProductsView(viewType: ProductsViewType) = NavigationRoutes.factory.openProductsView(viewType)

        fun openProfile() = NavigationRoutes.factory.openProfile()

        /**
         * The coupon may be null but must still be passed.
         */
        fun openPromotionCoupon(productId: String, promotionCoupon: String?) = NavigationRoutes.factory.openPromotionCoupon(productId, promotionCoupon)

        fun openRegistration() = NavigationRoutes.factory.openRegistration()

        fun openSearch() = NavigationRoutes.factory.openSearch()

        /**
         * query and groupId are both Strings passed by position; only searchInputTransitionData
         * may be left out.
         */
        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null) =
            NavigationRoutes.factory.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun openSendRecommendationsEmail(data: SendEmailRecommendationsData) = NavigationRoutes.factory.openSendRecommendationsEmail(data)

        fun openSettings() = NavigationRoutes.factory.openSettings()

        fun openShoppingList(shoppingListId: String) = NavigationRoutes.factory.openShoppingList(shoppingListId)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) = NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

        fun openStart() = NavigationRoutes.factory.openStart()

        fun openStores() = NavigationRoutes.factory.openStores()

        fun openSupport() = NavigationRoutes.factory.openSupport()

        /**
         * The price stays a Float throughout; no rounding or formatting happens here.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String) = NavigationRoutes.factory.openTransferPayment(orderPrice, orderTransferTitle)

        fun openWebPage(initParams: WebModelInitParams) = NavigationRoutes.factory.openWebPage(initParams)

        /**
         * Omitted values forward as a null title, a null fileName and showTabBar set to true.
         */
        fun openWebView(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) =
            NavigationRoutes.factory.openWebView(url, title, fileName, showTabBar)

        fun openWishlist() = NavigationRoutes.factory.openWishlist()
    }
}

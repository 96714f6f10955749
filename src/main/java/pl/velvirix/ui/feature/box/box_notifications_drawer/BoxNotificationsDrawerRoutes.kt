package pl.velvirix.ui.feature.box.box_notifications_drawer

import m5.m_2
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

// Navigation directions reachable from the box notifications drawer; each one delegates to the shared navigation routes.
class BoxNotificationsDrawerRoutes private constructor() {
    /**
     * Members live on the companion so call sites read BoxNotificationsDrawerRoutes.openX(), and
     * the private constructor means the class is never instantiated. Every function forwards its
     * arguments to NavigationRoutes unchanged and returns its result as is.
     */
    companion object {

        fun openHome(): m_2 = NavigationRoutes.openHome()

        /**
         * Because every argument is passed explicitly, the defaults declared here override any
         * defaults in NavigationRoutes. Changing a default here changes what drawer callers get,
         * even if NavigationRoutes declares something else. Omitting searchInputTransitionData
         * sends null.
         */
        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): m_2 = NavigationRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun openInfoDialog(description: String, name: String): m_2 = NavigationRoutes.openInfoDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): m_2 = NavigationRoutes.openProductFilter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): m_2 = NavigationRoutes.openSendEmailRecommendations(data)

        fun openCart(): m_2 = NavigationRoutes.openCart()

        fun openSearchHistory(): m_2 = NavigationRoutes.openSearchHistory()

        fun openOrders(): m_2 = NavigationRoutes.openOrders()

        fun openShoppingList(shoppingListId: String): m_2 = NavigationRoutes.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 = NavigationRoutes.openInstallmentDialog(initialRoute)

        fun openPaymentMethods(): m_2 = NavigationRoutes.openPaymentMethods()

        fun openInsuranceDetails(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): m_2 = NavigationRoutes.openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 = NavigationRoutes.openShoppingListsDialog(initialRoute)

        fun openSettings(): m_2 = NavigationRoutes.openSettings()

        /**
         * orderId is required. The two payment fields fall back to null here, so a call with only
         * orderId forwards null for both options and status.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): m_2 = NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openNotifications(): m_2 = NavigationRoutes.openNotifications()

        /**
         * Biometric prompting is on unless the caller passes false. For example,
         * openLoginWithRedirect(r, t) forwards showBiometricPrompt = true.
         */
        fun openLoginWithRedirect(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): m_2 = NavigationRoutes.openLoginWithRedirect(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The price is forwarded as the Float it arrives as, with no rounding or conversion in
         * this layer.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): m_2 = NavigationRoutes.openTransferPayment(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): m_2 = NavigationRoutes.openCategory(categoryId)

        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): m_2 = NavigationRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebModel(initParams: WebModelInitParams): m_2 = NavigationRoutes.openWebModel(initParams)

        fun openWishlist(): m_2 = NavigationRoutes.openWishlist()

        fun openCompare(): m_2 = NavigationRoutes.openCompare()

        fun openNewsDetails(newsId: String): m_2 = NavigationRoutes.openNewsDetails(newsId)

        fun openNewsDetailsByType(newsId: String, newsType: NewsType): m_2 = NavigationRoutes.openNewsDetailsByType(newsId, newsType)

        fun openNewsWebView(newsId: String, newsType: NewsType, websiteBaseUrl: String): m_2 = NavigationRoutes.openNewsWebView(newsId, newsType, websiteBaseUrl)

        fun openNewsSection(newsType: NewsType, websiteBaseUrl: String): m_2 = NavigationRoutes.openNewsSection(newsType, websiteBaseUrl)

        fun openAccount(): m_2 = NavigationRoutes.openAccount()

        fun openDeliveries(): m_2 = NavigationRoutes.openDeliveries()

        fun openStores(): m_2 = NavigationRoutes.openStores()

        /**
         * The box id is an Int, unlike most ids in this class, which are Strings.
         */
        fun openBoxes(initialBoxId: Int): m_2 = NavigationRoutes.openBoxes(initialBoxId)

        /**
         * Only orderId is required. A bare call forwards null status, null request type,
         * fromPayByLink = false and tPayCancelled = false.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): m_2 = NavigationRoutes.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(orderId: String, orderNumber: String): m_2 = NavigationRoutes.openOrderDetails(orderId, orderNumber)

        fun openReturns(): m_2 = NavigationRoutes.openReturns()

        fun openTerms(): m_2 = NavigationRoutes.openTerms()

        /**
         * With just a url, this forwards null title, null fileName and showTabBar = true. The tab
         * bar is hidden only when a caller passes false.
         */
        fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): m_2 = NavigationRoutes.openWebPage(url, title, fileName, showTabBar)

        fun openPrivacy(): m_2 = NavigationRoutes.openPrivacy()

        /**
         * defaultRating defaults to 0 here. The value is forwarded without any range check, so
         * callers are responsible for sending a valid rating.
         */
        fun openProductComments(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): m_2 = NavigationRoutes.openProductComments(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation may be omitted, in which case null is forwarded.
         */
        fun openProductsList(viewType: ProductViewType, listEventLocation: EventLocation? = null): m_2 = NavigationRoutes.openProductsList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so every caller must state a coupon or
         * null explicitly.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): m_2 = NavigationRoutes.openProductPromotion(productId, promotionCoupon)

        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): m_2 = NavigationRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 = NavigationRoutes.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): m_2 = NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): m_2 = NavigationRoutes.openBlikPayment(orderId, initialRoute)

        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): m_2 = NavigationRoutes.openProductAvailability(productId, availabilityText, availabilityTooltip)

        fun openHelp(): m_2 = NavigationRoutes.openHelp()

        fun openProductDetails(productId: String): m_2 = NavigationRoutes.openProductDetails(productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): m_2 = NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): m_2 = NavigationRoutes.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent): m_2 = NavigationRoutes.openCategories(screenContent)

        /**
         * commentId is nullable with no default, so callers must pass it even when it is null.
         * isHotShot is false unless given.
         */
        fun openProductCommentDetails(productId: String, commentId: String?, isHotShot: Boolean = false): m_2 = NavigationRoutes.openProductCommentDetails(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): m_2 = NavigationRoutes.openPhoto(photoUrl)

        fun openFaq(): m_2 = NavigationRoutes.openFaq()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): m_2 = NavigationRoutes.openProductPhotos(productId, initialPhotoUrl)

        fun openContact(): m_2 = NavigationRoutes.openContact()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): m_2 = NavigationRoutes.openProductCount(productData, requestingFragment)

        fun openAbout(): m_2 = NavigationRoutes.openAbout()

        fun openProductOpinions(productId: String): m_2 = NavigationRoutes.openProductOpinions(productId)

        fun openNewsletter(): m_2 = NavigationRoutes.openNewsletter()

        fun openProductInfo(productId: String): m_2 = NavigationRoutes.openProductInfo(productId)

        fun openLoyalty(): m_2 = NavigationRoutes.openLoyalty()

        fun openProductAccessories(productId: String): m_2 = NavigationRoutes.openProductAccessories(productId)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): m_2 = NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openCoupons(): m_2 = NavigationRoutes.openCoupons()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 = NavigationRoutes.openDefaultDataDialog(initialRoute)

        /**
         * None of the nullable values here have defaults. Callers must supply listEventLocation,
         * campaignId and experienceId, using null where absent, and the five values go through in
         * this order.
         */
        fun openBoxProduct(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): m_2 = NavigationRoutes.openBoxProduct(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openRecentlyViewed(): m_2 = NavigationRoutes.openRecentlyViewed()

        fun openProductSimilar(productId: String): m_2 = NavigationRoutes.openProductSimilar(productId)

        fun openGiftCards(): m_2 = NavigationRoutes.openGiftCards()

        fun openProductQuestions(productId: String): m_2 = NavigationRoutes.openProductQuestions(productId)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): m_2 = NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)

        /**
         * The initial route data has the nested type ProductVariantsRoutes.ProductVariants.Data,
         * which is narrower than the ProductVariantsRoutes type as a whole.
         */
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): m_2 = NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 = NavigationRoutes.openDepartmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType): m_2 = NavigationRoutes.openProductsView(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String): m_2 = NavigationRoutes.openDepartmentHours(departmentName, openingHours)

        fun openRegistration(): m_2 = NavigationRoutes.openRegistration()

        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): m_2 = NavigationRoutes.openDotpayOptions(options, dotpayRequestTarget)

        fun openInstallments(): m_2 = NavigationRoutes.openInstallments()

        fun openBlog(): m_2 = NavigationRoutes.openBlog()

        /**
         * allowRedirectionResult has no default and must always be given.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): m_2 = NavigationRoutes.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openSupport(): m_2 = NavigationRoutes.openSupport()

        fun openFeedback(): m_2 = NavigationRoutes.openFeedback()

    }
}

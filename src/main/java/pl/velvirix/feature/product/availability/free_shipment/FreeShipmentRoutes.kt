package pl.velvirix.feature.product.availability.free_shipment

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

/**
 * Forwards every route request to [NavigationRoutes].
 */
class FreeShipmentRoutes private constructor() {

    /**
     * The constructor is private, so these functions are reachable only through the companion.
     * Defaults declared here are always passed explicitly to NavigationRoutes, so changing a
     * default in NavigationRoutes does not change what callers of this class get.
     */
    companion object {

        fun openHomeRoute(): m_2 = NavigationRoutes.openHomeRoute()

        /**
         * searchInputTransitionData defaults to null and is forwarded as given. query and groupId
         * are both Strings passed by position, so their order must match
         * NavigationRoutes.openSearchResults.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): m_2 = NavigationRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * description and name are both Strings forwarded by position, so their order must match.
         */
        fun openDescriptionEditor(description: String, name: String): m_2 =
            NavigationRoutes.openDescriptionEditor(description, name)

        fun openFilterRoute(initialRoute: FilterRoutes): m_2 = NavigationRoutes.openFilterRoute(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): m_2 =
            NavigationRoutes.openSendEmailRecommendations(data)

        fun openDeliveryRoute(): m_2 = NavigationRoutes.openDeliveryRoute()

        fun openSettingsRoute(): m_2 = NavigationRoutes.openSettingsRoute()

        fun openBasketRoute(): m_2 = NavigationRoutes.openBasketRoute()

        fun openShoppingList(shoppingListId: String): m_2 = NavigationRoutes.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 =
            NavigationRoutes.openInstallmentDialog(initialRoute)

        fun openWishlistRoute(): m_2 = NavigationRoutes.openWishlistRoute()

        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): m_2 = NavigationRoutes.openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 =
            NavigationRoutes.openShoppingListsDialog(initialRoute)

        fun openLoginRoute(): m_2 = NavigationRoutes.openLoginRoute()

        /**
         * Both payment values default to null, so openDotpayPayment(orderId) forwards (orderId,
         * null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): m_2 = NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openOrdersRoute(): m_2 = NavigationRoutes.openOrdersRoute()

        /**
         * showBiometricPrompt defaults to true, so callers that omit it forward true.
         */
        fun openLoginWithRedirect(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): m_2 =
            NavigationRoutes.openLoginWithRedirect(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float and is forwarded unchanged, with no rounding or validation here.
         */
        fun openTransferOrder(orderPrice: Float, orderTransferTitle: String): m_2 =
            NavigationRoutes.openTransferOrder(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): m_2 = NavigationRoutes.openCategory(categoryId)

        /**
         * Both Boolean flags have no default and are forwarded by position, so swapping them would
         * compile unnoticed.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): m_2 = NavigationRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebView(initParams: WebModelInitParams): m_2 = NavigationRoutes.openWebView(initParams)

        fun openAccountRoute(): m_2 = NavigationRoutes.openAccountRoute()

        fun openNotificationsRoute(): m_2 = NavigationRoutes.openNotificationsRoute()

        fun openNewsDetails(newsId: String): m_2 = NavigationRoutes.openNewsDetails(newsId)

        fun openNewsByType(newsId: String, newsType: NewsType): m_2 = NavigationRoutes.openNewsByType(newsId, newsType)

        /**
         * newsId and websiteBaseUrl are both Strings, so argument order must stay aligned with
         * NavigationRoutes.
         */
        fun openNewsWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): m_2 =
            NavigationRoutes.openNewsWebsite(newsId, newsType, websiteBaseUrl)

        fun openNewsListWebsite(newsType: NewsType, websiteBaseUrl: String): m_2 =
            NavigationRoutes.openNewsListWebsite(newsType, websiteBaseUrl)

        fun openCouponsRoute(): m_2 = NavigationRoutes.openCouponsRoute()

        fun openPromotionsRoute(): m_2 = NavigationRoutes.openPromotionsRoute()

        fun openBoxesRoute(): m_2 = NavigationRoutes.openBoxesRoute()

        fun openBoxDetails(initialBoxId: Int): m_2 = NavigationRoutes.openBoxDetails(initialBoxId)

        /**
         * Both flags default to false and both nullable values default to null, so
         * openDotpayResult(orderId) forwards (orderId, null, null, false, false).
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): m_2 = NavigationRoutes.openDotpayResult(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * orderId and orderNumber are both Strings. Keep their order aligned with
         * NavigationRoutes.openOrderDetails, because a swap would still compile.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): m_2 =
            NavigationRoutes.openOrderDetails(orderId, orderNumber)

        fun openHelpRoute(): m_2 = NavigationRoutes.openHelpRoute()

        fun openMainRoute(): m_2 = NavigationRoutes.openMainRoute()

        /**
         * title and fileName default to null and showTabBar defaults to true, so openWebPage(url)
         * forwards (url, null, null, true).
         */
        fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): m_2 =
            NavigationRoutes.openWebPage(url, title, fileName, showTabBar)

        fun openCompareRoute(): m_2 = NavigationRoutes.openCompareRoute()

        /**
         * defaultRating defaults to 0 and is forwarded without a range check.
         * openProductReviewForm(id) forwards (id, 0, false, false).
         */
        fun openProductReviewForm(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): m_2 =
            NavigationRoutes.openProductReviewForm(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null and is forwarded as given.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): m_2 =
            NavigationRoutes.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openPromotionProduct(productId: String, promotionCoupon: String?): m_2 =
            NavigationRoutes.openPromotionProduct(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): m_2 = NavigationRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 =
            NavigationRoutes.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): m_2 =
            NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): m_2 =
            NavigationRoutes.openBlikPayment(orderId, initialRoute)

        /**
         * All three parameters are Strings forwarded by position. Reordering them here or in
         * NavigationRoutes still compiles, so keep both signatures in the same order.
         */
        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): m_2 =
            NavigationRoutes.openProductAvailability(productId, availabilityText, availabilityTooltip)

        fun openCartSummary(): m_2 = NavigationRoutes.openCartSummary()

        fun openProductDetails(productId: String): m_2 = NavigationRoutes.openProductDetails(productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): m_2 =
            NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): m_2 = NavigationRoutes.openProductSpecs(productId)

        fun openCategoriesScreen(screenContent: CategoriesScreenContent): m_2 =
            NavigationRoutes.openCategoriesScreen(screenContent)

        /**
         * commentId is nullable without a default, while isHotShot defaults to false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): m_2 =
            NavigationRoutes.openProductComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): m_2 = NavigationRoutes.openPhoto(photoUrl)

        fun openMenuRoute(): m_2 = NavigationRoutes.openMenuRoute()

        fun openProductPhoto(productId: String, initialPhotoUrl: String): m_2 =
            NavigationRoutes.openProductPhoto(productId, initialPhotoUrl)

        fun openProfileRoute(): m_2 = NavigationRoutes.openProfileRoute()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): m_2 =
            NavigationRoutes.openProductCount(productData, requestingFragment)

        fun openBrandsRoute(): m_2 = NavigationRoutes.openBrandsRoute()

        fun openProductGallery(productId: String): m_2 = NavigationRoutes.openProductGallery(productId)

        fun openLogoutRoute(): m_2 = NavigationRoutes.openLogoutRoute()

        fun openProductRatings(productId: String): m_2 = NavigationRoutes.openProductRatings(productId)

        fun openSupportRoute(): m_2 = NavigationRoutes.openSupportRoute()

        fun openProductShare(productId: String): m_2 = NavigationRoutes.openProductShare(productId)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): m_2 =
            NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openContactRoute(): m_2 = NavigationRoutes.openContactRoute()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 = NavigationRoutes.openDefaultDataDialog(initialRoute)

        /**
         * None of the three nullable arguments has a default here, so every caller must pass them,
         * even as null. They are forwarded unchecked.
         */
        fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): m_2 =
            NavigationRoutes.openProductInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openFaqRoute(): m_2 = NavigationRoutes.openFaqRoute()

        fun openProductReport(productId: String): m_2 = NavigationRoutes.openProductReport(productId)

        fun openTermsRoute(): m_2 = NavigationRoutes.openTermsRoute()

        fun openProductStock(productId: String): m_2 = NavigationRoutes.openProductStock(productId)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): m_2 =
            NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): m_2 =
            NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 =
            NavigationRoutes.openDepartmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType): m_2 = NavigationRoutes.openProductsView(viewType)

        /**
         * departmentName and openingHours are both Strings forwarded by position.
         */
        fun openOpeningHours(departmentName: String, openingHours: String): m_2 =
            NavigationRoutes.openOpeningHours(departmentName, openingHours)

        fun openStoresRoute(): m_2 = NavigationRoutes.openStoresRoute()

        fun openDotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): m_2 =
            NavigationRoutes.openDotpayTarget(options, dotpayRequestTarget)

        fun openPaymentRoute(): m_2 = NavigationRoutes.openPaymentRoute()

        fun openWarrantyRoute(): m_2 = NavigationRoutes.openWarrantyRoute()

        /**
         * allowRedirectionResult has no default, so every caller states it.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): m_2 =
            NavigationRoutes.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openCheckoutRoute(): m_2 = NavigationRoutes.openCheckoutRoute()

        fun openReturnsRoute(): m_2 = NavigationRoutes.openReturnsRoute()
    }
}

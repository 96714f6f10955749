package pl.velvirix.feature.product.availability.free_shipment

import androidx.navigation.NavDirections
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

        fun openHomeRoute(): NavDirections = NavigationRoutes.openHomeRoute()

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
        ): NavDirections = NavigationRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * description and name are both Strings forwarded by position, so their order must match.
         */
        fun openDescriptionEditor(description: String, name: String): NavDirections =
            NavigationRoutes.openDescriptionEditor(description, name)

        fun openFilterRoute(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.openFilterRoute(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.openSendEmailRecommendations(data)

        fun openDeliveryRoute(): NavDirections = NavigationRoutes.openDeliveryRoute()

        fun openSettingsRoute(): NavDirections = NavigationRoutes.openSettingsRoute()

        fun openBasketRoute(): NavDirections = NavigationRoutes.openBasketRoute()

        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.openInstallmentDialog(initialRoute)

        fun openWishlistRoute(): NavDirections = NavigationRoutes.openWishlistRoute()

        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = NavigationRoutes.openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.openShoppingListsDialog(initialRoute)

        fun openLoginRoute(): NavDirections = NavigationRoutes.openLoginRoute()

        /**
         * Both payment values default to null, so openDotpayPayment(orderId) forwards (orderId,
         * null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openOrdersRoute(): NavDirections = NavigationRoutes.openOrdersRoute()

        /**
         * showBiometricPrompt defaults to true, so callers that omit it forward true.
         */
        fun openLoginWithRedirect(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections =
            NavigationRoutes.openLoginWithRedirect(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float and is forwarded unchanged, with no rounding or validation here.
         */
        fun openTransferOrder(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.openTransferOrder(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.openCategory(categoryId)

        /**
         * Both Boolean flags have no default and are forwarded by position, so swapping them would
         * compile unnoticed.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavigationRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebView(initParams: WebModelInitParams): NavDirections = NavigationRoutes.openWebView(initParams)

        fun openAccountRoute(): NavDirections = NavigationRoutes.openAccountRoute()

        fun openNotificationsRoute(): NavDirections = NavigationRoutes.openNotificationsRoute()

        fun openNewsDetails(newsId: String): NavDirections = NavigationRoutes.openNewsDetails(newsId)

        fun openNewsByType(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.openNewsByType(newsId, newsType)

        /**
         * newsId and websiteBaseUrl are both Strings, so argument order must stay aligned with
         * NavigationRoutes.
         */
        fun openNewsWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.openNewsWebsite(newsId, newsType, websiteBaseUrl)

        fun openNewsListWebsite(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.openNewsListWebsite(newsType, websiteBaseUrl)

        fun openCouponsRoute(): NavDirections = NavigationRoutes.openCouponsRoute()

        fun openPromotionsRoute(): NavDirections = NavigationRoutes.openPromotionsRoute()

        fun openBoxesRoute(): NavDirections = NavigationRoutes.openBoxesRoute()

        fun openBoxDetails(initialBoxId: Int): NavDirections = NavigationRoutes.openBoxDetails(initialBoxId)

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
        ): NavDirections = NavigationRoutes.openDotpayResult(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * orderId and orderNumber are both Strings. Keep their order aligned with
         * NavigationRoutes.openOrderDetails, because a swap would still compile.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.openOrderDetails(orderId, orderNumber)

        fun openHelpRoute(): NavDirections = NavigationRoutes.openHelpRoute()

        fun openMainRoute(): NavDirections = NavigationRoutes.openMainRoute()

        /**
         * title and fileName default to null and showTabBar defaults to true, so openWebPage(url)
         * forwards (url, null, null, true).
         */
        fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections =
            NavigationRoutes.openWebPage(url, title, fileName, showTabBar)

        fun openCompareRoute(): NavDirections = NavigationRoutes.openCompareRoute()

        /**
         * defaultRating defaults to 0 and is forwarded without a range check.
         * openProductReviewForm(id) forwards (id, 0, false, false).
         */
        fun openProductReviewForm(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections =
            NavigationRoutes.openProductReviewForm(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null and is forwarded as given.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openPromotionProduct(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.openPromotionProduct(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections =
            NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.openBlikPayment(orderId, initialRoute)

        /**
         * All three parameters are Strings forwarded by position. Reordering them here or in
         * NavigationRoutes still compiles, so keep both signatures in the same order.
         */
        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections =
            NavigationRoutes.openProductAvailability(productId, availabilityText, availabilityTooltip)

        fun openCartSummary(): NavDirections = NavigationRoutes.openCartSummary()

        fun openProductDetails(productId: String): NavDirections = NavigationRoutes.openProductDetails(productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections =
            NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openCategoriesScreen(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.openCategoriesScreen(screenContent)

        /**
         * commentId is nullable without a default, while isHotShot defaults to false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.openProductComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.openPhoto(photoUrl)

        fun openMenuRoute(): NavDirections = NavigationRoutes.openMenuRoute()

        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.openProductPhoto(productId, initialPhotoUrl)

        fun openProfileRoute(): NavDirections = NavigationRoutes.openProfileRoute()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections =
            NavigationRoutes.openProductCount(productData, requestingFragment)

        fun openBrandsRoute(): NavDirections = NavigationRoutes.openBrandsRoute()

        fun openProductGallery(productId: String): NavDirections = NavigationRoutes.openProductGallery(productId)

        fun openLogoutRoute(): NavDirections = NavigationRoutes.openLogoutRoute()

        fun openProductRatings(productId: String): NavDirections = NavigationRoutes.openProductRatings(productId)

        fun openSupportRoute(): NavDirections = NavigationRoutes.openSupportRoute()

        fun openProductShare(productId: String): NavDirections = NavigationRoutes.openProductShare(productId)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections =
            NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openContactRoute(): NavDirections = NavigationRoutes.openContactRoute()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.openDefaultDataDialog(initialRoute)

        /**
         * None of the three nullable arguments has a default here, so every caller must pass them,
         * even as null. They are forwarded unchecked.
         */
        fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections =
            NavigationRoutes.openProductInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openFaqRoute(): NavDirections = NavigationRoutes.openFaqRoute()

        fun openProductReport(productId: String): NavDirections = NavigationRoutes.openProductReport(productId)

        fun openTermsRoute(): NavDirections = NavigationRoutes.openTermsRoute()

        fun openProductStock(productId: String): NavDirections = NavigationRoutes.openProductStock(productId)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections =
            NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections =
            NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.openDepartmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType): NavDirections = NavigationRoutes.openProductsView(viewType)

        /**
         * departmentName and openingHours are both Strings forwarded by position.
         */
        fun openOpeningHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.openOpeningHours(departmentName, openingHours)

        fun openStoresRoute(): NavDirections = NavigationRoutes.openStoresRoute()

        fun openDotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections =
            NavigationRoutes.openDotpayTarget(options, dotpayRequestTarget)

        fun openPaymentRoute(): NavDirections = NavigationRoutes.openPaymentRoute()

        fun openWarrantyRoute(): NavDirections = NavigationRoutes.openWarrantyRoute()

        /**
         * allowRedirectionResult has no default, so every caller states it.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections =
            NavigationRoutes.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openCheckoutRoute(): NavDirections = NavigationRoutes.openCheckoutRoute()

        fun openReturnsRoute(): NavDirections = NavigationRoutes.openReturnsRoute()
    }
}

package pl.velvirix.ui.feature.shopping_lists.list

import m5.a_2
import m5.m_2
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.WebModelInitParams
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
 * The constructor is private and the class has no instance members, so it is never instantiated.
 * Callers use only the companion functions, each of which returns a route value without navigating
 * itself.
 */
class AppRoutes private constructor() {
    companion object {
        /**
         * Each function reads NavigationRoutes.factory at call time rather than caching it, so
         * routes always come from whichever factory is current when called. Arguments pass through
         * unchanged and in the same order; this layer does no validation or defaulting beyond the
         * Kotlin default parameters declared below.
         */
        fun openStartRoute(): m_2 = NavigationRoutes.factory.openStartRoute()

        /**
         * searchInputTransitionData defaults to null, so callers that don't animate from a search
         * field can omit it. query and groupId are forwarded as given, including empty strings.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): m_2 = NavigationRoutes.factory.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun createShoppingList(description: String, name: String): m_2 = NavigationRoutes.factory.createShoppingList(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): m_2 = NavigationRoutes.factory.openProductFilter(initialRoute)
        fun openSendRecommendationsEmail(data: SendEmailRecommendationsData): m_2 = NavigationRoutes.factory.openSendRecommendationsEmail(data)
        fun openCart(): m_2 = NavigationRoutes.factory.openCart()

        fun openCheckoutSummary(): m_2 = NavigationRoutes.factory.openCheckoutSummary()

        fun openShoppingListsHome(): m_2 = NavigationRoutes.factory.openShoppingListsHome()

        fun openShoppingList(shoppingListId: String): m_2 = NavigationRoutes.factory.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 = NavigationRoutes.factory.openInstallmentDialog(initialRoute)

        fun openFavorites(): m_2 = NavigationRoutes.factory.openFavorites()

        /**
         * producerWarrantyLengthMonths is a count of months, for example 24 for a two-year
         * warranty. It is forwarded unchecked, so zero or negative values reach the factory as
         * they are.
         */
        fun openInsuranceDetails(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): m_2 =
            NavigationRoutes.factory.openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 = NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

        fun openWishlist(): m_2 = NavigationRoutes.factory.openWishlist()

        /**
         * Both payment options and status are optional and default to null. Only orderId is
         * required.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): m_2 = NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openNotifications(): m_2 = NavigationRoutes.factory.openNotifications()

        /**
         * showBiometricPrompt defaults to true. A caller must pass false explicitly to suppress
         * the prompt.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): m_2 =
            NavigationRoutes.factory.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float and is forwarded without rounding or formatting.
         */
        fun openBankTransferDetails(orderPrice: Float, orderTransferTitle: String): m_2 =
            NavigationRoutes.factory.openBankTransferDetails(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): m_2 = NavigationRoutes.factory.openCategory(categoryId)

        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): m_2 =
            NavigationRoutes.factory.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebPage(initParams: WebModelInitParams): m_2 = NavigationRoutes.factory.openWebPage(initParams)

        fun openMainMenu(): m_2 = NavigationRoutes.factory.openMainMenu()

        fun openSettings(): m_2 = NavigationRoutes.factory.openSettings()

        fun openNewsDetails(newsId: String): m_2 = NavigationRoutes.factory.openNewsDetails(newsId)

        /**
         * These three news variants differ only in how much context they carry. openNewsDetails
         * takes just the id, this one adds the type, and openNewsDetailsWithUrl also adds a base
         * URL.
         */
        fun openNewsDetailsByType(newsId: String, newsType: NewsType): m_2 = NavigationRoutes.factory.openNewsDetailsByType(newsId, newsType)

        fun openNewsDetailsWithUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String): m_2 =
            NavigationRoutes.factory.openNewsDetailsWithUrl(newsId, newsType, websiteBaseUrl)

        fun openNews(newsType: NewsType, websiteBaseUrl: String): m_2 = NavigationRoutes.factory.openNews(newsType, websiteBaseUrl)

        fun openOrders(): m_2 = NavigationRoutes.factory.openOrders()

        fun openDeliveryTracking(): m_2 = NavigationRoutes.factory.openDeliveryTracking()

        fun openReturns(): m_2 = NavigationRoutes.factory.openReturns()

        fun openBoxList(initialBoxId: Int): m_2 = NavigationRoutes.factory.openBoxList(initialBoxId)

        /**
         * Every parameter except orderId has a default: null for status and type, false for both
         * flags. A call with only an orderId therefore requests neither the pay-by-link nor the
         * cancelled path.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): m_2 = NavigationRoutes.factory.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(orderId: String, orderNumber: String): m_2 = NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)

        fun openBoxWarning(): m_2 = NavigationRoutes.factory.openBoxWarning()

        fun openLandingPage(): m_2 = NavigationRoutes.factory.openLandingPage()

        /**
         * title and fileName default to null and showTabBar to true. A bare URL therefore opens
         * with the tab bar visible.
         */
        fun openWebDocument(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): m_2 =
            NavigationRoutes.factory.openWebDocument(url, title, fileName, showTabBar)

        fun openCompare(): m_2 = NavigationRoutes.factory.openCompare()

        /**
         * defaultRating defaults to 0 and both flags to false. A plain call passes no preselected
         * rating and marks neither the code nor the my-comments origin.
         */
        fun openProductRating(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): m_2 =
            NavigationRoutes.factory.openProductRating(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation is optional and defaults to null for callers outside a tracked list.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): m_2 =
            NavigationRoutes.factory.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): m_2 =
            NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): m_2 = NavigationRoutes.factory.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 = NavigationRoutes.factory.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): m_2 =
            NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): m_2 =
            NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)

        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): m_2 =
            NavigationRoutes.factory.openProductAvailability(productId, availabilityText, availabilityTooltip)

        fun openCartSummary(): m_2 = NavigationRoutes.factory.openCartSummary()

        fun openProductDetails(productId: String): m_2 = NavigationRoutes.factory.openProductDetails(productId)

        /**
         * Unlike every other route here, this one is built directly from a fixed resource id
         * rather than through NavigationRoutes.factory. Replacing or configuring the factory
         * therefore never changes this route, and renaming or removing that id in the resources
         * breaks only this method.
         */
        fun openBoxWarningDrawer(): m_2 = a_2(R.id.openBoxWarningDrawerRouterHostFragment)

        fun openProductReviews(productId: String): m_2 = NavigationRoutes.factory.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent): m_2 = NavigationRoutes.factory.openCategories(screenContent)

        /**
         * commentId has no default even though it is nullable. isHotShot defaults to false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): m_2 =
            NavigationRoutes.factory.openProductComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): m_2 = NavigationRoutes.factory.openPhoto(photoUrl)

        fun openHelp(): m_2 = NavigationRoutes.factory.openHelp()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): m_2 =
            NavigationRoutes.factory.openProductPhotos(productId, initialPhotoUrl)

        fun openAbout(): m_2 = NavigationRoutes.factory.openAbout()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): m_2 =
            NavigationRoutes.factory.openProductCount(productData, requestingFragment)

        fun openBrands(): m_2 = NavigationRoutes.factory.openBrands()

        fun openProductSpecs(productId: String): m_2 = NavigationRoutes.factory.openProductSpecs(productId)

        fun openContact(): m_2 = NavigationRoutes.factory.openContact()

        fun openProductOffers(productId: String): m_2 = NavigationRoutes.factory.openProductOffers(productId)

        fun openStores(): m_2 = NavigationRoutes.factory.openStores()

        fun openProductStock(productId: String): m_2 = NavigationRoutes.factory.openProductStock(productId)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): m_2 =
            NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

        fun openPromotions(): m_2 = NavigationRoutes.factory.openPromotions()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 = NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

        /**
         * Unlike openProductList, the nullable listEventLocation, campaignId and experienceId have
         * no defaults. Every call site must state each one, passing null where it is absent.
         */
        fun openProductInCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): m_2 =
            NavigationRoutes.factory.openProductInCampaign(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openSearch(): m_2 = NavigationRoutes.factory.openSearch()

        fun openProductVariant(productId: String): m_2 = NavigationRoutes.factory.openProductVariant(productId)

        fun openOffers(): m_2 = NavigationRoutes.factory.openOffers()

        fun openProductGallery(productId: String): m_2 = NavigationRoutes.factory.openProductGallery(productId)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): m_2 =
            NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): m_2 = NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 =
            NavigationRoutes.factory.openDepartmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): m_2 = NavigationRoutes.factory.openProducts(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String): m_2 =
            NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)

        fun openRecentlyViewed(): m_2 = NavigationRoutes.factory.openRecentlyViewed()

        fun openDotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): m_2 =
            NavigationRoutes.factory.openDotpayTarget(options, dotpayRequestTarget)

        fun openRegister(): m_2 = NavigationRoutes.factory.openRegister()

        fun openCheckout(): m_2 = NavigationRoutes.factory.openCheckout()

        /**
         * allowRedirectionResult has no default, so every caller decides explicitly whether a
         * redirection result is permitted.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): m_2 =
            NavigationRoutes.factory.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openWarranty(): m_2 = NavigationRoutes.factory.openWarranty()

        fun openEvdaLia(): m_2 = NavigationRoutes.factory.openEvdaLia()
    }
}

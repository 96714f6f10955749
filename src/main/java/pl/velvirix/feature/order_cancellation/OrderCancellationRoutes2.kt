package pl.velvirix.feature.order_cancellation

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
 * Route factories for this feature; every call delegates to the app-wide [NavigationRoutes].
 */
class OrderCancellationRoutes2 private constructor() {
    /**
     * Members live in the companion so callers use them without an instance, and the private
     * constructor leaves no other way in. Each body reads NavigationRoutes.factory when it is
     * called, so a factory replaced later is used by later calls. Nothing here validates input:
     * empty ids, blank urls and out-of-range numbers reach the factory unchanged.
     */
    companion object {
        fun openHome(): m_2 = NavigationRoutes.factory.openHome()

        /**
         * query and groupId are both Strings passed by position. searchInputTransitionData
         * defaults to null and is always forwarded explicitly, so this null applies, not any
         * default the factory declares.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): m_2 = NavigationRoutes.factory.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Both parameters are Strings passed by position. Swapping their order here or in the
         * factory still compiles and silently exchanges description and name.
         */
        fun openDescription(
            description: String,
            name: String
        ): m_2 = NavigationRoutes.factory.openDescription(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): m_2 = NavigationRoutes.factory.openProductFilter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): m_2 = NavigationRoutes.factory.openSendEmailRecommendations(data)

        fun openCart(): m_2 = NavigationRoutes.factory.openCart()

        fun openCheckoutSummary(): m_2 = NavigationRoutes.factory.openCheckoutSummary()

        fun openWishlist(): m_2 = NavigationRoutes.factory.openWishlist()

        fun openShoppingList(shoppingListId: String): m_2 = NavigationRoutes.factory.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 = NavigationRoutes.factory.openInstallmentDialog(initialRoute)

        fun openOrders(): m_2 = NavigationRoutes.factory.openOrders()

        /**
         * producerWarrantyLengthMonths is not range-checked here, so 0 or a negative count is
         * forwarded as given.
         */
        fun openInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): m_2 = NavigationRoutes.factory.openInsuranceDocument(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 = NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

        fun openAccount(): m_2 = NavigationRoutes.factory.openAccount()

        /**
         * Both options default to null and are forwarded explicitly, so leaving them out sends
         * null rather than any factory-side default.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): m_2 = NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openSettings(): m_2 = NavigationRoutes.factory.openSettings()

        /**
         * showBiometricPrompt defaults to true, so callers that must not prompt have to pass
         * false.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): m_2 = NavigationRoutes.factory.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is forwarded as a Float without rounding or formatting.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): m_2 = NavigationRoutes.factory.openOrderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): m_2 = NavigationRoutes.factory.openCategory(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): m_2 = NavigationRoutes.factory.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebModel(initParams: WebModelInitParams): m_2 = NavigationRoutes.factory.openWebModel(initParams)

        fun openNotifications(): m_2 = NavigationRoutes.factory.openNotifications()

        fun openHelp(): m_2 = NavigationRoutes.factory.openHelp()

        fun openNews(newsId: String): m_2 = NavigationRoutes.factory.openNews(newsId)

        fun openNewsWithType(
            newsId: String,
            newsType: NewsType
        ): m_2 = NavigationRoutes.factory.openNewsWithType(newsId, newsType)

        /**
         * newsId and websiteBaseUrl are both Strings with newsType between them. Keep this order
         * in step with the factory.
         */
        fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): m_2 = NavigationRoutes.factory.openNewsWithBaseUrl(newsId, newsType, websiteBaseUrl)

        fun openNewsList(
            newsType: NewsType,
            websiteBaseUrl: String
        ): m_2 = NavigationRoutes.factory.openNewsList(newsType, websiteBaseUrl)

        fun openPromotions(): m_2 = NavigationRoutes.factory.openPromotions()

        fun openBrands(): m_2 = NavigationRoutes.factory.openBrands()

        fun openRegulations(): m_2 = NavigationRoutes.factory.openRegulations()

        /**
         * initialBoxId is not checked, so any Int, including 0 or a negative value, is passed
         * through.
         */
        fun openBox(initialBoxId: Int): m_2 = NavigationRoutes.factory.openBox(initialBoxId)

        /**
         * The two trailing Booleans both default to false and are passed by position. Swapping
         * fromPayByLink and tPayCancelled in either signature still compiles.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): m_2 = NavigationRoutes.factory.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * orderId and orderNumber are both Strings passed by position. Keep their order aligned
         * with the factory.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ): m_2 = NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)

        fun openReturns(): m_2 = NavigationRoutes.factory.openReturns()

        fun openStart(): m_2 = NavigationRoutes.factory.openStart()

        /**
         * Leaving out title and fileName sends null. showTabBar defaults to true, so callers
         * wanting it hidden must pass false.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): m_2 = NavigationRoutes.factory.openWebPage(url, title, fileName, showTabBar)

        fun openFavourites(): m_2 = NavigationRoutes.factory.openFavourites()

        /**
         * defaultRating defaults to 0 and is not range-checked here. withCode and fromMyComments
         * default to false.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): m_2 = NavigationRoutes.factory.openProductReview(productId, defaultRating, withCode, fromMyComments)

        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): m_2 = NavigationRoutes.factory.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon has no default, so callers without a coupon must pass null explicitly.
         */
        fun openProductPromotion(
            productId: String,
            promotionCoupon: String?
        ): m_2 = NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): m_2 = NavigationRoutes.factory.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 = NavigationRoutes.factory.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): m_2 = NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): m_2 = NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)

        /**
         * All three are Strings passed by position. A reordered signature would still compile and
         * mix up id, text and tooltip.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): m_2 = NavigationRoutes.factory.openProductAvailability(productId, availabilityText, availabilityTooltip)

        fun openComparison(): m_2 = NavigationRoutes.factory.openComparison()

        fun openProductDetails(productId: String): m_2 = NavigationRoutes.factory.openProductDetails(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): m_2 = NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): m_2 = NavigationRoutes.factory.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent): m_2 = NavigationRoutes.factory.openCategories(screenContent)

        /**
         * commentId is nullable but has no default, unlike isHotShot, so callers must pass null
         * when there is no comment.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): m_2 = NavigationRoutes.factory.openProductComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): m_2 = NavigationRoutes.factory.openPhoto(photoUrl)

        fun openGallery(): m_2 = NavigationRoutes.factory.openGallery()

        /**
         * productId and initialPhotoUrl are both Strings passed by position, so a swap compiles
         * unnoticed.
         */
        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String
        ): m_2 = NavigationRoutes.factory.openProductPhotos(productId, initialPhotoUrl)

        fun openSupport(): m_2 = NavigationRoutes.factory.openSupport()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): m_2 = NavigationRoutes.factory.openProductCount(productData, requestingFragment)

        fun openAbout(): m_2 = NavigationRoutes.factory.openAbout()

        fun openProductAlternatives(productId: String): m_2 = NavigationRoutes.factory.openProductAlternatives(productId)

        fun openTerms(): m_2 = NavigationRoutes.factory.openTerms()

        fun openProductAccessories(productId: String): m_2 = NavigationRoutes.factory.openProductAccessories(productId)

        fun openPrivacy(): m_2 = NavigationRoutes.factory.openPrivacy()

        fun openProductReviews(productId: String): m_2 = NavigationRoutes.factory.openProductReviews(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): m_2 = NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

        fun openLocations(): m_2 = NavigationRoutes.factory.openLocations()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 = NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

        /**
         * campaignId and experienceId are adjacent String? values, so swapping them compiles. None
         * of the three nullable parameters has a default, so each must be passed, even as null.
         */
        fun openProductCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): m_2 = NavigationRoutes.factory.openProductCampaign(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId
        )

        fun openStores(): m_2 = NavigationRoutes.factory.openStores()

        fun openProductDelivery(productId: String): m_2 = NavigationRoutes.factory.openProductDelivery(productId)

        fun openContact(): m_2 = NavigationRoutes.factory.openContact()

        fun openProductStock(productId: String): m_2 = NavigationRoutes.factory.openProductStock(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): m_2 = NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): m_2 = NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 = NavigationRoutes.factory.openDepartmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType): m_2 = NavigationRoutes.factory.openProductsView(viewType)

        /**
         * departmentName and openingHours are both Strings passed by position. openingHours is
         * forwarded as text and not parsed here.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ): m_2 = NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)

        fun openFilters(): m_2 = NavigationRoutes.factory.openFilters()

        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): m_2 = NavigationRoutes.factory.openDotpayTarget(options, dotpayRequestTarget)

        fun openBlog(): m_2 = NavigationRoutes.factory.openBlog()

        fun openEvents(): m_2 = NavigationRoutes.factory.openEvents()

        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): m_2 = NavigationRoutes.factory.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openRegister(): m_2 = NavigationRoutes.factory.openRegister()

        fun openOffers(): m_2 = NavigationRoutes.factory.openOffers()
    }
}

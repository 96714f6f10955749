package pl.velvirix.feature.groups

import m5.m_2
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
 * Forwarding facade: every member passes its arguments on in the same order and returns the
 * callee's m_2 as is. It adds no checks and no state of its own. The private constructor and the
 * companion-only members mean it is never instantiated; callers use NavigationRoutes.openX(...).
 */
class NavigationRoutes private constructor() {

    /**
     * Default values declared here are always passed to the callee explicitly, so the callee's own
     * defaults never apply to calls made through this class. Changing a default here changes
     * behaviour only for callers of this facade.
     */
    companion object {

        /**
         * Each body names pl.velvirix.NavigationRoutes in full because this class has the same simple
         * name. An unqualified NavigationRoutes.openHome() here would resolve to this companion
         * and call itself until the stack overflows.
         */
        fun openHome(): m_2 =
            pl.velvirix.NavigationRoutes.openHome()

        /**
         * searchInputTransitionData is optional and forwarded as null when omitted.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): m_2 =
            pl.velvirix.NavigationRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * description comes before name. Both are Strings, so a swap would not be caught at
         * compile time.
         */
        fun openDescribed(description: String, name: String): m_2 =
            pl.velvirix.NavigationRoutes.openDescribed(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): m_2 =
            pl.velvirix.NavigationRoutes.openProductFilter(initialRoute)

        fun openSendRecommendations(data: SendEmailRecommendationsData): m_2 =
            pl.velvirix.NavigationRoutes.openSendRecommendations(data)

        fun openMyAccount(): m_2 =
            pl.velvirix.NavigationRoutes.openMyAccount()

        fun openBonusPoints(): m_2 =
            pl.velvirix.NavigationRoutes.openBonusPoints()

        fun openCart(): m_2 =
            pl.velvirix.NavigationRoutes.openCart()

        fun openShoppingList(shoppingListId: String): m_2 =
            pl.velvirix.NavigationRoutes.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 =
            pl.velvirix.NavigationRoutes.openInstallmentDialog(initialRoute)

        fun openCompare(): m_2 =
            pl.velvirix.NavigationRoutes.openCompare()

        /**
         * producerWarrantyLengthMonths is forwarded unchanged as a count of months. No range check
         * is done at this layer.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): m_2 = pl.velvirix.NavigationRoutes.openInsuranceDetails(
                insuranceVariant, documentLink, producerWarrantyLengthMonths
            )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 =
            pl.velvirix.NavigationRoutes.openShoppingListsDialog(initialRoute)

        fun openSettings(): m_2 =
            pl.velvirix.NavigationRoutes.openSettings()

        /**
         * Both payment arguments are optional. A call with only orderId forwards two nulls.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): m_2 =
            pl.velvirix.NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openHelp(): m_2 =
            pl.velvirix.NavigationRoutes.openHelp()

        /**
         * showBiometricPrompt defaults to true here, so a caller that omits it always asks for the
         * prompt, whatever the callee declares.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): m_2 =
            pl.velvirix.NavigationRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): m_2 =
            pl.velvirix.NavigationRoutes.openOrderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): m_2 =
            pl.velvirix.NavigationRoutes.openCategory(categoryId)

        /**
         * logoutOnUnacceptedConsents and accountConnected are adjacent Booleans and none has a
         * default. Their order in the forwarded call must match the parameter order, because the
         * compiler cannot catch a swap.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): m_2 =
            pl.velvirix.NavigationRoutes.openMissingConsents(
                consentsData, logoutOnUnacceptedConsents, accountConnected
            )

        fun openWebPage(initParams: WebModelInitParams): m_2 =
            pl.velvirix.NavigationRoutes.openWebPage(initParams)

        fun openOrders(): m_2 =
            pl.velvirix.NavigationRoutes.openOrders()

        fun openFavorites(): m_2 =
            pl.velvirix.NavigationRoutes.openFavorites()

        fun openNewsDetails(newsId: String): m_2 =
            pl.velvirix.NavigationRoutes.openNewsDetails(newsId)

        fun openNews(newsId: String, newsType: NewsType): m_2 =
            pl.velvirix.NavigationRoutes.openNews(newsId, newsType)

        /**
         * All three values after newsType-free positions are kept in order: newsId, newsType, then
         * websiteBaseUrl, forwarded unchanged.
         */
        fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): m_2 =
            pl.velvirix.NavigationRoutes.openNewsWithBaseUrl(newsId, newsType, websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): m_2 =
            pl.velvirix.NavigationRoutes.openNewsList(newsType, websiteBaseUrl)

        fun openNotifications(): m_2 =
            pl.velvirix.NavigationRoutes.openNotifications()

        fun openProfile(): m_2 =
            pl.velvirix.NavigationRoutes.openProfile()

        fun openWishlist(): m_2 =
            pl.velvirix.NavigationRoutes.openWishlist()

        fun openBox(initialBoxId: Int): m_2 =
            pl.velvirix.NavigationRoutes.openBox(initialBoxId)

        /**
         * fromPayByLink and tPayCancelled are both Boolean and sit next to each other. Forwarding
         * is positional, so swapping them in the call below would still compile while mixing up
         * the two flags. Both default to false, and both nullable arguments default to null.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): m_2 =
            pl.velvirix.NavigationRoutes.openDotpayRequest(
                orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled
            )

        /**
         * orderId and orderNumber are both Strings and must keep this order in the forwarded call.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): m_2 =
            pl.velvirix.NavigationRoutes.openOrderDetails(orderId, orderNumber)

        fun openLogout(): m_2 =
            pl.velvirix.NavigationRoutes.openLogout()

        fun openStores(): m_2 =
            pl.velvirix.NavigationRoutes.openStores()

        /**
         * title and fileName default to null and showTabBar to true. Only url is required.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): m_2 =
            pl.velvirix.NavigationRoutes.openWebView(url, title, fileName, showTabBar)

        fun openAbout(): m_2 =
            pl.velvirix.NavigationRoutes.openAbout()

        /**
         * withCode and fromMyComments are adjacent Booleans forwarded by position. defaultRating
         * defaults to 0, and that 0 is handed to the callee rather than left out.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): m_2 =
            pl.velvirix.NavigationRoutes.openProductReview(
                productId, defaultRating, withCode, fromMyComments
            )

        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): m_2 =
            pl.velvirix.NavigationRoutes.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so a caller without a coupon must pass
         * null explicitly.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): m_2 =
            pl.velvirix.NavigationRoutes.openProductPromotion(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): m_2 =
            pl.velvirix.NavigationRoutes.openProductQuestion(
                productBasicData, questionData, questionProductId, forHotShot
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 =
            pl.velvirix.NavigationRoutes.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): m_2 =
            pl.velvirix.NavigationRoutes.openAskOrAnswer(
                viewType, productBasicData, questionProductId
            )

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): m_2 =
            pl.velvirix.NavigationRoutes.openBlikPayment(orderId, initialRoute)

        /**
         * All three parameters are Strings, forwarded by position. Reordering them would compile
         * but pass the text where the tooltip or the id is expected.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): m_2 =
            pl.velvirix.NavigationRoutes.openAvailability(
                productId, availabilityText, availabilityTooltip
            )

        fun openPromotions(): m_2 =
            pl.velvirix.NavigationRoutes.openPromotions()

        fun openProductSpecs(productId: String): m_2 =
            pl.velvirix.NavigationRoutes.openProductSpecs(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): m_2 =
            pl.velvirix.NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)

        fun openProductOpinions(productId: String): m_2 =
            pl.velvirix.NavigationRoutes.openProductOpinions(productId)

        fun openCategories(screenContent: CategoriesScreenContent): m_2 =
            pl.velvirix.NavigationRoutes.openCategories(screenContent)

        /**
         * commentId is nullable with no default; isHotShot defaults to false.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): m_2 =
            pl.velvirix.NavigationRoutes.openComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): m_2 =
            pl.velvirix.NavigationRoutes.openPhoto(photoUrl)

        fun openFaq(): m_2 =
            pl.velvirix.NavigationRoutes.openFaq()

        /**
         * productId and initialPhotoUrl are both Strings forwarded by position, so their order
         * must match the callee.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String): m_2 =
            pl.velvirix.NavigationRoutes.openProductPhotos(productId, initialPhotoUrl)

        fun openContact(): m_2 =
            pl.velvirix.NavigationRoutes.openContact()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): m_2 =
            pl.velvirix.NavigationRoutes.openProductCount(productData, requestingFragment)

        fun openDeliveryInfo(): m_2 =
            pl.velvirix.NavigationRoutes.openDeliveryInfo()

        fun openProductAvailability(productId: String): m_2 =
            pl.velvirix.NavigationRoutes.openProductAvailability(productId)

        fun openPaymentInfo(): m_2 =
            pl.velvirix.NavigationRoutes.openPaymentInfo()

        fun openProductDelivery(productId: String): m_2 =
            pl.velvirix.NavigationRoutes.openProductDelivery(productId)

        fun openReturns(): m_2 =
            pl.velvirix.NavigationRoutes.openReturns()

        fun openProductWarranty(productId: String): m_2 =
            pl.velvirix.NavigationRoutes.openProductWarranty(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): m_2 =
            pl.velvirix.NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openGuarantee(): m_2 =
            pl.velvirix.NavigationRoutes.openGuarantee()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 =
            pl.velvirix.NavigationRoutes.openDefaultDataDialog(initialRoute)

        /**
         * The three nullable arguments have no defaults, so every caller must pass each one, even
         * if only as null. productId and the Boolean come first, in the same order as the callee.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): m_2 =
            pl.velvirix.NavigationRoutes.openProductInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        fun openBrands(): m_2 =
            pl.velvirix.NavigationRoutes.openBrands()

        fun openProductAccessories(productId: String): m_2 =
            pl.velvirix.NavigationRoutes.openProductAccessories(productId)

        fun openTerms(): m_2 =
            pl.velvirix.NavigationRoutes.openTerms()

        fun openProductSimilar(productId: String): m_2 =
            pl.velvirix.NavigationRoutes.openProductSimilar(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): m_2 =
            pl.velvirix.NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): m_2 =
            pl.velvirix.NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartments(requestingFragment: DepartmentListRequestingFragment): m_2 =
            pl.velvirix.NavigationRoutes.openDepartments(requestingFragment)

        fun openProducts(viewType: ProductsViewType): m_2 =
            pl.velvirix.NavigationRoutes.openProducts(viewType)

        /**
         * departmentName and openingHours are both Strings, passed in this order. The opening
         * hours are forwarded as text, with no parsing here.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): m_2 =
            pl.velvirix.NavigationRoutes.openDepartmentHours(departmentName, openingHours)

        fun openPrivacy(): m_2 =
            pl.velvirix.NavigationRoutes.openPrivacy()

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): m_2 =
            pl.velvirix.NavigationRoutes.openDotpayOptions(options, dotpayRequestTarget)

        fun openRegulations(): m_2 =
            pl.velvirix.NavigationRoutes.openRegulations()

        fun openSupport(): m_2 =
            pl.velvirix.NavigationRoutes.openSupport()

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin, so every
         * caller must choose it.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): m_2 =
            pl.velvirix.NavigationRoutes.openLoginBack(
                onLoginBackTo, loginTrigger, allowRedirectionResult
            )

        fun openSitemap(): m_2 =
            pl.velvirix.NavigationRoutes.openSitemap()

        fun openRates(): m_2 =
            pl.velvirix.NavigationRoutes.openRates()
    }
}

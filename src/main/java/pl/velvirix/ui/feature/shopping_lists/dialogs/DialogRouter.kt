package pl.velvirix.ui.feature.shopping_lists.dialogs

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
 * Navigation directions reachable from the shopping lists dialogs; every call is forwarded to [NavigationRoutes].
 */
class DialogRouter private constructor() {

    /**
     * The private constructor leaves these companion functions as the only way in. None declares a
     * return type, so each one returns whatever the matching NavigationRoutes.factory call
     * returns, and a signature change there reaches every caller here.
     */
    companion object {

        /**
         * searchInputTransitionData defaults to null, so callers may omit it.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) = NavigationRoutes.factory.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun openHome() = NavigationRoutes.factory.openHome()

        /**
         * Description comes before name, both here and in the forwarded call. Both are Strings, so
         * swapping them at a call site still compiles.
         */
        fun openNameAndDescription(description: String, name: String) =
            NavigationRoutes.factory.openNameAndDescription(description, name)

        fun openProductFilter(initialRoute: FilterRoutes) =
            NavigationRoutes.factory.openProductFilter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes.factory.openSendEmailRecommendations(data)

        fun openSettings() =
            NavigationRoutes.factory.openSettings()

        fun openAbout() =
            NavigationRoutes.factory.openAbout()

        fun openCart() =
            NavigationRoutes.factory.openCart()

        fun openShoppingList(shoppingListId: String) =
            NavigationRoutes.factory.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.factory.openInstallmentDialog(initialRoute)

        fun openWishlist() =
            NavigationRoutes.factory.openWishlist()

        /**
         * The warranty length is in whole months and is forwarded unchanged. This function does no
         * range check.
         */
        fun openInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ) =
            NavigationRoutes.factory.openInsuranceDocument(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

        fun openProfile() =
            NavigationRoutes.factory.openProfile()

        /**
         * Only orderId is required. Both payment arguments default to null and are forwarded
         * unchanged.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) = NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openOrders() =
            NavigationRoutes.factory.openOrders()

        /**
         * Callers that omit showBiometricPrompt get true. Pass false explicitly to leave it off.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ) = NavigationRoutes.factory.openLoginRedirect(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The price is a Float and is forwarded as is, with no rounding or formatting here.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes.factory.openOrderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String) =
            NavigationRoutes.factory.openCategory(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) = NavigationRoutes.factory.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebPage(initParams: WebModelInitParams) =
            NavigationRoutes.factory.openWebPage(initParams)

        fun openHelp() =
            NavigationRoutes.factory.openHelp()

        fun openContact() =
            NavigationRoutes.factory.openContact()

        fun openNews(newsId: String) =
            NavigationRoutes.factory.openNews(newsId)

        fun openNewsOfType(newsId: String, newsType: NewsType) =
            NavigationRoutes.factory.openNewsOfType(newsId, newsType)

        /**
         * newsId and websiteBaseUrl are both Strings, so passing them in the wrong order still
         * compiles.
         */
        fun openNewsArticle(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.factory.openNewsArticle(newsId, newsType, websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.factory.openNewsList(newsType, websiteBaseUrl)

        fun openStores() =
            NavigationRoutes.factory.openStores()

        fun openBrands() =
            NavigationRoutes.factory.openBrands()

        fun openOffers() =
            NavigationRoutes.factory.openOffers()

        fun openBox(initialBoxId: Int) =
            NavigationRoutes.factory.openBox(initialBoxId)

        /**
         * Arguments are forwarded by position, so the parameter order here must match the
         * factory's. fromPayByLink and tPayCancelled are adjacent Booleans, so a reorder would
         * compile and pass the wrong flag. Callers that omit the optional arguments get null for
         * status and type and false for both flags.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) = NavigationRoutes.factory.openDotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled
        )

        /**
         * Both are Strings and are forwarded in the same order, so passing the order number as
         * orderId still compiles.
         */
        fun openOrderDetails(orderId: String, orderNumber: String) =
            NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)

        fun openAccount() =
            NavigationRoutes.factory.openAccount()

        fun openStartPage() =
            NavigationRoutes.factory.openStartPage()

        /**
         * Only url is required. title and fileName default to null, and showTabBar defaults to
         * true.
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) =
            NavigationRoutes.factory.openWebDocument(url, title, fileName, showTabBar)

        fun openSupport() =
            NavigationRoutes.factory.openSupport()

        /**
         * Callers that omit the optional arguments get a rating of 0 and false for withCode and
         * fromMyComments.
         */
        fun openProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) = NavigationRoutes.factory.openProductComment(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null when the caller has no location to report.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            NavigationRoutes.factory.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is none.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?) =
            NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)

        /**
         * questionProductId is passed separately from productBasicData and may name a different
         * product. Both are forwarded as given.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) =
            NavigationRoutes.factory.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.factory.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) = NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)

        /**
         * All three are Strings forwarded in declaration order. Mixing up the text and the tooltip
         * still compiles.
         */
        fun openAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ) = NavigationRoutes.factory.openAvailabilityInfo(productId, availabilityText, availabilityTooltip)

        fun openFavourites() =
            NavigationRoutes.factory.openFavourites()

        fun openProductReviews(productId: String) =
            NavigationRoutes.factory.openProductReviews(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ) =
            NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String) =
            NavigationRoutes.factory.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.factory.openCategories(screenContent)

        /**
         * commentId has no default and must be passed, possibly as null. isHotShot defaults to
         * false.
         */
        fun openCommentEdit(productId: String, commentId: String?, isHotShot: Boolean = false) =
            NavigationRoutes.factory.openCommentEdit(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) =
            NavigationRoutes.factory.openPhoto(photoUrl)

        fun openCheckout() =
            NavigationRoutes.factory.openCheckout()

        /**
         * productId and initialPhotoUrl are both Strings and are forwarded in this order.
         */
        fun openPhotoGallery(productId: String, initialPhotoUrl: String) =
            NavigationRoutes.factory.openPhotoGallery(productId, initialPhotoUrl)

        fun openNotifications() =
            NavigationRoutes.factory.openNotifications()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) =
            NavigationRoutes.factory.openProductCount(productData, requestingFragment)

        fun openRegulations() =
            NavigationRoutes.factory.openRegulations()

        fun openProductStock(productId: String) =
            NavigationRoutes.factory.openProductStock(productId)

        fun openPrivacy() =
            NavigationRoutes.factory.openPrivacy()

        fun openProductPrice(productId: String) =
            NavigationRoutes.factory.openProductPrice(productId)

        fun openTerms() =
            NavigationRoutes.factory.openTerms()

        fun openProductBundle(productId: String) =
            NavigationRoutes.factory.openProductBundle(productId)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) =
            NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

        fun openCompareList() =
            NavigationRoutes.factory.openCompareList()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

        /**
         * Only productId and the Boolean are non-null. listEventLocation, campaignId and
         * experienceId are nullable but have no defaults, so every caller must pass all five, even
         * when that is null. campaignId and experienceId are adjacent Strings, so swapping them at
         * a call site would compile.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) = NavigationRoutes.factory.openProductInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openSearchHistory() =
            NavigationRoutes.factory.openSearchHistory()

        fun openProductAccessories(productId: String) =
            NavigationRoutes.factory.openProductAccessories(productId)

        fun openRecentlyViewed() =
            NavigationRoutes.factory.openRecentlyViewed()

        fun openProductSimilar(productId: String) =
            NavigationRoutes.factory.openProductSimilar(productId)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) =
            NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) =
            NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.factory.openDepartmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType) =
            NavigationRoutes.factory.openProducts(viewType)

        /**
         * Both are Strings, so the department name and the opening hours text can be swapped at a
         * call site without a compile error.
         */
        fun openOpeningHours(departmentName: String, openingHours: String) =
            NavigationRoutes.factory.openOpeningHours(departmentName, openingHours)

        fun openBlog() =
            NavigationRoutes.factory.openBlog()

        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            NavigationRoutes.factory.openDotpayOptions(options, dotpayRequestTarget)

        fun openFaq() =
            NavigationRoutes.factory.openFaq()

        fun openSitemap() =
            NavigationRoutes.factory.openSitemap()

        /**
         * Unlike openLoginRedirect, this has no defaults, so callers must decide
         * allowRedirectionResult every time.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) = NavigationRoutes.factory.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openDeliveries() =
            NavigationRoutes.factory.openDeliveries()

        fun openReturns() =
            NavigationRoutes.factory.openReturns()
    }
}

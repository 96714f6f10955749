package pl.velvirix.feature.product.availability.soon_description

import androidx.navigation.NavDirections
import pl.velvirix.AppRoutes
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
 * Never instantiated: the private constructor leaves the companion as the only entry point, so
 * callers write SoonDescriptionNavigation.openX(). Every function passes its arguments straight to
 * AppRoutes and returns the result unchanged.
 */
class SoonDescriptionNavigation private constructor() {
    /**
     * The companion is named, so callers may also reach it as SoonDescriptionNavigation.Routes;
     * renaming it breaks those call sites.
     */
    companion object Routes {
        fun openHomeScreen(): NavDirections = AppRoutes.openHomeScreen()

        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = AppRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Both parameters are Strings passed by position, so this order must match
         * AppRoutes.openDescriptionDialog; a swap would still compile.
         */
        fun openDescriptionDialog(description: String, name: String): NavDirections = AppRoutes.openDescriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections = AppRoutes.openProductFilter(initialRoute)

        fun openSendRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections = AppRoutes.openSendRecommendations(data)

        fun openNotifications(): NavDirections = AppRoutes.openNotifications()

        fun openStartScreen(): NavDirections = AppRoutes.openStartScreen()

        fun openAccount(): NavDirections = AppRoutes.openAccount()

        fun openShoppingList(shoppingListId: String): NavDirections = AppRoutes.openShoppingList(shoppingListId)

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): NavDirections = AppRoutes.openInstallmentDialog(initialRoute)

        fun openOrders(): NavDirections = AppRoutes.openOrders()

        /**
         * producerWarrantyLengthMonths counts months, e.g. 24 for a two-year warranty; it is
         * forwarded without any check.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = AppRoutes.openInsurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = AppRoutes.openShoppingListsDialog(initialRoute)

        fun openCheckout(): NavDirections = AppRoutes.openCheckout()

        /**
         * Named arguments bind by name, so reordering parameters in AppRoutes cannot shift these
         * values. Both payment fields default to null when omitted.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = AppRoutes.openDotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus
        )

        fun openFavorites(): NavDirections = AppRoutes.openFavorites()

        /**
         * Callers that omit showBiometricPrompt get true from this default, not from AppRoutes.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = AppRoutes.openLoginRedirect(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is forwarded as a Float with no rounding here.
         */
        fun openTransferPayment(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections = AppRoutes.openTransferPayment(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections = AppRoutes.openCategory(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = AppRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebPage(initParams: WebModelInitParams): NavDirections = AppRoutes.openWebPage(initParams)

        fun openSettings(): NavDirections = AppRoutes.openSettings()

        fun openContact(): NavDirections = AppRoutes.openContact()

        fun openNewsDetails(newsId: String): NavDirections = AppRoutes.openNewsDetails(newsId)

        fun openNewsByType(newsId: String, newsType: NewsType): NavDirections = AppRoutes.openNewsByType(newsId, newsType)

        /**
         * No declared return type, so this signature takes whatever AppRoutes.openNewsOnWebsite
         * returns. The same holds for the other functions written without ": NavDirections".
         */
        fun openNewsOnWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            AppRoutes.openNewsOnWebsite(newsId, newsType, websiteBaseUrl)

        fun openNewsTypeOnWebsite(newsType: NewsType, websiteBaseUrl: String) =
            AppRoutes.openNewsTypeOnWebsite(newsType, websiteBaseUrl)

        fun openBrands(): NavDirections = AppRoutes.openBrands()

        fun openPromotions(): NavDirections = AppRoutes.openPromotions()

        fun openDeliveryInfo(): NavDirections = AppRoutes.openDeliveryInfo()

        fun openBoxDetails(initialBoxId: Int): NavDirections = AppRoutes.openBoxDetails(initialBoxId)

        /**
         * Omitted flags are sent as false and omitted status and type as null; named arguments
         * keep the two Boolean flags from being swapped.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = AppRoutes.openDotpayRequest(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled,
        )

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            AppRoutes.openOrderDetails(orderId, orderNumber)

        fun openWishlist(): NavDirections = AppRoutes.openWishlist()

        fun openBasket(): NavDirections = AppRoutes.openBasket()

        /**
         * When omitted, title and fileName are null and showTabBar is true.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = AppRoutes.openWebView(url, title, fileName, showTabBar)

        fun openGuide(): NavDirections = AppRoutes.openGuide()

        /**
         * A caller that omits defaultRating sends 0. No range check happens here; the value
         * reaches AppRoutes as given.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = AppRoutes.openProductRating(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments,
        )

        /**
         * listEventLocation defaults to null here, while openProductInBoxRolled requires it to be
         * passed explicitly.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            AppRoutes.openProductList(viewType, listEventLocation)

        fun openProductPromotion(productId: String, promotionCoupon: String?) =
            AppRoutes.openProductPromotion(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = AppRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections = AppRoutes.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = AppRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = AppRoutes.openBlikPayment(orderId, initialRoute)

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections = AppRoutes.openProductAvailability(productId, availabilityText, availabilityTooltip)

        fun openDeals(): NavDirections = AppRoutes.openDeals()

        fun openProductReviews(productId: String) = AppRoutes.openProductReviews(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = AppRoutes.openBoxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): NavDirections = AppRoutes.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent) = AppRoutes.openCategories(screenContent)

        /**
         * commentId may be null; isHotShot is false when omitted.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false) =
            AppRoutes.openComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) = AppRoutes.openPhoto(photoUrl)

        fun openCompare(): NavDirections = AppRoutes.openCompare()

        fun openProductPhotos(productId: String, initialPhotoUrl: String) =
            AppRoutes.openProductPhotos(productId, initialPhotoUrl)

        fun openLogin(): NavDirections = AppRoutes.openLogin()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) =
            AppRoutes.openProductCount(productData, requestingFragment)

        fun openAbout(): NavDirections = AppRoutes.openAbout()

        fun openProductDetails(productId: String) = AppRoutes.openProductDetails(productId)

        fun openHelp(): NavDirections = AppRoutes.openHelp()

        fun openProductStock(productId: String) = AppRoutes.openProductStock(productId)

        fun openReturns(): NavDirections = AppRoutes.openReturns()

        fun openProductSimilar(productId: String) = AppRoutes.openProductSimilar(productId)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) =
            AppRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openVouchers(): NavDirections = AppRoutes.openVouchers()

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ): NavDirections = AppRoutes.openDefaultDataDialog(initialRoute)

        /**
         * The three nullable arguments have no defaults, so every caller must state them, even as
         * null. Named arguments keep the two String? values campaignId and experienceId from being
         * swapped.
         */
        fun openProductInBoxRolled(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ) = AppRoutes.openProductInBoxRolled(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId,
        )

        fun openOffers(): NavDirections = AppRoutes.openOffers()

        fun openProductAlert(productId: String) = AppRoutes.openProductAlert(productId)

        fun openFeedback(): NavDirections = AppRoutes.openFeedback()

        fun openProductShare(productId: String) = AppRoutes.openProductShare(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections = AppRoutes.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) = AppRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections = AppRoutes.openDepartmentList(requestingFragment)

        fun openProductsList(viewType: ProductsViewType): NavDirections = AppRoutes.openProductsList(viewType)

        /**
         * Both Strings are passed by position; their order must match AppRoutes.openStoreHours.
         */
        fun openStoreHours(departmentName: String, openingHours: String) =
            AppRoutes.openStoreHours(departmentName, openingHours)

        fun openStores(): NavDirections = AppRoutes.openStores()

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections = AppRoutes.openDotpayOptions(options, dotpayRequestTarget)

        fun openRegulations() = AppRoutes.openRegulations()

        fun openTerms(): NavDirections = AppRoutes.openTerms()

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLoginRedirect,
         * so each caller chooses it.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) = AppRoutes.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openPrivacy() = AppRoutes.openPrivacy()

        fun openSupport() = AppRoutes.openSupport()
    }
}

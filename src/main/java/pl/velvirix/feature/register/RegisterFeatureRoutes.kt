/*
 * Gives the register feature one entry point for leaving its screens. Each function passes its
 * arguments unchanged to a matching NavigationRoutes builder and returns whatever that builder
 * produces, so callers here never touch NavigationRoutes directly. Nothing is stored or computed
 * beyond default arguments and one fixed view type, and no function depends on another, so they
 * can be called in any order. Several names lead to the same destination, so retargeting one
 * NavigationRoutes call can change more than one entry here.
 */
package pl.velvirix.feature.register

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
 * The private constructor means the class is never instantiated, so every route is reached through
 * the companion, as in RegisterFeatureRoutes.openLoginScreen(...).
 */
class RegisterFeatureRoutes private constructor() {
    companion object {
    /**
     * Fallback rating for openProductRating, so a call that gives only productId passes 0 through
     * as the rating.
     */
    private const val DEFAULT_ZERO = 0

    /**
     * openHomeScreen, openMainScreen, openWelcomeScreen, openNewsScreen and openFinalScreen all
     * build the same home page route, and changing one of them alone makes it differ from the
     * other four.
     */
    fun openHomeScreen() = NavigationRoutes.openHomePage()

    /**
     * searchInputTransitionData defaults to null, so a plain search passes null and only callers
     * that supply it have transition data passed on.
     */
    fun openSearchResults(
        query: String,
        groupId: String,
        requestingFragment: SearchRequestingFragment,
        searchInputTransitionData: SearchInputTransitionData? = null
    ) = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

    fun openDescriptionDialog(
        description: String,
        name: String
    ) = NavigationRoutes.descriptionDialog(description, name)

    fun openProductFilter(initialRoute: FilterRoutes) = NavigationRoutes.filter(initialRoute)

    fun openEmailRecommendations(data: SendEmailRecommendationsData) =
        NavigationRoutes.emailRecommendations(data)

    fun openMainScreen() = NavigationRoutes.openHomePage()

    fun openWelcomeScreen() = NavigationRoutes.openHomePage()

    /**
     * Shares the orders list destination with openHistoryScreen.
     */
    fun openOrdersScreen() = NavigationRoutes.ordersList()

    fun openShoppingList(shoppingListId: String) = NavigationRoutes.shoppingList(shoppingListId)

    fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) = NavigationRoutes.installmentDialog(initialRoute)

    fun openSettingsScreen() = NavigationRoutes.settings()

    fun openInsuranceDetails(
        insuranceVariant: InsuranceVariant,
        documentLink: String,
        producerWarrantyLengthMonths: Int
    ) =
        NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

    fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
        NavigationRoutes.shoppingListsDialog(initialRoute)

    /**
     * openProfileScreen and openLoyaltyScreen build the same profile route.
     */
    fun openProfileScreen() = NavigationRoutes.profile()

    /**
     * Both payment arguments default to null, so openDotpayPayment(orderId) passes the order id
     * plus two nulls.
     */
    fun openDotpayPayment(
        orderId: String,
        dotpayPaymentOptions: DotpayPaymentOptions? = null,
        dotpayPaymentStatus: DotpayPaymentStatus? = null
    ) =
        NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

    /**
     * Favorites resolve to the shopping lists overview, not to a single list as openShoppingList
     * does with its id.
     */
    fun openFavoritesScreen() = NavigationRoutes.shoppingLists()

    /**
     * showBiometricPrompt is true unless the caller turns it off, so every login built without
     * that argument passes true.
     */
    fun openLoginScreen(
        redirectTo: RedirectTo,
        loginTrigger: LoginTrigger,
        showBiometricPrompt: Boolean = true
    ) =
        NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

    fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String) =
        NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

    fun openCategory(categoryId: String) = NavigationRoutes.category(categoryId)

    fun openMissingConsents(
        consentsData: MissingConsentsData,
        logoutOnUnacceptedConsents: Boolean,
        accountConnected: Boolean
    ) =
        NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

    fun openWebPage(initParams: WebModelInitParams) = NavigationRoutes.webModel(initParams)

    fun openBasketScreen() = NavigationRoutes.openBasket()

    fun openNewsScreen() = NavigationRoutes.openHomePage()

    /**
     * The four news functions reach different NavigationRoutes.news overloads, chosen by argument
     * count and type: id only, id with type, id with type and base URL, or type with base URL and
     * no id.
     */
    fun openNewsDetails(newsId: String) = NavigationRoutes.news(newsId)

    fun openNewsDetailsByType(
        newsId: String,
        newsType: NewsType
    ) = NavigationRoutes.news(newsId, newsType)

    fun openNewsWithBaseUrl(
        newsId: String,
        newsType: NewsType,
        websiteBaseUrl: String
    ) = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

    fun openNewsByType(newsType: NewsType, websiteBaseUrl: String) =
        NavigationRoutes.news(newsType, websiteBaseUrl)

    fun openPromotionsScreen() = NavigationRoutes.promotions()

    fun openDeliveryScreen() = NavigationRoutes.openDeliveryInfo()

    /**
     * openWarrantyScreen, openReturnsScreen and openHelpScreen all build the same help route.
     */
    fun openWarrantyScreen() = NavigationRoutes.openHelp()

    fun openBoxScreen(initialBoxId: Int) = NavigationRoutes.boxById(initialBoxId)

    /**
     * Only orderId is required, so a bare call passes a null status, a null request type and false
     * for both flags, in that order, and positions must keep matching dotpayRequest.
     */
    fun openDotpayRequest(
        orderId: String,
        dotpayPaymentStatus: DotpayPaymentStatus? = null,
        dotpayRequestType: DotpayRequestType? = null,
        fromPayByLink: Boolean = false,
        tPayCancelled: Boolean = false
    ) =
        NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

    fun openOrderDetails(orderId: String, orderNumber: String) =
        NavigationRoutes.order(orderId, orderNumber)

    fun openReturnsScreen() = NavigationRoutes.openHelp()

    fun openAboutScreen() = NavigationRoutes.openAbout()

    /**
     * title and fileName default to null and showTabBar to true, so openWebView(url) passes (url,
     * null, null, true).
     */
    fun openWebView(
        url: String,
        title: String? = null,
        fileName: String? = null,
        showTabBar: Boolean = true
    ) =
        NavigationRoutes.webPage(url, title, fileName, showTabBar)

    /**
     * openContactScreen and openSupportScreen share the contact route.
     */
    fun openContactScreen() = NavigationRoutes.contact()

    /**
     * Only productId is required, so openProductRating("p") passes ("p", 0, false, false), with
     * the 0 taken from DEFAULT_ZERO.
     */
    fun openProductRating(
        productId: String,
        defaultRating: Int = DEFAULT_ZERO,
        withCode: Boolean = false,
        fromMyComments: Boolean = false
    ) = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

    /**
     * listEventLocation is optional and is passed as null when left out.
     */
    fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
        NavigationRoutes.product(viewType, listEventLocation)

    /**
     * promotionCoupon is nullable but has no default, so callers without a coupon must pass null
     * explicitly.
     */
    fun openProductPromotion(productId: String, promotionCoupon: String?) =
        NavigationRoutes.productCoupon(productId, promotionCoupon)

    fun openProductQuestion(
        productBasicData: ProductBasicData,
        questionData: ProductQuestionData,
        questionProductId: String,
        forHotShot: Boolean
    ) = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

    fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
        NavigationRoutes.additionalServices(initialRoute)

    fun openAskOrAnswer(
        viewType: AskOrAnswerViewType,
        productBasicData: ProductBasicData,
        questionProductId: String
    ) = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

    fun openBlikPayment(
        orderId: String,
        initialRoute: BlikPaymentDialogRoute
    ) = NavigationRoutes.blikPayment(orderId, initialRoute)

    fun openAvailabilityInfo(
        productId: String,
        availabilityText: String,
        availabilityTooltip: String
    ) = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

    fun openHelpScreen() = NavigationRoutes.openHelp()

    /**
     * openProductDetails and openProductSpecs build the same specifications route for the given
     * product.
     */
    fun openProductDetails(productId: String) = NavigationRoutes.openProductSpecs(productId)

    fun openBoxWarningDialog(
        requestOrigin: BoxWarningRequestOrigin,
        requestTarget: BoxWarningRequestTarget
    ) =
        NavigationRoutes.boxWarning(requestOrigin, requestTarget)

    fun openProductReviews(productId: String) = NavigationRoutes.openProductReviews(productId)

    fun openCategoriesList(screenContent: CategoriesScreenContent) =
        NavigationRoutes.categories(screenContent)

    /**
     * commentId accepts null but must still be given, while isHotShot defaults to false.
     */
    fun openCommentDetails(
        productId: String,
        commentId: String?,
        isHotShot: Boolean = false
    ) = NavigationRoutes.comments(productId, commentId, isHotShot)

    fun openPhotoViewer(photoUrl: String) = NavigationRoutes.photo(photoUrl)

    /**
     * openLegalScreen and openTermsScreen share the terms route.
     */
    fun openLegalScreen() = NavigationRoutes.openTerms()

    fun openProductPhotos(productId: String, initialPhotoUrl: String) =
        NavigationRoutes.productPhoto(productId, initialPhotoUrl)

    fun openNotificationsScreen() = NavigationRoutes.notifications()

    fun openProductCount(
        productData: ProductData,
        requestingFragment: ProductCountRequestingFragment
    ) = NavigationRoutes.productCount(productData, requestingFragment)

    fun openLoyaltyScreen() = NavigationRoutes.profile()

    fun openProductSpecs(productId: String) = NavigationRoutes.openProductSpecs(productId)

    fun openSupportScreen() = NavigationRoutes.contact()

    fun openProductGallery(productId: String) = NavigationRoutes.openProductGallery(productId)

    fun openHistoryScreen() = NavigationRoutes.ordersList()

    fun openProductOffers(productId: String) = NavigationRoutes.openProductOffers(productId)

    fun openDefaultData(
        defaultDataType: DefaultDataType,
        requestingFragment: DefaultDataRequestingFragment
    ) = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

    /**
     * The sitemap entry builds the delivery points map route.
     */
    fun openSitemapScreen() = NavigationRoutes.deliveryPointsMap()

    fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
        NavigationRoutes.defaultDataRoute(initialRoute)

    /**
     * All five arguments are passed by position with no defaults, so each nullable one must be
     * given, even if only as null.
     */
    fun openProductInBox(
        productId: String,
        isProductInBoxRolledItems: Boolean,
        listEventLocation: EventLocation?,
        campaignId: String?,
        experienceId: String?
    ) = NavigationRoutes.productInBox(
        productId,
        isProductInBoxRolledItems,
        listEventLocation,
        campaignId,
        experienceId
    )

    /**
     * Subscriptions open the notifications settings route, which is a different builder from the
     * one openNotificationsScreen uses.
     */
    fun openSubscriptionsScreen() = NavigationRoutes.notificationsSettings()

    /**
     * openProductSimilar and openProductAccessories build the same route: a
     * ProductViewType.Product wrapping the id, with a null event location. This is what
     * openProductList(ProductViewType.Product(id)) also produces.
     */
    fun openProductSimilar(productId: String) = NavigationRoutes.product(ProductViewType.Product(productId), null)

    fun openTermsScreen() = NavigationRoutes.openTerms()

    fun openProductAccessories(productId: String) = NavigationRoutes.product(ProductViewType.Product(productId), null)

    fun openDepartmentDetails(
        departmentId: String,
        requestingFragment: DepartmentDetailsRequestingFragment
    ) = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

    fun openProductVariants(
        initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
        requestingFragment: ProductVariantsRequestingFragment
    ) = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

    fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
        NavigationRoutes.departmentList(requestingFragment)

    fun openProductsList(viewType: ProductsViewType) =
        NavigationRoutes.products(viewType)

    fun openDepartmentHours(departmentName: String, openingHours: String) =
        NavigationRoutes.departmentHours(departmentName, openingHours)

    fun openStoresScreen() = NavigationRoutes.openStores()

    /**
     * Unlike openDotpayPayment, this takes no order id, and the options are required rather than
     * nullable.
     */
    fun openDotpayOptions(
        options: DotpayPaymentOptions,
        dotpayRequestTarget: DotpayRequestTarget
    ) =
        NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

    fun openCompareScreen() = NavigationRoutes.comparator()

    fun openAddressScreen() = NavigationRoutes.openAddressList()

    /**
     * The arguments follow loginBack's order (onLoginBackTo, loginTrigger,
     * allowRedirectionResult), which differs from the index order registerModule reads for the
     * register view model.
     */
    fun openLoginBackTo(
        onLoginBackTo: OnLoginBackTo,
        loginTrigger: LoginTrigger,
        allowRedirectionResult: Boolean
    ) =
        NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

    fun openPaymentScreen() = NavigationRoutes.openPayments()

    fun openFinalScreen() = NavigationRoutes.openHomePage()
    }
}

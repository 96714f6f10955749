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
 * Every route here forwards its arguments unchanged to NavigationRoutes.factory, so this feature
 * reaches navigation only through this object. The private constructor means it is never
 * instantiated, and all calls go through the companion. Return types are inferred from the
 * factory, so changing a factory signature also changes the matching signature here.
 */
class RegisterFeatureRoutes private constructor() {
    companion object {
    /**
     * Used only as the defaultRating default of openProductRating. The zero is forwarded as-is and
     * never checked here.
     */
    private const val DEFAULT_ZERO = 0

    fun openHomeScreen() = NavigationRoutes.factory.openHomeScreen()

    /**
     * searchInputTransitionData defaults to null, so callers with no input transition can leave it
     * out. The other three arguments are always required.
     */
    fun openSearchResults(
        query: String,
        groupId: String,
        requestingFragment: SearchRequestingFragment,
        searchInputTransitionData: SearchInputTransitionData? = null
    ) = NavigationRoutes.factory.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

    fun openDescriptionDialog(
        description: String,
        name: String
    ) = NavigationRoutes.factory.openDescriptionDialog(description, name)

    fun openProductFilter(initialRoute: FilterRoutes) = NavigationRoutes.factory.openProductFilter(initialRoute)

    fun openEmailRecommendations(data: SendEmailRecommendationsData) =
        NavigationRoutes.factory.openEmailRecommendations(data)

    fun openMainScreen() = NavigationRoutes.factory.openMainScreen()

    fun openWelcomeScreen() = NavigationRoutes.factory.openWelcomeScreen()

    fun openOrdersScreen() = NavigationRoutes.factory.openOrdersScreen()

    fun openShoppingList(shoppingListId: String) = NavigationRoutes.factory.openShoppingList(shoppingListId)

    fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) = NavigationRoutes.factory.openInstallmentDialog(initialRoute)

    fun openSettingsScreen() = NavigationRoutes.factory.openSettingsScreen()

    fun openInsuranceDetails(
        insuranceVariant: InsuranceVariant,
        documentLink: String,
        producerWarrantyLengthMonths: Int
    ) =
        NavigationRoutes.factory.openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)

    fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
        NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

    fun openProfileScreen() = NavigationRoutes.factory.openProfileScreen()

    /**
     * Both payment arguments default to null, so openDotpayPayment(orderId) forwards orderId
     * followed by two nulls.
     */
    fun openDotpayPayment(
        orderId: String,
        dotpayPaymentOptions: DotpayPaymentOptions? = null,
        dotpayPaymentStatus: DotpayPaymentStatus? = null
    ) =
        NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

    fun openFavoritesScreen() = NavigationRoutes.factory.openFavoritesScreen()

    /**
     * showBiometricPrompt defaults to true. A caller must pass false explicitly to open login
     * without asking for the prompt.
     */
    fun openLoginScreen(
        redirectTo: RedirectTo,
        loginTrigger: LoginTrigger,
        showBiometricPrompt: Boolean = true
    ) =
        NavigationRoutes.factory.openLoginScreen(redirectTo, loginTrigger, showBiometricPrompt)

    /**
     * orderPrice is a Float and is forwarded without rounding or formatting.
     */
    fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String) =
        NavigationRoutes.factory.openOrderTransfer(orderPrice, orderTransferTitle)

    fun openCategory(categoryId: String) = NavigationRoutes.factory.openCategory(categoryId)

    fun openMissingConsents(
        consentsData: MissingConsentsData,
        logoutOnUnacceptedConsents: Boolean,
        accountConnected: Boolean
    ) =
        NavigationRoutes.factory.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

    fun openWebPage(initParams: WebModelInitParams) = NavigationRoutes.factory.openWebPage(initParams)

    fun openBasketScreen() = NavigationRoutes.factory.openBasketScreen()

    fun openNewsScreen() = NavigationRoutes.factory.openNewsScreen()

    fun openNewsDetails(newsId: String) = NavigationRoutes.factory.openNewsDetails(newsId)

    fun openNewsDetailsByType(
        newsId: String,
        newsType: NewsType
    ) = NavigationRoutes.factory.openNewsDetailsByType(newsId, newsType)

    fun openNewsWithBaseUrl(
        newsId: String,
        newsType: NewsType,
        websiteBaseUrl: String
    ) = NavigationRoutes.factory.openNewsWithBaseUrl(newsId, newsType, websiteBaseUrl)

    fun openNewsByType(newsType: NewsType, websiteBaseUrl: String) =
        NavigationRoutes.factory.openNewsByType(newsType, websiteBaseUrl)

    fun openPromotionsScreen() = NavigationRoutes.factory.openPromotionsScreen()

    fun openDeliveryScreen() = NavigationRoutes.factory.openDeliveryScreen()

    fun openWarrantyScreen() = NavigationRoutes.factory.openWarrantyScreen()

    /**
     * initialBoxId is forwarded unchecked, so no range is enforced at this layer.
     */
    fun openBoxScreen(initialBoxId: Int) = NavigationRoutes.factory.openBoxScreen(initialBoxId)

    /**
     * Both nullable arguments default to null and both flags to false. For example,
     * openDotpayRequest("42") forwards ("42", null, null, false, false).
     */
    fun openDotpayRequest(
        orderId: String,
        dotpayPaymentStatus: DotpayPaymentStatus? = null,
        dotpayRequestType: DotpayRequestType? = null,
        fromPayByLink: Boolean = false,
        tPayCancelled: Boolean = false
    ) =
        NavigationRoutes.factory.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

    fun openOrderDetails(orderId: String, orderNumber: String) =
        NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)

    fun openReturnsScreen() = NavigationRoutes.factory.openReturnsScreen()

    fun openAboutScreen() = NavigationRoutes.factory.openAboutScreen()

    /**
     * Only url is required. title and fileName default to null and showTabBar to true, so
     * openWebView(url) shows the tab bar.
     */
    fun openWebView(
        url: String,
        title: String? = null,
        fileName: String? = null,
        showTabBar: Boolean = true
    ) =
        NavigationRoutes.factory.openWebView(url, title, fileName, showTabBar)

    fun openContactScreen() = NavigationRoutes.factory.openContactScreen()

    /**
     * Only productId is required. For example, openProductRating("7") forwards ("7", 0, false,
     * false).
     */
    fun openProductRating(
        productId: String,
        defaultRating: Int = DEFAULT_ZERO,
        withCode: Boolean = false,
        fromMyComments: Boolean = false
    ) = NavigationRoutes.factory.openProductRating(productId, defaultRating, withCode, fromMyComments)

    fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
        NavigationRoutes.factory.openProductList(viewType, listEventLocation)

    /**
     * promotionCoupon is nullable but has no default, so every caller must write null explicitly
     * when there is no coupon.
     */
    fun openProductPromotion(productId: String, promotionCoupon: String?) =
        NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)

    fun openProductQuestion(
        productBasicData: ProductBasicData,
        questionData: ProductQuestionData,
        questionProductId: String,
        forHotShot: Boolean
    ) = NavigationRoutes.factory.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

    fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
        NavigationRoutes.factory.openAdditionalServices(initialRoute)

    fun openAskOrAnswer(
        viewType: AskOrAnswerViewType,
        productBasicData: ProductBasicData,
        questionProductId: String
    ) = NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)

    fun openBlikPayment(
        orderId: String,
        initialRoute: BlikPaymentDialogRoute
    ) = NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)

    fun openAvailabilityInfo(
        productId: String,
        availabilityText: String,
        availabilityTooltip: String
    ) = NavigationRoutes.factory.openAvailabilityInfo(productId, availabilityText, availabilityTooltip)

    fun openHelpScreen() = NavigationRoutes.factory.openHelpScreen()

    fun openProductDetails(productId: String) = NavigationRoutes.factory.openProductDetails(productId)

    fun openBoxWarningDialog(
        requestOrigin: BoxWarningRequestOrigin,
        requestTarget: BoxWarningRequestTarget
    ) =
        NavigationRoutes.factory.openBoxWarningDialog(requestOrigin, requestTarget)

    fun openProductReviews(productId: String) = NavigationRoutes.factory.openProductReviews(productId)

    fun openCategoriesList(screenContent: CategoriesScreenContent) =
        NavigationRoutes.factory.openCategoriesList(screenContent)

    /**
     * commentId may be null but must still be passed. isHotShot defaults to false.
     */
    fun openCommentDetails(
        productId: String,
        commentId: String?,
        isHotShot: Boolean = false
    ) = NavigationRoutes.factory.openCommentDetails(productId, commentId, isHotShot)

    fun openPhotoViewer(photoUrl: String) = NavigationRoutes.factory.openPhotoViewer(photoUrl)

    fun openLegalScreen() = NavigationRoutes.factory.openLegalScreen()

    fun openProductPhotos(productId: String, initialPhotoUrl: String) =
        NavigationRoutes.factory.openProductPhotos(productId, initialPhotoUrl)

    fun openNotificationsScreen() = NavigationRoutes.factory.openNotificationsScreen()

    fun openProductCount(
        productData: ProductData,
        requestingFragment: ProductCountRequestingFragment
    ) = NavigationRoutes.factory.openProductCount(productData, requestingFragment)

    fun openLoyaltyScreen() = NavigationRoutes.factory.openLoyaltyScreen()

    fun openProductSpecs(productId: String) = NavigationRoutes.factory.openProductSpecs(productId)

    fun openSupportScreen() = NavigationRoutes.factory.openSupportScreen()

    fun openProductGallery(productId: String) = NavigationRoutes.factory.openProductGallery(productId)

    fun openHistoryScreen() = NavigationRoutes.factory.openHistoryScreen()

    fun openProductOffers(productId: String) = NavigationRoutes.factory.openProductOffers(productId)

    fun openDefaultData(
        defaultDataType: DefaultDataType,
        requestingFragment: DefaultDataRequestingFragment
    ) = NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

    fun openSitemapScreen() = NavigationRoutes.factory.openSitemapScreen()

    fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
        NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

    /**
     * All five arguments are required, including the three nullable ones. They are forwarded
     * positionally, and campaignId and experienceId are both String?, so swapping them compiles
     * without error.
     */
    fun openProductInBox(
        productId: String,
        isProductInBoxRolledItems: Boolean,
        listEventLocation: EventLocation?,
        campaignId: String?,
        experienceId: String?
    ) = NavigationRoutes.factory.openProductInBox(
        productId,
        isProductInBoxRolledItems,
        listEventLocation,
        campaignId,
        experienceId
    )

    fun openSubscriptionsScreen() = NavigationRoutes.factory.openSubscriptionsScreen()

    fun openProductSimilar(productId: String) = NavigationRoutes.factory.openProductSimilar(productId)

    fun openTermsScreen() = NavigationRoutes.factory.openTermsScreen()

    fun openProductAccessories(productId: String) = NavigationRoutes.factory.openProductAccessories(productId)

    fun openDepartmentDetails(
        departmentId: String,
        requestingFragment: DepartmentDetailsRequestingFragment
    ) = NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

    fun openProductVariants(
        initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
        requestingFragment: ProductVariantsRequestingFragment
    ) = NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)

    fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
        NavigationRoutes.factory.openDepartmentList(requestingFragment)

    fun openProductsList(viewType: ProductsViewType) =
        NavigationRoutes.factory.openProductsList(viewType)

    fun openDepartmentHours(departmentName: String, openingHours: String) =
        NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)

    fun openStoresScreen() = NavigationRoutes.factory.openStoresScreen()

    fun openDotpayOptions(
        options: DotpayPaymentOptions,
        dotpayRequestTarget: DotpayRequestTarget
    ) =
        NavigationRoutes.factory.openDotpayOptions(options, dotpayRequestTarget)

    fun openCompareScreen() = NavigationRoutes.factory.openCompareScreen()

    fun openAddressScreen() = NavigationRoutes.factory.openAddressScreen()

    fun openLoginBackTo(
        onLoginBackTo: OnLoginBackTo,
        loginTrigger: LoginTrigger,
        allowRedirectionResult: Boolean
    ) =
        NavigationRoutes.factory.openLoginBackTo(onLoginBackTo, loginTrigger, allowRedirectionResult)

    fun openPaymentScreen() = NavigationRoutes.factory.openPaymentScreen()

    fun openFinalScreen() = NavigationRoutes.factory.openFinalScreen()
    }
}

package pl.velvirix.feature.product.comments.gallery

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

// Directions reachable from the product comments gallery; each one delegates to the global navigation routes.
class NavigationActions private constructor() {

  companion object Factory {

    fun openMainScreen(): NavDirections {
      return NavigationRoutes.openMainScreen()
    }

    /**
     * searchInputTransitionData defaults to null, so callers without a transition pass only the
     * first three arguments.
     */
    fun openSearchResults(query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null): NavDirections {
      return NavigationRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)
    }

    fun openDescriptionDialog(description: String, name: String): NavDirections {
      return NavigationRoutes.openDescriptionDialog(description, name)
    }

    fun openFilters(initialRoute: FilterRoutes): NavDirections {
      return NavigationRoutes.openFilters(initialRoute)
    }

    fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections {
      return NavigationRoutes.openSendRecommendations(data)
    }

    fun openAccount(): NavDirections {
      return NavigationRoutes.openAccount()
    }

    fun openSettings(): NavDirections {
      return NavigationRoutes.openSettings()
    }

    fun openSupport(): NavDirections {
      return NavigationRoutes.openSupport()
    }

    fun openShoppingList(shoppingListId: String): NavDirections {
      return NavigationRoutes.openShoppingList(shoppingListId)
    }

    fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
      return NavigationRoutes.openInstallmentDialog(initialRoute)
    }

    fun openWishlist(): NavDirections {
      return NavigationRoutes.openWishlist()
    }

    /**
     * producerWarrantyLengthMonths is a count of months, for example 24 for a two-year warranty.
     */
    fun openInsuranceDetails(insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int): NavDirections {
      return NavigationRoutes.openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)
    }

    fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
      return NavigationRoutes.openShoppingListsDialog(initialRoute)
    }

    fun openOrders(): NavDirections {
      return NavigationRoutes.openOrders()
    }

    /**
     * Both payment objects default to null, so passing only orderId is allowed.
     */
    fun openDotpayPayment(orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections {
      return NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
    }

    fun openNotifications(): NavDirections {
      return NavigationRoutes.openNotifications()
    }

    /**
     * showBiometricPrompt defaults to true, so a caller must pass false explicitly to change it.
     */
    fun openLogin(redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true): NavDirections {
      return NavigationRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)
    }

    /**
     * orderPrice is a Float and is passed through with no rounding or conversion.
     */
    fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections {
      return NavigationRoutes.openOrderTransfer(orderPrice, orderTransferTitle)
    }

    fun openCategory(categoryId: String): NavDirections {
      return NavigationRoutes.openCategory(categoryId)
    }

    /**
     * logoutOnUnacceptedConsents and accountConnected are adjacent Booleans with no defaults. A
     * positional call can swap them without any compile error, and named arguments prevent that.
     */
    fun openMissingConsents(consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean): NavDirections {
      return NavigationRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
    }

    fun openWebPage(initParams: WebModelInitParams): NavDirections {
      return NavigationRoutes.openWebPage(initParams)
    }

    fun openCart(): NavDirections {
      return NavigationRoutes.openCart()
    }

    fun openProfile(): NavDirections {
      return NavigationRoutes.openProfile()
    }

    fun openNewsDetails(newsId: String): NavDirections {
      return NavigationRoutes.openNewsDetails(newsId)
    }

    fun openNewsList(newsId: String, newsType: NewsType): NavDirections {
      return NavigationRoutes.openNewsList(newsId, newsType)
    }

    fun openNewsWebView(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections {
      return NavigationRoutes.openNewsWebView(newsId, newsType, websiteBaseUrl)
    }

    fun openNewsByType(newsType: NewsType, websiteBaseUrl: String): NavDirections {
      return NavigationRoutes.openNewsByType(newsType, websiteBaseUrl)
    }

    fun openBrands(): NavDirections {
      return NavigationRoutes.openBrands()
    }

    fun openPromotions(): NavDirections {
      return NavigationRoutes.openPromotions()
    }

    fun openDeals(): NavDirections {
      return NavigationRoutes.openDeals()
    }

    /**
     * initialBoxId is an Int, unlike the String ids taken by the other methods here.
     */
    fun openBoxDetails(initialBoxId: Int): NavDirections {
      return NavigationRoutes.openBoxDetails(initialBoxId)
    }

    /**
     * Everything after orderId is optional: both objects default to null and both flags default to
     * false. fromPayByLink and tPayCancelled are adjacent Booleans, so a positional call can swap
     * them unnoticed. Named arguments avoid that.
     */
    fun openDotpayRequest(orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false): NavDirections {
      return NavigationRoutes.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
    }

    fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
      return NavigationRoutes.openOrderDetails(orderId, orderNumber)
    }

    fun openHelp(): NavDirections {
      return NavigationRoutes.openHelp()
    }

    fun openStores(): NavDirections {
      return NavigationRoutes.openStores()
    }

    /**
     * Only url is required. title and fileName default to null, and showTabBar defaults to true.
     */
    fun openWebDocument(url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true): NavDirections {
      return NavigationRoutes.openWebDocument(url, title, fileName, showTabBar)
    }

    fun openSearch(): NavDirections {
      return NavigationRoutes.openSearch()
    }

    /**
     * defaultRating defaults to 0, and withCode and fromMyComments both default to false.
     */
    fun openProductRating(productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false): NavDirections {
      return NavigationRoutes.openProductRating(productId, defaultRating, withCode, fromMyComments)
    }

    /**
     * listEventLocation defaults to null, so callers without an analytics location can omit it.
     */
    fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections {
      return NavigationRoutes.openProductList(viewType, listEventLocation)
    }

    /**
     * promotionCoupon is nullable but has no default, so callers must pass null explicitly when
     * there is no coupon.
     */
    fun openPromotionCoupon(productId: String, promotionCoupon: String?): NavDirections {
      return NavigationRoutes.openPromotionCoupon(productId, promotionCoupon)
    }

    /**
     * forHotShot has no default and must always be given.
     */
    fun openProductQuestion(productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean): NavDirections {
      return NavigationRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)
    }

    fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
      return NavigationRoutes.openAdditionalServices(initialRoute)
    }

    fun openAskOrAnswer(viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String): NavDirections {
      return NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)
    }

    fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections {
      return NavigationRoutes.openBlikPayment(orderId, initialRoute)
    }

    fun openProductAvailability(productId: String,
            availabilityText: String,
            availabilityTooltip: String): NavDirections {
      return NavigationRoutes.openProductAvailability(productId, availabilityText, availabilityTooltip)
    }

    fun openBasket(): NavDirections {
      return NavigationRoutes.openBasket()
    }

    fun openProductDetails(productId: String): NavDirections {
      return NavigationRoutes.openProductDetails(productId)
    }

    fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget): NavDirections {
      return NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)
    }

    fun openProductSpecs(productId: String): NavDirections {
      return NavigationRoutes.openProductSpecs(productId)
    }

    fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
      return NavigationRoutes.openCategories(screenContent)
    }

    /**
     * commentId may be null, and isHotShot defaults to false.
     */
    fun openCommentDetails(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections {
      return NavigationRoutes.openCommentDetails(productId, commentId, isHotShot)
    }

    fun openPhoto(photoUrl: String): NavDirections {
      return NavigationRoutes.openPhoto(photoUrl)
    }

    fun openGallery(): NavDirections {
      return NavigationRoutes.openGallery()
    }

    /**
     * Takes the same two String values, under the same names, that
     * ProductCommentsGalleryFragmentArgs requires.
     */
    fun openProductGallery(productId: String, initialPhotoUrl: String): NavDirections {
      return NavigationRoutes.openProductGallery(productId, initialPhotoUrl)
    }

    fun openReviews(): NavDirections {
      return NavigationRoutes.openReviews()
    }

    fun openProductCount(productData: ProductData,
            requestingFragment: ProductCountRequestingFragment): NavDirections {
      return NavigationRoutes.openProductCount(productData, requestingFragment)
    }

    fun openLanguage(): NavDirections {
      return NavigationRoutes.openLanguage()
    }

    fun openProductQuestions(productId: String): NavDirections {
      return NavigationRoutes.openProductQuestions(productId)
    }

    fun openRegister(): NavDirections {
      return NavigationRoutes.openRegister()
    }

    fun openProductStock(productId: String): NavDirections {
      return NavigationRoutes.openProductStock(productId)
    }

    fun openLogout(): NavDirections {
      return NavigationRoutes.openLogout()
    }

    fun openProductShare(productId: String): NavDirections {
      return NavigationRoutes.openProductShare(productId)
    }

    fun openDefaultData(defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment): NavDirections {
      return NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)
    }

    fun openDeliveryOptions(): NavDirections {
      return NavigationRoutes.openDeliveryOptions()
    }

    fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
      return NavigationRoutes.openDefaultDataDialog(initialRoute)
    }

    /**
     * None of the nullable parameters has a default, so each one must be passed, as null when
     * absent. isProductInBoxRolledItems is required as well.
     */
    fun openProductFromList(productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?): NavDirections {
      return NavigationRoutes.openProductFromList(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
    }

    fun openCheckout(): NavDirections {
      return NavigationRoutes.openCheckout()
    }

    fun openProductCompare(productId: String): NavDirections {
      return NavigationRoutes.openProductCompare(productId)
    }

    fun openPayments(): NavDirections {
      return NavigationRoutes.openPayments()
    }

    fun openProductReport(productId: String): NavDirections {
      return NavigationRoutes.openProductReport(productId)
    }

    fun openDepartmentDetails(departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment): NavDirections {
      return NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)
    }

    fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment): NavDirections {
      return NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)
    }

    fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
      return NavigationRoutes.openDepartmentList(requestingFragment)
    }

    fun openProducts(viewType: ProductsViewType): NavDirections {
      return NavigationRoutes.openProducts(viewType)
    }

    fun openOpeningHours(departmentName: String, openingHours: String): NavDirections {
      return NavigationRoutes.openOpeningHours(departmentName, openingHours)
    }

    fun openSearchFilters(): NavDirections {
      return NavigationRoutes.openSearchFilters()
    }

    fun openDotpayTarget(options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget): NavDirections {
      return NavigationRoutes.openDotpayTarget(options, dotpayRequestTarget)
    }

    fun openTerms(): NavDirections {
      return NavigationRoutes.openTerms()
    }

    fun openPrivacy(): NavDirections {
      return NavigationRoutes.openPrivacy()
    }

    /**
     * allowRedirectionResult has no default and must always be given, unlike showBiometricPrompt
     * in openLogin.
     */
    fun openLoginBack(onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean): NavDirections {
      return NavigationRoutes.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
    }

    fun openMyComments(): NavDirections {
      return NavigationRoutes.openMyComments()
    }

    fun openAddresses(): NavDirections {
      return NavigationRoutes.openAddresses()
    }
  }
}

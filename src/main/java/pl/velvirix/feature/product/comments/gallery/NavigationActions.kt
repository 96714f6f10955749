/*
 * Exposes a stateless set of factory functions, each of which turns screen-specific parameters
 * into a NavDirections value by returning the result of a single call on the shared
 * NavigationRoutes object. The destinations and the way their arguments are handled live in
 * NavigationRoutes, not here, so callers can use any function in any order. Most functions pass
 * their parameters through unchanged and in the same order. Kotlin default values fill in the
 * optional flags and nullable extras. Several functions have different names but reach the same
 * NavigationRoutes call.
 */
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
     * Only searchInputTransitionData is optional, and when it is omitted it is forwarded as null.
     * For example, openSearchResults(q, g, f) becomes search(q, g, f, null).
     */
    fun openSearchResults(query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null): NavDirections {
      return NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)
    }

    fun openDescriptionDialog(description: String, name: String): NavDirections {
      return NavigationRoutes.descriptionDialog(description, name)
    }

    fun openFilters(initialRoute: FilterRoutes): NavDirections {
      return NavigationRoutes.filter(initialRoute)
    }

    fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections {
      return NavigationRoutes.emailRecommendations(data)
    }

    fun openAccount(): NavDirections {
      return NavigationRoutes.profile()
    }

    fun openSettings(): NavDirections {
      return NavigationRoutes.settings()
    }

    fun openSupport(): NavDirections {
      return NavigationRoutes.openSupport()
    }

    fun openShoppingList(shoppingListId: String): NavDirections {
      return NavigationRoutes.shoppingList(shoppingListId)
    }

    fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
      return NavigationRoutes.installmentDialog(initialRoute)
    }

    fun openWishlist(): NavDirections {
      return NavigationRoutes.openWishlist()
    }

    /**
     * The warranty length is an Int count of months and is passed on as it is, with no conversion
     * or range check here.
     */
    fun openInsuranceDetails(insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int): NavDirections {
      return NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
    }

    fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
      return NavigationRoutes.shoppingListsDialog(initialRoute)
    }

    fun openOrders(): NavDirections {
      return NavigationRoutes.ordersList()
    }

    /**
     * Both payment extras default to null, so openDotpayPayment(id) forwards (id, null, null) to
     * dotpayPayment.
     */
    fun openDotpayPayment(orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections {
      return NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
    }

    fun openNotifications(): NavDirections {
      return NavigationRoutes.notifications()
    }

    /**
     * showBiometricPrompt defaults to true, so a caller that wants false forwarded must pass it
     * explicitly. Compare openLoginBack, whose flag has no default.
     */
    fun openLogin(redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true): NavDirections {
      return NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
    }

    /**
     * The price is a Float that is forwarded unchanged, with no rounding or validation at this
     * layer.
     */
    fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections {
      return NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
    }

    fun openCategory(categoryId: String): NavDirections {
      return NavigationRoutes.category(categoryId)
    }

    fun openMissingConsents(consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean): NavDirections {
      return NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
    }

    fun openWebPage(initParams: WebModelInitParams): NavDirections {
      return NavigationRoutes.webModel(initParams)
    }

    fun openCart(): NavDirections {
      return NavigationRoutes.openBasket()
    }

    /**
     * This produces the same profile() call as openAccount, and the name alone does not change the
     * destination.
     */
    fun openProfile(): NavDirections {
      return NavigationRoutes.profile()
    }

    /**
     * The four news functions rely on overload resolution of NavigationRoutes.news, which picks an
     * overload by argument list. This one passes only the id, the next adds a NewsType, the third
     * adds a base URL, and openNewsByType passes a type and URL with no id.
     */
    fun openNewsDetails(newsId: String): NavDirections {
      return NavigationRoutes.news(newsId)
    }

    fun openNewsList(newsId: String, newsType: NewsType): NavDirections {
      return NavigationRoutes.news(newsId, newsType)
    }

    fun openNewsWebView(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections {
      return NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
    }

    fun openNewsByType(newsType: NewsType, websiteBaseUrl: String): NavDirections {
      return NavigationRoutes.news(newsType, websiteBaseUrl)
    }

    fun openBrands(): NavDirections {
      return NavigationRoutes.openMainMenu()
    }

    fun openPromotions(): NavDirections {
      return NavigationRoutes.promotions()
    }

    fun openDeals(): NavDirections {
      return NavigationRoutes.promotions()
    }

    fun openBoxDetails(initialBoxId: Int): NavDirections {
      return NavigationRoutes.boxById(initialBoxId)
    }

    /**
     * All four trailing parameters are optional, so openDotpayRequest(id) forwards (id, null,
     * null, false, false). Named arguments let a caller set only tPayCancelled or fromPayByLink
     * while keeping the other defaults.
     */
    fun openDotpayRequest(orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false): NavDirections {
      return NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
    }

    fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
      return NavigationRoutes.order(orderId, orderNumber)
    }

    fun openHelp(): NavDirections {
      return NavigationRoutes.openHelp()
    }

    fun openStores(): NavDirections {
      return NavigationRoutes.openStores()
    }

    /**
     * With the defaults, openWebDocument(url) forwards (url, null, null, true). Title and fileName
     * stay null unless they are given.
     */
    fun openWebDocument(url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true): NavDirections {
      return NavigationRoutes.webPage(url, title, fileName, showTabBar)
    }

    fun openSearch(): NavDirections {
      return NavigationRoutes.openSearch()
    }

    /**
     * With the defaults, openProductRating(p) becomes productEvaluation(p, 0, false, false). A
     * rating of 0 is forwarded like any other Int, since no range check happens here.
     */
    fun openProductRating(productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false): NavDirections {
      return NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
    }

    /**
     * The event location is optional and is forwarded as null when it is omitted, so a list opened
     * without it carries no location.
     */
    fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections {
      return NavigationRoutes.product(viewType, listEventLocation)
    }

    /**
     * The coupon is nullable but has no default, so every caller must pass it, even if only as
     * null.
     */
    fun openPromotionCoupon(productId: String, promotionCoupon: String?): NavDirections {
      return NavigationRoutes.productCoupon(productId, promotionCoupon)
    }

    /**
     * All four arguments are required, and they are forwarded in their declared order to
     * productQuestion.
     */
    fun openProductQuestion(productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean): NavDirections {
      return NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
    }

    fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
      return NavigationRoutes.additionalServices(initialRoute)
    }

    fun openAskOrAnswer(viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String): NavDirections {
      return NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
    }

    fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections {
      return NavigationRoutes.blikPayment(orderId, initialRoute)
    }

    fun openProductAvailability(productId: String,
            availabilityText: String,
            availabilityTooltip: String): NavDirections {
      return NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
    }

    /**
     * This is the same openBasket() call that openCart makes, so either name yields that route.
     */
    fun openBasket(): NavDirections {
      return NavigationRoutes.openBasket()
    }

    fun openProductDetails(productId: String): NavDirections {
      return NavigationRoutes.openProductSpecs(productId)
    }

    fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget): NavDirections {
      return NavigationRoutes.boxWarning(requestOrigin, requestTarget)
    }

    /**
     * This calls the same openProductSpecs route as openProductDetails, with the id unchanged.
     */
    fun openProductSpecs(productId: String): NavDirections {
      return NavigationRoutes.openProductSpecs(productId)
    }

    fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
      return NavigationRoutes.categories(screenContent)
    }

    /**
     * commentId may be null but must always be supplied, while isHotShot defaults to false. So
     * openCommentDetails(p, null) forwards (p, null, false).
     */
    fun openCommentDetails(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections {
      return NavigationRoutes.comments(productId, commentId, isHotShot)
    }

    fun openPhoto(photoUrl: String): NavDirections {
      return NavigationRoutes.photo(photoUrl)
    }

    fun openGallery(): NavDirections {
      return NavigationRoutes.openMainScreen()
    }

    /**
     * Both the product id and the starting photo URL are required non-null strings, and they are
     * forwarded in order to productPhoto.
     */
    fun openProductGallery(productId: String, initialPhotoUrl: String): NavDirections {
      return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
    }

    fun openReviews(): NavDirections {
      return NavigationRoutes.myComments()
    }

    /**
     * The requesting-fragment value is forwarded untouched alongside the product data. The same
     * pattern holds for the default-data, department and variants functions below.
     */
    fun openProductCount(productData: ProductData,
            requestingFragment: ProductCountRequestingFragment): NavDirections {
      return NavigationRoutes.productCount(productData, requestingFragment)
    }

    fun openLanguage(): NavDirections {
      return NavigationRoutes.settings()
    }

    /**
     * Unlike openProductList, this function wraps the raw id in ProductViewType.Product and calls
     * the one-argument form of NavigationRoutes.product. As a result, no event location is passed.
     */
    fun openProductQuestions(productId: String): NavDirections {
      return NavigationRoutes.product(ProductViewType.Product(productId))
    }

    fun openRegister(): NavDirections {
      return NavigationRoutes.openRegister()
    }

    fun openProductStock(productId: String): NavDirections {
      return NavigationRoutes.productAvailabilityInDepartments(productId)
    }

    fun openLogout(): NavDirections {
      return NavigationRoutes.profile()
    }

    /**
     * This builds the same one-argument product call as openProductQuestions, using
     * ProductViewType.Product(productId).
     */
    fun openProductShare(productId: String): NavDirections {
      return NavigationRoutes.product(ProductViewType.Product(productId))
    }

    fun openDefaultData(defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment): NavDirections {
      return NavigationRoutes.defaultData(defaultDataType, requestingFragment)
    }

    fun openDeliveryOptions(): NavDirections {
      return NavigationRoutes.openDeliveryOptions()
    }

    fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
      return NavigationRoutes.defaultDataRoute(initialRoute)
    }

    /**
     * The last three parameters are nullable but have no defaults, so every caller must state
     * them. All five parameters go to productInBox in the same order.
     */
    fun openProductFromList(productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?): NavDirections {
      return NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
    }

    fun openCheckout(): NavDirections {
      return NavigationRoutes.openCheckout()
    }

    fun openProductCompare(productId: String): NavDirections {
      return NavigationRoutes.comparator()
    }

    fun openPayments(): NavDirections {
      return NavigationRoutes.openPayments()
    }

    fun openProductReport(productId: String): NavDirections {
      return NavigationRoutes.contact()
    }

    fun openDepartmentDetails(departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment): NavDirections {
      return NavigationRoutes.departmentDetails(departmentId, requestingFragment)
    }

    /**
     * The initial data is of the nested type ProductVariantsRoutes.ProductVariants.Data, and it is
     * forwarded together with the requesting fragment.
     */
    fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment): NavDirections {
      return NavigationRoutes.productVariants(initialRouteData, requestingFragment)
    }

    fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
      return NavigationRoutes.departmentList(requestingFragment)
    }

    fun openProducts(viewType: ProductsViewType): NavDirections {
      return NavigationRoutes.products(viewType)
    }

    /**
     * The opening hours arrive as a single String and are forwarded unchanged along with the
     * department name.
     */
    fun openOpeningHours(departmentName: String, openingHours: String): NavDirections {
      return NavigationRoutes.departmentHours(departmentName, openingHours)
    }

    fun openSearchFilters(): NavDirections {
      return NavigationRoutes.openSearch()
    }

    /**
     * Unlike in openDotpayPayment, the payment options here are required and non-null, and they
     * are paired with an explicit request target.
     */
    fun openDotpayTarget(options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget): NavDirections {
      return NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
    }

    fun openTerms(): NavDirections {
      return NavigationRoutes.openTerms()
    }

    fun openPrivacy(): NavDirections {
      return NavigationRoutes.openPrivacy()
    }

    /**
     * allowRedirectionResult has no default, so each caller must choose it explicitly.
     */
    fun openLoginBack(onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean): NavDirections {
      return NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
    }

    /**
     * This is the same myComments() call that openReviews makes.
     */
    fun openMyComments(): NavDirections {
      return NavigationRoutes.myComments()
    }

    fun openAddresses(): NavDirections {
      return NavigationRoutes.openAddressList()
    }
  }
}

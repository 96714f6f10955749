package pl.velvirix.ui.feature.licenses

import navigation.NavDirections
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
 * Screen routing methods.
 */
public class ScreenRoutes private constructor() {
  /**
   * Every function forwards its arguments unchanged and by position to NavigationRoutes.factory.
   * Parameter order here must match the factory's, or same-typed arguments are silently swapped.
   * Defaults declared here are filled in before forwarding, so the factory always receives every
   * argument.
   */
  public companion object {
    public fun showHome(): NavDirections = NavigationRoutes.factory.showHome()

    /**
     * searchInputTransitionData is forwarded as null when omitted.
     */
    public fun searchProducts(
      query: String,
      groupId: String,
      requestingFragment: SearchRequestingFragment,
      searchInputTransitionData: SearchInputTransitionData? = null,
    ): NavDirections = NavigationRoutes.factory.searchProducts(query, groupId,
        requestingFragment, searchInputTransitionData)

    /**
     * description comes before name and both are String, so swapping them still compiles.
     */
    public fun showInfoDialog(
      description: String,
      name: String,
    ): NavDirections = NavigationRoutes.factory.showInfoDialog(description, name)

    public fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
        NavigationRoutes.factory.openProductFilter(initialRoute)

    public fun sendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
        NavigationRoutes.factory.sendEmailRecommendations(data)

    public fun showOrderHistory(): NavDirections = NavigationRoutes.factory.showOrderHistory()

    public fun showAccountSettings(): NavDirections =
        NavigationRoutes.factory.showAccountSettings()

    public fun showCart(): NavDirections = NavigationRoutes.factory.showCart()

    public fun showShoppingList(shoppingListId: String): NavDirections =
        NavigationRoutes.factory.showShoppingList(shoppingListId)

    public fun showInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
        NavigationRoutes.factory.showInstallmentDialog(initialRoute)

    public fun showNewsletter(): NavDirections = NavigationRoutes.factory.showNewsletter()

    /**
     * producerWarrantyLengthMonths counts months, for example 24 for two years.
     */
    public fun showInsurance(
      insuranceVariant: InsuranceVariant,
      documentLink: String,
      producerWarrantyLengthMonths: Int,
    ): NavDirections = NavigationRoutes.factory.showInsurance(insuranceVariant, documentLink,
        producerWarrantyLengthMonths)

    public fun showShoppingLists(initialRoute: ShoppingListsDialogRoutes): NavDirections =
        NavigationRoutes.factory.showShoppingLists(initialRoute)

    public fun showLogin(): NavDirections = NavigationRoutes.factory.showLogin()

    /**
     * Options and status are both optional; either or both reach the factory as null.
     */
    public fun showDotpayPayment(
      orderId: String,
      dotpayPaymentOptions: DotpayPaymentOptions? = null,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
    ): NavDirections = NavigationRoutes.factory.showDotpayPayment(orderId, dotpayPaymentOptions,
        dotpayPaymentStatus)

    public fun showCategories(): NavDirections = NavigationRoutes.factory.showCategories()

    /**
     * The biometric prompt is on by default; callers must pass false to skip it.
     */
    public fun showLoginRedirect(
      redirectTo: RedirectTo,
      loginTrigger: LoginTrigger,
      showBiometricPrompt: Boolean = true,
    ): NavDirections = NavigationRoutes.factory.showLoginRedirect(redirectTo, loginTrigger,
        showBiometricPrompt)

    public fun showOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
        NavigationRoutes.factory.showOrderTransfer(orderPrice, orderTransferTitle)

    /**
     * Takes a single category id; showCategories and showCategoriesScreen take none or a content
     * value instead.
     */
    public fun showCategory(categoryId: String): NavDirections =
        NavigationRoutes.factory.showCategory(categoryId)

    public fun showMissingConsents(
      consentsData: MissingConsentsData,
      logoutOnUnacceptedConsents: Boolean,
      accountConnected: Boolean,
    ): NavDirections = NavigationRoutes.factory.showMissingConsents(consentsData,
        logoutOnUnacceptedConsents, accountConnected)

    public fun showWebPage(initParams: WebModelInitParams): NavDirections =
        NavigationRoutes.factory.showWebPage(initParams)

    public fun showMyComments(): NavDirections = NavigationRoutes.factory.showMyComments()

    public fun showNewsList(): NavDirections = NavigationRoutes.factory.showNewsList()

    public fun showNews(newsId: String): NavDirections =
        NavigationRoutes.factory.showNews(newsId)

    /**
     * showNewsDetailsWithUrl takes the same id and type plus a base URL.
     */
    public fun showNewsDetails(newsId: String, newsType: NewsType): NavDirections =
        NavigationRoutes.factory.showNewsDetails(newsId, newsType)

    /**
     * Three positional values, two of them String: newsId before websiteBaseUrl.
     */
    public fun showNewsDetailsWithUrl(
      newsId: String,
      newsType: NewsType,
      websiteBaseUrl: String,
    ): NavDirections = NavigationRoutes.factory.showNewsDetailsWithUrl(newsId, newsType,
        websiteBaseUrl)

    public fun showNewsListWithUrl(newsType: NewsType, websiteBaseUrl: String): NavDirections =
        NavigationRoutes.factory.showNewsListWithUrl(newsType, websiteBaseUrl)

    public fun showRegistration(): NavDirections = NavigationRoutes.factory.showRegistration()

    public fun showPayments(): NavDirections = NavigationRoutes.factory.showPayments()

    public fun showSupport(): NavDirections = NavigationRoutes.factory.showSupport()

    public fun showBoxes(initialBoxId: Int): NavDirections =
        NavigationRoutes.factory.showBoxes(initialBoxId)

    /**
     * fromPayByLink and tPayCancelled are adjacent Booleans that both default to false. Passing
     * them by name avoids setting the wrong one.
     */
    public fun showDotpayStatus(
      orderId: String,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
      dotpayRequestType: DotpayRequestType? = null,
      fromPayByLink: Boolean = false,
      tPayCancelled: Boolean = false,
    ): NavDirections = NavigationRoutes.factory.showDotpayStatus(orderId, dotpayPaymentStatus,
        dotpayRequestType, fromPayByLink, tPayCancelled)

    /**
     * orderId and orderNumber are both String and are forwarded in this order.
     */
    public fun showOrderDetails(orderId: String, orderNumber: String): NavDirections =
        NavigationRoutes.factory.showOrderDetails(orderId, orderNumber)

    public fun showWishlist(): NavDirections = NavigationRoutes.factory.showWishlist()

    public fun showStartPage(): NavDirections = NavigationRoutes.factory.showStartPage()

    /**
     * title and fileName default to null, and the tab bar stays visible unless showTabBar is
     * false.
     */
    public fun showExternalPage(
      url: String,
      title: String? = null,
      fileName: String? = null,
      showTabBar: Boolean = true,
    ): NavDirections = NavigationRoutes.factory.showExternalPage(url, title,
        fileName, showTabBar)

    public fun showFavourites(): NavDirections = NavigationRoutes.factory.showFavourites()

    /**
     * defaultRating defaults to 0. The three trailing parameters all have defaults, so naming them
     * lets a caller set one alone.
     */
    public fun showProductReview(
      productId: String,
      defaultRating: Int = 0,
      withCode: Boolean = false,
      fromMyComments: Boolean = false,
    ): NavDirections = NavigationRoutes.factory.showProductReview(productId, defaultRating,
        withCode, fromMyComments)

    /**
     * listEventLocation may be left out and is then forwarded as null.
     */
    public fun showProductList(viewType: ProductViewType, listEventLocation: EventLocation? =
        null): NavDirections = NavigationRoutes.factory.showProductList(viewType,
        listEventLocation)

    /**
     * promotionCoupon is nullable but has no default, so callers without a coupon pass null
     * explicitly.
     */
    public fun showProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
        NavigationRoutes.factory.showProductPromotion(productId, promotionCoupon)

    /**
     * Every parameter is required; forHotShot has no default.
     */
    public fun showProductQuestion(
      productBasicData: ProductBasicData,
      questionData: ProductQuestionData,
      questionProductId: String,
      forHotShot: Boolean,
    ): NavDirections = NavigationRoutes.factory.showProductQuestion(productBasicData,
        questionData, questionProductId, forHotShot)

    public fun showServices(initialRoute: AdditionalServicesRoute): NavDirections =
        NavigationRoutes.factory.showServices(initialRoute)

    public fun showAskOrAnswer(
      viewType: AskOrAnswerViewType,
      productBasicData: ProductBasicData,
      questionProductId: String,
    ): NavDirections = NavigationRoutes.factory.showAskOrAnswer(viewType, productBasicData,
        questionProductId)

    public fun showBlikPayment(
      orderId: String,
      initialRoute: BlikPaymentDialogRoute,
    ): NavDirections = NavigationRoutes.factory.showBlikPayment(orderId, initialRoute)

    /**
     * Three String parameters in a row: product id, availability text, then tooltip.
     */
    public fun showProductAvailability(
      productId: String,
      availabilityText: String,
      availabilityTooltip: String,
    ): NavDirections = NavigationRoutes.factory.showProductAvailability(productId,
        availabilityText, availabilityTooltip)

    public fun showRecentlyViewed(): NavDirections = NavigationRoutes.factory.showRecentlyViewed()

    public fun showProductDetails(productId: String): NavDirections =
        NavigationRoutes.factory.showProductDetails(productId)

    public fun showBoxWarning(
      requestOrigin: BoxWarningRequestOrigin,
      requestTarget: BoxWarningRequestTarget,
    ): NavDirections = NavigationRoutes.factory.showBoxWarning(requestOrigin, requestTarget)

    public fun showProductSpecs(productId: String): NavDirections =
        NavigationRoutes.factory.showProductSpecs(productId)

    public fun showCategoriesScreen(screenContent: CategoriesScreenContent): NavDirections =
        NavigationRoutes.factory.showCategoriesScreen(screenContent)

    /**
     * commentId has no default and must be given, even as null; isHotShot defaults to false.
     */
    public fun showProductComments(
      productId: String,
      commentId: String?,
      isHotShot: Boolean = false,
    ): NavDirections = NavigationRoutes.factory.showProductComments(productId, commentId,
        isHotShot)

    public fun showPhoto(photoUrl: String): NavDirections = NavigationRoutes.factory.showPhoto(photoUrl)

    public fun showCompare(): NavDirections = NavigationRoutes.factory.showCompare()

    public fun showProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
        NavigationRoutes.factory.showProductPhoto(productId, initialPhotoUrl)

    public fun showPromotions(): NavDirections = NavigationRoutes.factory.showPromotions()

    /**
     * requestingFragment is passed on to the factory together with the product data.
     */
    public fun showProductCount(productData: ProductData, requestingFragment:
        ProductCountRequestingFragment): NavDirections =
        NavigationRoutes.factory.showProductCount(productData, requestingFragment)

    public fun showSearchHistory(): NavDirections = NavigationRoutes.factory.showSearchHistory()

    public fun showProductOpinions(productId: String): NavDirections =
        NavigationRoutes.factory.showProductOpinions(productId)

    public fun showDeliveryOptions(): NavDirections =
        NavigationRoutes.factory.showDeliveryOptions()

    public fun showProductStock(productId: String): NavDirections =
        NavigationRoutes.factory.showProductStock(productId)

    public fun showSettings(): NavDirections = NavigationRoutes.factory.showSettings()

    public fun showProductShare(productId: String): NavDirections =
        NavigationRoutes.factory.showProductShare(productId)

    /**
     * The type selects which default data is shown; requestingFragment is forwarded alongside it.
     */
    public fun showDefaultData(defaultDataType: DefaultDataType, requestingFragment:
        DefaultDataRequestingFragment): NavDirections =
        NavigationRoutes.factory.showDefaultData(defaultDataType, requestingFragment)

    public fun showAppInfo(): NavDirections = NavigationRoutes.factory.showAppInfo()

    public fun showDefaultDataRoute(initialRoute: DefaultDataRoute): NavDirections =
        NavigationRoutes.factory.showDefaultDataRoute(initialRoute)

    /**
     * Three trailing nullable parameters have no defaults, so every call site must pass each one,
     * null included.
     */
    public fun showProductInBox(
      productId: String,
      isProductInBoxRolledItems: Boolean,
      listEventLocation: EventLocation?,
      campaignId: String?,
      experienceId: String?,
    ): NavDirections = NavigationRoutes.factory.showProductInBox(productId, isProductInBoxRolledItems,
        listEventLocation, campaignId, experienceId)

    public fun showLegal(): NavDirections = NavigationRoutes.factory.showLegal()

    public fun showProductVariantsLink(productId: String): NavDirections =
        NavigationRoutes.factory.showProductVariantsLink(productId)

    public fun showCookies(): NavDirections = NavigationRoutes.factory.showCookies()

    public fun showProductInfo(productId: String): NavDirections =
        NavigationRoutes.factory.showProductInfo(productId)

    /**
     * departmentId and requestingFragment are both required.
     */
    public fun showDepartmentDetails(
      departmentId: String,
      requestingFragment: DepartmentDetailsRequestingFragment,
    ): NavDirections = NavigationRoutes.factory.showDepartmentDetails(departmentId, requestingFragment)

    /**
     * Takes the data of the ProductVariants route specifically, not any ProductVariantsRoutes
     * value.
     */
    public fun showProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
        requestingFragment: ProductVariantsRequestingFragment): NavDirections =
        NavigationRoutes.factory.showProductVariants(initialRouteData, requestingFragment)

    public fun showDepartmentList(requestingFragment: DepartmentListRequestingFragment):
        NavDirections = NavigationRoutes.factory.showDepartmentList(requestingFragment)

    public fun showProductsView(viewType: ProductsViewType): NavDirections =
        NavigationRoutes.factory.showProductsView(viewType)

    /**
     * departmentName precedes openingHours, and both are String.
     */
    public fun showDepartmentHours(departmentName: String, openingHours: String):
        NavDirections = NavigationRoutes.factory.showDepartmentHours(departmentName,
        openingHours)

    public fun showAbout(): NavDirections = NavigationRoutes.factory.showAbout()

    /**
     * Both the options and the request target are required here, unlike the optional options in
     * showDotpayPayment.
     */
    public fun showDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget:
        DotpayRequestTarget): NavDirections = NavigationRoutes.factory.showDotpayOptions(options,
        dotpayRequestTarget)

    public fun showLogout(): NavDirections = NavigationRoutes.factory.showLogout()

    public fun showWelcome(): NavDirections = NavigationRoutes.factory.showWelcome()

    /**
     * allowRedirectionResult has no default, so every caller states it.
     */
    public fun showLoginBack(
      onLoginBackTo: OnLoginBackTo,
      loginTrigger: LoginTrigger,
      allowRedirectionResult: Boolean,
    ): NavDirections = NavigationRoutes.factory.showLoginBack(onLoginBackTo, loginTrigger,
        allowRedirectionResult)

    public fun showHelpCenter(): NavDirections = NavigationRoutes.factory.showHelpCenter()

    public fun showRegisterIntro(): NavDirections = NavigationRoutes.factory.showRegisterIntro()
  }
}

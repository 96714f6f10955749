/*
 * Gathers the app's screen destinations behind one static entry point. Each method of the
 * companion object passes its arguments on to a NavigationRoutes factory, or fills in fixed
 * values, and returns the resulting NavDirections. A caller then hands those directions to a
 * navigation controller. Nothing here holds state, so the methods can be called in any order.
 * Several names call the same factory with the same argument shape, so changing that factory
 * changes every alias that uses it; the comments below mark those groups.
 */
package pl.velvirix.ui.feature.licenses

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

/**
 * Screen routing methods.
 */
public class ScreenRoutes private constructor() {
  /**
   * The private constructor leaves the companion as the only way in, so callers write
   * ScreenRoutes.showCart() without creating an instance.
   */
  public companion object {
    /**
     * showHome, showNewsList, showStartPage and showWelcome all call openHomePage() with no
     * arguments.
     */
    public fun showHome(): NavDirections = NavigationRoutes.openHomePage()

    /**
     * searchInputTransitionData defaults to null, so callers without transition data can leave it
     * out. query and groupId are passed on unchecked, empty strings included.
     */
    public fun searchProducts(
      query: String,
      groupId: String,
      requestingFragment: SearchRequestingFragment,
      searchInputTransitionData: SearchInputTransitionData? = null,
    ): NavDirections = NavigationRoutes.search(query, groupId,
        requestingFragment, searchInputTransitionData)

    /**
     * Both parameters are String and are passed as (description, name), so the compiler will not
     * catch swapped arguments.
     */
    public fun showInfoDialog(
      description: String,
      name: String,
    ): NavDirections = NavigationRoutes.descriptionDialog(description, name)

    public fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
        NavigationRoutes.filter(initialRoute)

    public fun sendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
        NavigationRoutes.emailRecommendations(data)

    public fun showOrderHistory(): NavDirections = NavigationRoutes.ordersList()

    public fun showAccountSettings(): NavDirections =
        NavigationRoutes.openAccountSettings()

    public fun showCart(): NavDirections = NavigationRoutes.openBasket()

    public fun showShoppingList(shoppingListId: String): NavDirections =
        NavigationRoutes.shoppingList(shoppingListId)

    public fun showInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
        NavigationRoutes.installmentDialog(initialRoute)

    /**
     * Calls notificationsSettings(); no separate newsletter factory is used here.
     */
    public fun showNewsletter(): NavDirections = NavigationRoutes.notificationsSettings()

    /**
     * producerWarrantyLengthMonths is passed through without a range check, so 0 or a negative
     * value reaches the factory unchanged.
     */
    public fun showInsurance(
      insuranceVariant: InsuranceVariant,
      documentLink: String,
      producerWarrantyLengthMonths: Int,
    ): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink,
        producerWarrantyLengthMonths)

    public fun showShoppingLists(initialRoute: ShoppingListsDialogRoutes): NavDirections =
        NavigationRoutes.shoppingListsDialog(initialRoute)

    /**
     * Builds the same call as showLoginRedirect(RedirectTo.None, LoginTrigger.None): no redirect
     * target, no trigger, and the biometric prompt flag set to true.
     */
    public fun showLogin(): NavDirections = NavigationRoutes.login(RedirectTo.None, LoginTrigger.None, true)

    /**
     * Only orderId is required, and both optional values default to null. For example,
     * showDotpayPayment("123") yields dotpayPayment("123", null, null).
     */
    public fun showDotpayPayment(
      orderId: String,
      dotpayPaymentOptions: DotpayPaymentOptions? = null,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
    ): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions,
        dotpayPaymentStatus)

    public fun showCategories(): NavDirections = NavigationRoutes.group()

    /**
     * showBiometricPrompt defaults to true, matching showLogin. Pass false to build the same login
     * route with the flag off.
     */
    public fun showLoginRedirect(
      redirectTo: RedirectTo,
      loginTrigger: LoginTrigger,
      showBiometricPrompt: Boolean = true,
    ): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger,
        showBiometricPrompt)

    /**
     * orderPrice is a Float, so an amount such as 19.99 is held only approximately, and no
     * rounding happens here.
     */
    public fun showOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
        NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

    public fun showCategory(categoryId: String): NavDirections =
        NavigationRoutes.category(categoryId)

    public fun showMissingConsents(
      consentsData: MissingConsentsData,
      logoutOnUnacceptedConsents: Boolean,
      accountConnected: Boolean,
    ): NavDirections = NavigationRoutes.missingConsents(consentsData,
        logoutOnUnacceptedConsents, accountConnected)

    public fun showWebPage(initParams: WebModelInitParams): NavDirections =
        NavigationRoutes.webModel(initParams)

    public fun showMyComments(): NavDirections = NavigationRoutes.myComments()

    /**
     * Calls openHomePage(), the same as showHome. Of the news methods below, only
     * showNewsListWithUrl calls news without a newsId.
     */
    public fun showNewsList(): NavDirections = NavigationRoutes.openHomePage()

    /**
     * NavigationRoutes.news is called in four shapes: (newsId), (newsId, newsType), (newsId,
     * newsType, websiteBaseUrl) and (newsType, websiteBaseUrl). Kotlin picks the target by
     * argument count and types, so keeping the order of each shape matters.
     */
    public fun showNews(newsId: String): NavDirections =
        NavigationRoutes.news(newsId)

    public fun showNewsDetails(newsId: String, newsType: NewsType): NavDirections =
        NavigationRoutes.news(newsId, newsType)

    public fun showNewsDetailsWithUrl(
      newsId: String,
      newsType: NewsType,
      websiteBaseUrl: String,
    ): NavDirections = NavigationRoutes.news(newsId, newsType,
        websiteBaseUrl)

    public fun showNewsListWithUrl(newsType: NewsType, websiteBaseUrl: String): NavDirections =
        NavigationRoutes.news(newsType, websiteBaseUrl)

    public fun showRegistration(): NavDirections = NavigationRoutes.openRegister()

    public fun showPayments(): NavDirections = NavigationRoutes.openPayments()

    public fun showSupport(): NavDirections = NavigationRoutes.contact()

    /**
     * initialBoxId is an Int, unlike the String ids taken by the other methods here.
     */
    public fun showBoxes(initialBoxId: Int): NavDirections =
        NavigationRoutes.boxById(initialBoxId)

    /**
     * Every argument after orderId has a default. For example, showDotpayStatus("42") builds
     * dotpayRequest("42", null, null, false, false). fromPayByLink and tPayCancelled are separate
     * flags, and both can be true at once.
     */
    public fun showDotpayStatus(
      orderId: String,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
      dotpayRequestType: DotpayRequestType? = null,
      fromPayByLink: Boolean = false,
      tPayCancelled: Boolean = false,
    ): NavDirections = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus,
        dotpayRequestType, fromPayByLink, tPayCancelled)

    public fun showOrderDetails(orderId: String, orderNumber: String): NavDirections =
        NavigationRoutes.order(orderId, orderNumber)

    /**
     * showWishlist, showFavourites and showRecentlyViewed all call shoppingLists() with no
     * arguments.
     */
    public fun showWishlist(): NavDirections = NavigationRoutes.shoppingLists()

    public fun showStartPage(): NavDirections = NavigationRoutes.openHomePage()

    /**
     * title and fileName default to null and showTabBar defaults to true, so showExternalPage(url)
     * passes (url, null, null, true).
     */
    public fun showExternalPage(
      url: String,
      title: String? = null,
      fileName: String? = null,
      showTabBar: Boolean = true,
    ): NavDirections = NavigationRoutes.webPage(url, title,
        fileName, showTabBar)

    public fun showFavourites(): NavDirections = NavigationRoutes.shoppingLists()

    /**
     * defaultRating defaults to 0 and is passed through as given. withCode and fromMyComments both
     * default to false.
     */
    public fun showProductReview(
      productId: String,
      defaultRating: Int = 0,
      withCode: Boolean = false,
      fromMyComments: Boolean = false,
    ): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating,
        withCode, fromMyComments)

    /**
     * listEventLocation defaults to null. showProductShare and showProductVariantsLink call this
     * same factory with an explicit null.
     */
    public fun showProductList(viewType: ProductViewType, listEventLocation: EventLocation? =
        null): NavDirections = NavigationRoutes.product(viewType,
        listEventLocation)

    public fun showProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
        NavigationRoutes.productCoupon(productId, promotionCoupon)

    /**
     * questionProductId is passed separately from productBasicData, and nothing here checks that
     * the two refer to the same product.
     */
    public fun showProductQuestion(
      productBasicData: ProductBasicData,
      questionData: ProductQuestionData,
      questionProductId: String,
      forHotShot: Boolean,
    ): NavDirections = NavigationRoutes.productQuestion(productBasicData,
        questionData, questionProductId, forHotShot)

    public fun showServices(initialRoute: AdditionalServicesRoute): NavDirections =
        NavigationRoutes.additionalServices(initialRoute)

    public fun showAskOrAnswer(
      viewType: AskOrAnswerViewType,
      productBasicData: ProductBasicData,
      questionProductId: String,
    ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData,
        questionProductId)

    public fun showBlikPayment(
      orderId: String,
      initialRoute: BlikPaymentDialogRoute,
    ): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

    public fun showProductAvailability(
      productId: String,
      availabilityText: String,
      availabilityTooltip: String,
    ): NavDirections = NavigationRoutes.productAvailability(productId,
        availabilityText, availabilityTooltip)

    public fun showRecentlyViewed(): NavDirections = NavigationRoutes.shoppingLists()

    /**
     * showProductDetails, showProductSpecs and showProductInfo all call
     * openProductSpecs(productId) with the same argument.
     */
    public fun showProductDetails(productId: String): NavDirections =
        NavigationRoutes.openProductSpecs(productId)

    public fun showBoxWarning(
      requestOrigin: BoxWarningRequestOrigin,
      requestTarget: BoxWarningRequestTarget,
    ): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

    public fun showProductSpecs(productId: String): NavDirections =
        NavigationRoutes.openProductSpecs(productId)

    public fun showCategoriesScreen(screenContent: CategoriesScreenContent): NavDirections =
        NavigationRoutes.categories(screenContent)

    public fun showProductComments(
      productId: String,
      commentId: String?,
      isHotShot: Boolean = false,
    ): NavDirections = NavigationRoutes.comments(productId, commentId,
        isHotShot)

    public fun showPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

    public fun showCompare(): NavDirections = NavigationRoutes.comparator()

    public fun showProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
        NavigationRoutes.productPhoto(productId, initialPhotoUrl)

    public fun showPromotions(): NavDirections = NavigationRoutes.promotions()

    /**
     * Like searchProducts, showDefaultData, showDepartmentDetails, showDepartmentList and
     * showProductVariants, this forwards a requesting-fragment value unchanged next to the data.
     */
    public fun showProductCount(productData: ProductData, requestingFragment:
        ProductCountRequestingFragment): NavDirections =
        NavigationRoutes.productCount(productData, requestingFragment)

    /**
     * Calls openSearch() with no arguments, so no history-specific value is passed.
     */
    public fun showSearchHistory(): NavDirections = NavigationRoutes.openSearch()

    public fun showProductOpinions(productId: String): NavDirections =
        NavigationRoutes.openProductReviews(productId)

    public fun showDeliveryOptions(): NavDirections =
        NavigationRoutes.openDeliveryInfo()

    public fun showProductStock(productId: String): NavDirections =
        NavigationRoutes.productAvailabilityInDepartments(productId)

    public fun showSettings(): NavDirections = NavigationRoutes.settings()

    /**
     * Wraps productId in ProductViewType.Product and passes a null event location. This is the
     * same call that showProductVariantsLink makes.
     */
    public fun showProductShare(productId: String): NavDirections =
        NavigationRoutes.product(ProductViewType.Product(productId), null)

    public fun showDefaultData(defaultDataType: DefaultDataType, requestingFragment:
        DefaultDataRequestingFragment): NavDirections =
        NavigationRoutes.defaultData(defaultDataType, requestingFragment)

    /**
     * showAppInfo and showAbout both call openAbout().
     */
    public fun showAppInfo(): NavDirections = NavigationRoutes.openAbout()

    /**
     * Takes a DefaultDataRoute and calls the defaultDataRoute factory, which is separate from the
     * defaultData factory used by showDefaultData.
     */
    public fun showDefaultDataRoute(initialRoute: DefaultDataRoute): NavDirections =
        NavigationRoutes.defaultDataRoute(initialRoute)

    /**
     * None of the five arguments has a default, so callers must pass the three nullable ones
     * explicitly, even when the value is null.
     */
    public fun showProductInBox(
      productId: String,
      isProductInBoxRolledItems: Boolean,
      listEventLocation: EventLocation?,
      campaignId: String?,
      experienceId: String?,
    ): NavDirections = NavigationRoutes.productInBox(productId, isProductInBoxRolledItems,
        listEventLocation, campaignId, experienceId)

    /**
     * showLegal calls openTerms(), and showCookies calls openPrivacy().
     */
    public fun showLegal(): NavDirections = NavigationRoutes.openTerms()

    public fun showProductVariantsLink(productId: String): NavDirections =
        NavigationRoutes.product(ProductViewType.Product(productId), null)

    public fun showCookies(): NavDirections = NavigationRoutes.openPrivacy()

    public fun showProductInfo(productId: String): NavDirections =
        NavigationRoutes.openProductSpecs(productId)

    public fun showDepartmentDetails(
      departmentId: String,
      requestingFragment: DepartmentDetailsRequestingFragment,
    ): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

    public fun showProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
        requestingFragment: ProductVariantsRequestingFragment): NavDirections =
        NavigationRoutes.productVariants(initialRouteData, requestingFragment)

    public fun showDepartmentList(requestingFragment: DepartmentListRequestingFragment):
        NavDirections = NavigationRoutes.departmentList(requestingFragment)

    public fun showProductsView(viewType: ProductsViewType): NavDirections =
        NavigationRoutes.products(viewType)

    /**
     * openingHours is a single String passed on as it is; nothing here parses or checks it.
     */
    public fun showDepartmentHours(departmentName: String, openingHours: String):
        NavDirections = NavigationRoutes.departmentHours(departmentName,
        openingHours)

    public fun showAbout(): NavDirections = NavigationRoutes.openAbout()

    /**
     * Unlike showDotpayPayment, the payment options are required here and are paired with a
     * DotpayRequestTarget.
     */
    public fun showDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget:
        DotpayRequestTarget): NavDirections = NavigationRoutes.dotpayTarget(options,
        dotpayRequestTarget)

    /**
     * Returns profile() directly; building these directions does not log anyone out.
     */
    public fun showLogout(): NavDirections = NavigationRoutes.profile()

    public fun showWelcome(): NavDirections = NavigationRoutes.openHomePage()

    /**
     * Calls loginBack rather than login, with an OnLoginBackTo target and an
     * allowRedirectionResult flag. None of the three arguments has a default.
     */
    public fun showLoginBack(
      onLoginBackTo: OnLoginBackTo,
      loginTrigger: LoginTrigger,
      allowRedirectionResult: Boolean,
    ): NavDirections = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger,
        allowRedirectionResult)

    public fun showHelpCenter(): NavDirections = NavigationRoutes.openHelp()

    /**
     * Calls openRegister(), the same factory as showRegistration.
     */
    public fun showRegisterIntro(): NavDirections = NavigationRoutes.openRegister()
  }
}

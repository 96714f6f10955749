package pl.velvirix.feature.product.comments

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
 * Entry points for the destinations reachable from the product comments screen. The private
 * constructor and companion-only API mean it is never instantiated. Each function forwards its
 * arguments to NavigationRoutes by name and adds nothing, so any behaviour beyond defaults lives
 * there.
 */
public class ProductCommentsDirections private constructor() {
  public companion object {
    /**
     * Every argument, defaults included, is passed on explicitly. The defaults declared in this
     * class are therefore what callers get, not any that NavigationRoutes might declare. Here
     * defaultRating is 0 and both flags are false unless the caller sets them.
     */
    public fun openProductRating(
      productId: String,
      defaultRating: Int = 0,
      withCode: Boolean = false,
      fromMyComments: Boolean = false,
    ): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

    /**
     * Both values are required here, unlike the optional options in openDotpayPayment.
     */
    public fun openDotpayRequest(options: DotpayPaymentOptions,
        dotpayRequestTarget: DotpayRequestTarget): NavDirections =
        NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

    public fun openStores(): NavDirections = NavigationRoutes.openStores()

    /**
     * Both parameters are Strings. Named arguments keep departmentName and openingHours from
     * swapping silently if either signature is reordered, so keep them named.
     */
    public fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
        NavigationRoutes.departmentHours(departmentName, openingHours)

    public fun openProductsList(viewType: ProductsViewType): NavDirections =
        NavigationRoutes.products(viewType)

    public fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
        NavigationRoutes.departmentList(requestingFragment)

    public fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
        requestingFragment: ProductVariantsRequestingFragment): NavDirections =
        NavigationRoutes.productVariants(initialRouteData, requestingFragment)

    public fun openDepartmentDetails(departmentId: String,
        requestingFragment: DepartmentDetailsRequestingFragment): NavDirections =
        NavigationRoutes.departmentDetails(departmentId, requestingFragment)

    public fun openProductSimilar(productId: String): NavDirections =
        NavigationRoutes.product(ProductViewType.Product(productId))

    public fun openNewsletter(): NavDirections = NavigationRoutes.openNewsletterDescriptionDialog()

    public fun openProductAlerts(productId: String): NavDirections =
        NavigationRoutes.productTemporarilyUnavailableDescription(productId)

    public fun openNotifications(): NavDirections = NavigationRoutes.notifications()

    /**
     * The three nullable values have no defaults, so every caller must pass them, null included.
     */
    public fun openProductFromList(
      productId: String,
      isProductInBoxRolledItems: Boolean,
      listEventLocation: EventLocation?,
      campaignId: String?,
      experienceId: String?,
    ): NavDirections = NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

    public fun openRegistration(): NavDirections = NavigationRoutes.openRegister()

    public fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
        NavigationRoutes.defaultDataRoute(initialRoute)

    public fun openDefaultData(defaultDataType: DefaultDataType,
        requestingFragment: DefaultDataRequestingFragment): NavDirections =
        NavigationRoutes.defaultData(defaultDataType, requestingFragment)

    public fun openProductInfo(productId: String): NavDirections =
        NavigationRoutes.openProductSpecs(productId)

    public fun openDeliveries(): NavDirections = NavigationRoutes.ordersList()

    public fun openProductShare(productId: String): NavDirections =
        NavigationRoutes.product(ProductViewType.Product(productId))

    public fun openReturns(): NavDirections = NavigationRoutes.openHelp()

    public fun openProductStock(productId: String): NavDirections =
        NavigationRoutes.productAvailabilityInDepartments(productId)

    public fun openWishlist(): NavDirections = NavigationRoutes.openWishlist()

    public fun openProductCount(productData: ProductData,
        requestingFragment: ProductCountRequestingFragment): NavDirections =
        NavigationRoutes.productCount(productData, requestingFragment)

    public fun openProductList(): NavDirections = NavigationRoutes.openSearch()

    /**
     * productId and initialPhotoUrl are both Strings; the named arguments are what keeps them from
     * being swapped.
     */
    public fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
        NavigationRoutes.productPhoto(productId, initialPhotoUrl)

    public fun openCompare(): NavDirections = NavigationRoutes.comparator()

    public fun openPhoto(photoUrl: String): NavDirections =
        NavigationRoutes.photo(photoUrl)

    /**
     * Mirrors ProductCommentsFragmentArgs: commentId has no default and may be null, and isHotShot
     * defaults to false. Keep these defaults in step with that class, whose fromBundle also falls
     * back to false when the flag is missing.
     */
    public fun openProductComments(
      productId: String,
      commentId: String?,
      isHotShot: Boolean = false,
    ): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)

    public fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
        NavigationRoutes.categories(screenContent)

    public fun openProductReviews(productId: String): NavDirections =
        NavigationRoutes.openProductReviews(productId)

    public fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin,
        requestTarget: BoxWarningRequestTarget): NavDirections =
        NavigationRoutes.boxWarning(requestOrigin, requestTarget)

    public fun openProductDetails(productId: String): NavDirections =
        NavigationRoutes.openProductSpecs(productId)

    public fun openFavorites(): NavDirections = NavigationRoutes.shoppingLists()

    public fun openProductAvailability(
      productId: String,
      availabilityText: String,
      availabilityTooltip: String,
    ): NavDirections = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

    public fun openBlikPayment(orderId: String,
        initialRoute: BlikPaymentDialogRoute): NavDirections =
        NavigationRoutes.blikPayment(orderId, initialRoute)

    public fun openAskOrAnswer(
      viewType: AskOrAnswerViewType,
      productBasicData: ProductBasicData,
      questionProductId: String,
    ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

    public fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
        NavigationRoutes.additionalServices(initialRoute)

    /**
     * forHotShot has no default, unlike isHotShot in openProductComments, so every caller must
     * choose it.
     */
    public fun openProductQuestion(
      productBasicData: ProductBasicData,
      questionData: ProductQuestionData,
      questionProductId: String,
      forHotShot: Boolean,
    ): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

    public fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
        NavigationRoutes.productCoupon(productId, promotionCoupon)

    /**
     * listEventLocation is optional here but must be passed, even as null, in openProductFromList.
     */
    public fun openProductView(viewType: ProductViewType, listEventLocation: EventLocation? = null):
        NavDirections = NavigationRoutes.product(viewType, listEventLocation)

    public fun openSplash(): NavDirections = NavigationRoutes.openMainScreen()

    /**
     * Only url is required. title and fileName default to null and showTabBar to true, so the tab
     * bar stays shown unless a caller passes false.
     */
    public fun openWebPage(
      url: String,
      title: String? = null,
      fileName: String? = null,
      showTabBar: Boolean = true,
    ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

    public fun openStart(): NavDirections = NavigationRoutes.openMainScreen()

    public fun openOrderHistory(): NavDirections = NavigationRoutes.ordersList()

    /**
     * orderId and orderNumber are both Strings; keep the call named so they cannot trade places.
     */
    public fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
        NavigationRoutes.order(orderId, orderNumber)

    /**
     * Only orderId is required. Status and type default to null, and both flags default to false.
     */
    public fun openDotpayStatus(
      orderId: String,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
      dotpayRequestType: DotpayRequestType? = null,
      fromPayByLink: Boolean = false,
      tPayCancelled: Boolean = false,
    ): NavDirections = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

    /**
     * initialBoxId is an Int, unlike the String ids passed to the other routes.
     */
    public fun openBoxDetails(initialBoxId: Int): NavDirections =
        NavigationRoutes.boxById(initialBoxId)

    public fun openContact(): NavDirections = NavigationRoutes.contact()

    public fun openBrands(): NavDirections = NavigationRoutes.openMainMenu()

    public fun openOffers(): NavDirections = NavigationRoutes.promotions()

    /**
     * Of the news routes, only this one takes no newsId.
     */
    public fun openNewsOfTypeWithBaseUrl(newsType: NewsType, websiteBaseUrl: String): NavDirections =
        NavigationRoutes.news(newsType, websiteBaseUrl)

    /**
     * Same news data as openNewsOfType, plus a base URL; all three values are required.
     */
    public fun openNewsWithBaseUrl(
      newsId: String,
      newsType: NewsType,
      websiteBaseUrl: String,
    ): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

    public fun openNewsOfType(newsId: String, newsType: NewsType): NavDirections =
        NavigationRoutes.news(newsId, newsType)

    public fun openNews(newsId: String): NavDirections = NavigationRoutes.news(newsId)

    public fun openSettings(): NavDirections = NavigationRoutes.settings()

    public fun openBasket(): NavDirections = NavigationRoutes.openBasket()

    public fun openWebView(initParams: WebModelInitParams): NavDirections =
        NavigationRoutes.webModel(initParams)

    /**
     * Both flags are required; no default is supplied for either.
     */
    public fun openMissingConsents(
      consentsData: MissingConsentsData,
      logoutOnUnacceptedConsents: Boolean,
      accountConnected: Boolean,
    ): NavDirections = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

    public fun openCategory(categoryId: String): NavDirections =
        NavigationRoutes.category(categoryId)

    public fun openTransferPayment(orderPrice: Float, orderTransferTitle: String):
        NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

    /**
     * showBiometricPrompt defaults to true, so a caller must pass false to suppress it.
     */
    public fun openLoginRedirect(
      redirectTo: RedirectTo,
      loginTrigger: LoginTrigger,
      showBiometricPrompt: Boolean = true,
    ): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

    public fun openHelp(): NavDirections = NavigationRoutes.openHelp()

    /**
     * Only orderId is required and both payment values default to null, whereas openDotpayRequest
     * requires its options.
     */
    public fun openDotpayPayment(
      orderId: String,
      dotpayPaymentOptions: DotpayPaymentOptions? = null,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
    ): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

    public fun openCheckoutSummary(): NavDirections = NavigationRoutes.openCheckout()

    public fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
        NavigationRoutes.shoppingListsDialog(initialRoute)

    public fun openInsuranceDetails(
      insuranceVariant: InsuranceVariant,
      documentLink: String,
      producerWarrantyLengthMonths: Int,
    ): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

    public fun openCart(): NavDirections = NavigationRoutes.openBasket()

    public fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
        NavigationRoutes.installmentDialog(initialRoute)

    public fun openShoppingList(shoppingListId: String): NavDirections =
        NavigationRoutes.shoppingList(shoppingListId)

    public fun openShoppingLists(): NavDirections = NavigationRoutes.shoppingLists()

    public fun openTerms(): NavDirections = NavigationRoutes.openTerms()

    public fun openMain(): NavDirections = NavigationRoutes.openMainScreen()

    public fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections =
        NavigationRoutes.emailRecommendations(data)

    public fun openFilter(initialRoute: FilterRoutes): NavDirections =
        NavigationRoutes.filter(initialRoute)

    /**
     * description and name are both Strings; named arguments keep them from swapping if the target
     * order differs.
     */
    public fun openNamedDialog(description: String, name: String): NavDirections =
        NavigationRoutes.descriptionDialog(description, name)

    /**
     * searchInputTransitionData defaults to null; query, groupId and requestingFragment must
     * always be given.
     */
    public fun openSearchResults(
      query: String,
      groupId: String,
      requestingFragment: SearchRequestingFragment,
      searchInputTransitionData: SearchInputTransitionData? = null,
    ): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

    public fun openHome(): NavDirections = NavigationRoutes.openMainScreen()

    public fun openProfile(): NavDirections = NavigationRoutes.profile()

    public fun openOrdersList(): NavDirections = NavigationRoutes.ordersList()

    public fun openGuarantee(): NavDirections = NavigationRoutes.openHelp()

    public fun openOpinions(): NavDirections = NavigationRoutes.myComments()

    /**
     * allowRedirectionResult has no default, unlike showBiometricPrompt in openLoginRedirect, so
     * every caller decides it.
     */
    public fun openLoginBack(
      onLoginBackTo: OnLoginBackTo,
      loginTrigger: LoginTrigger,
      allowRedirectionResult: Boolean,
    ): NavDirections = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
  }
}

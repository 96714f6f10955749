/*
 * Collects factory functions that each turn typed arguments into an androidx Navigation
 * NavDirections value by passing them, by name and unchanged, to a matching function on
 * NavigationRoutes. None of the functions keeps state, and none depends on call order, so they can
 * be called in any sequence. Several differently named functions forward to the same
 * NavigationRoutes factory, so they yield the same destination. Defaults declared here are filled
 * in before forwarding. Any parameter a function leaves out of its NavigationRoutes call falls
 * back on that factory's own default.
 */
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

public class ProductCommentsDirections private constructor() {
  public companion object {
    /**
     * A caller passing only productId gets defaultRating 0 and both flags false. All four values
     * are then forwarded explicitly, so productEvaluation's own defaults, if it has any, are never
     * used from this path.
     */
    public fun openProductRating(
      productId: String,
      defaultRating: Int = 0,
      withCode: Boolean = false,
      fromMyComments: Boolean = false,
    ): NavDirections = NavigationRoutes.productEvaluation(
          productId = productId,
          defaultRating = defaultRating,
          withCode = withCode,
          fromMyComments = fromMyComments,
        )

    public fun openDotpayRequest(options: DotpayPaymentOptions,
        dotpayRequestTarget: DotpayRequestTarget): NavDirections =
        NavigationRoutes.dotpayTarget(
          options = options,
          dotpayRequestTarget = dotpayRequestTarget,
        )

    public fun openStores(): NavDirections = NavigationRoutes.openStores()

    /**
     * Both strings are forwarded as given; this layer neither formats nor checks openingHours.
     */
    public fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
        NavigationRoutes.departmentHours(
          departmentName = departmentName,
          openingHours = openingHours,
        )

    public fun openProductsList(viewType: ProductsViewType): NavDirections =
        NavigationRoutes.products(
          viewType = viewType,
        )

    public fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
        NavigationRoutes.departmentList(
          requestingFragment = requestingFragment,
        )

    public fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
        requestingFragment: ProductVariantsRequestingFragment): NavDirections =
        NavigationRoutes.productVariants(
          initialRouteData = initialRouteData,
          requestingFragment = requestingFragment,
        )

    public fun openDepartmentDetails(departmentId: String,
        requestingFragment: DepartmentDetailsRequestingFragment): NavDirections =
        NavigationRoutes.departmentDetails(
          departmentId = departmentId,
          requestingFragment = requestingFragment,
        )

    /**
     * Wraps the id in ProductViewType.Product and calls product without listEventLocation, so that
     * parameter takes whatever default NavigationRoutes.product declares. openProductShare builds
     * the identical call.
     */
    public fun openProductSimilar(productId: String): NavDirections =
        NavigationRoutes.product(
          ProductViewType.Product(productId),
        )

    public fun openNewsletter(): NavDirections = NavigationRoutes.openNewsletterDescriptionDialog()

    public fun openProductAlerts(productId: String): NavDirections =
        NavigationRoutes.productTemporarilyUnavailableDescription(
          productId = productId,
        )

    public fun openNotifications(): NavDirections = NavigationRoutes.notifications()

    /**
     * The three nullable values are forwarded as given, null included. Unlike openProductView,
     * this goes to productInBox and carries the isProductInBoxRolledItems flag.
     */
    public fun openProductFromList(
      productId: String,
      isProductInBoxRolledItems: Boolean,
      listEventLocation: EventLocation?,
      campaignId: String?,
      experienceId: String?,
    ): NavDirections = NavigationRoutes.productInBox(
          productId = productId,
          isProductInBoxRolledItems = isProductInBoxRolledItems,
          listEventLocation = listEventLocation,
          campaignId = campaignId,
          experienceId = experienceId,
        )

    public fun openRegistration(): NavDirections = NavigationRoutes.openRegister()

    /**
     * openDefaultDataDialog and openDefaultData reach different factories. defaultDataRoute takes
     * a DefaultDataRoute to start on, while defaultData takes a type plus the requesting fragment
     * kind.
     */
    public fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
        NavigationRoutes.defaultDataRoute(
          initialRoute = initialRoute,
        )

    public fun openDefaultData(defaultDataType: DefaultDataType,
        requestingFragment: DefaultDataRequestingFragment): NavDirections =
        NavigationRoutes.defaultData(
          defaultDataType = defaultDataType,
          requestingFragment = requestingFragment,
        )

    /**
     * Shares the openProductSpecs target with openProductDetails, so both names lead to the same
     * destination for a given productId.
     */
    public fun openProductInfo(productId: String): NavDirections =
        NavigationRoutes.openProductSpecs(
          productId = productId,
        )

    /**
     * Like openOrderHistory and openOrdersList, this returns NavigationRoutes.ordersList() with no
     * arguments.
     */
    public fun openDeliveries(): NavDirections = NavigationRoutes.ordersList()

    /**
     * Built exactly as openProductSimilar, with the same ProductViewType.Product wrapper and the
     * same product factory. It passes no extra data.
     */
    public fun openProductShare(productId: String): NavDirections =
        NavigationRoutes.product(
          ProductViewType.Product(productId),
        )

    /**
     * Returns the same openHelp destination as openHelp and openGuarantee; nothing tells the three
     * apart at this layer.
     */
    public fun openReturns(): NavDirections = NavigationRoutes.openHelp()

    public fun openProductStock(productId: String): NavDirections =
        NavigationRoutes.productAvailabilityInDepartments(
          productId = productId,
        )

    public fun openWishlist(): NavDirections = NavigationRoutes.openWishlist()

    public fun openProductCount(productData: ProductData,
        requestingFragment: ProductCountRequestingFragment): NavDirections =
        NavigationRoutes.productCount(
          productData = productData,
          requestingFragment = requestingFragment,
        )

    /**
     * Returns NavigationRoutes.openSearch() with no arguments. openSearchResults is the variant
     * that passes a query, a group id and a requester.
     */
    public fun openProductList(): NavDirections = NavigationRoutes.openSearch()

    /**
     * initialPhotoUrl is passed alongside productId to productPhoto. openPhoto instead takes a
     * single photoUrl and targets the photo factory.
     */
    public fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
        NavigationRoutes.productPhoto(
          productId = productId,
          initialPhotoUrl = initialPhotoUrl,
        )

    public fun openCompare(): NavDirections = NavigationRoutes.comparator()

    public fun openPhoto(photoUrl: String): NavDirections =
        NavigationRoutes.photo(
          photoUrl = photoUrl,
        )

    /**
     * Mirrors ProductCommentsFragmentArgs by using the same three names. commentId is nullable
     * with no default, so callers must pass it even when it is null. isHotShot defaults to false,
     * as fromBundle does when the key is absent.
     */
    public fun openProductComments(
      productId: String,
      commentId: String?,
      isHotShot: Boolean = false,
    ): NavDirections = NavigationRoutes.comments(
          productId = productId,
          commentId = commentId,
          isHotShot = isHotShot,
        )

    public fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
        NavigationRoutes.categories(
          screenContent = screenContent,
        )

    public fun openProductReviews(productId: String): NavDirections =
        NavigationRoutes.openProductReviews(
          productId = productId,
        )

    public fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin,
        requestTarget: BoxWarningRequestTarget): NavDirections =
        NavigationRoutes.boxWarning(
          requestOrigin = requestOrigin,
          requestTarget = requestTarget,
        )

    public fun openProductDetails(productId: String): NavDirections =
        NavigationRoutes.openProductSpecs(
          productId = productId,
        )

    /**
     * Returns the same shoppingLists destination as openShoppingLists. openShoppingList is the
     * function that opens a single list by id.
     */
    public fun openFavorites(): NavDirections = NavigationRoutes.shoppingLists()

    public fun openProductAvailability(
      productId: String,
      availabilityText: String,
      availabilityTooltip: String,
    ): NavDirections = NavigationRoutes.productAvailability(
          productId = productId,
          availabilityText = availabilityText,
          availabilityTooltip = availabilityTooltip,
        )

    public fun openBlikPayment(orderId: String,
        initialRoute: BlikPaymentDialogRoute): NavDirections =
        NavigationRoutes.blikPayment(
          orderId = orderId,
          initialRoute = initialRoute,
        )

    /**
     * questionProductId is separate from productBasicData, so the caller supplies both.
     * openProductQuestion uses the same pair, plus question data and a hot-shot flag.
     */
    public fun openAskOrAnswer(
      viewType: AskOrAnswerViewType,
      productBasicData: ProductBasicData,
      questionProductId: String,
    ): NavDirections = NavigationRoutes.askOrAnswer(
          viewType = viewType,
          productBasicData = productBasicData,
          questionProductId = questionProductId,
        )

    public fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
        NavigationRoutes.additionalServices(
          initialRoute = initialRoute,
        )

    public fun openProductQuestion(
      productBasicData: ProductBasicData,
      questionData: ProductQuestionData,
      questionProductId: String,
      forHotShot: Boolean,
    ): NavDirections = NavigationRoutes.productQuestion(
          productBasicData = productBasicData,
          questionData = questionData,
          questionProductId = questionProductId,
          forHotShot = forHotShot,
        )

    /**
     * promotionCoupon may be null and is forwarded as null to productCoupon.
     */
    public fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
        NavigationRoutes.productCoupon(
          productId = productId,
          promotionCoupon = promotionCoupon,
        )

    /**
     * Accepts any ProductViewType. listEventLocation defaults to null here and is always
     * forwarded, so product's own default for it is not used from this path.
     */
    public fun openProductView(viewType: ProductViewType, listEventLocation: EventLocation? = null):
        NavDirections = NavigationRoutes.product(
          viewType = viewType,
          listEventLocation = listEventLocation,
        )

    /**
     * openSplash, openStart, openMain and openHome all return NavigationRoutes.openMainScreen(),
     * so the four give the same destination.
     */
    public fun openSplash(): NavDirections = NavigationRoutes.openMainScreen()

    /**
     * Only url is required. For example, openWebPage(url) forwards (url, null, null, true): both
     * text fields null and the tab bar shown.
     */
    public fun openWebPage(
      url: String,
      title: String? = null,
      fileName: String? = null,
      showTabBar: Boolean = true,
    ): NavDirections = NavigationRoutes.webPage(
          url = url,
          title = title,
          fileName = fileName,
          showTabBar = showTabBar,
        )

    public fun openStart(): NavDirections = NavigationRoutes.openMainScreen()

    public fun openOrderHistory(): NavDirections = NavigationRoutes.ordersList()

    public fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
        NavigationRoutes.order(
          orderId = orderId,
          orderNumber = orderNumber,
        )

    /**
     * With only orderId given, this forwards a null status, a null request type and both flags
     * false. It goes to dotpayRequest, while openDotpayRequest goes to dotpayTarget.
     */
    public fun openDotpayStatus(
      orderId: String,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
      dotpayRequestType: DotpayRequestType? = null,
      fromPayByLink: Boolean = false,
      tPayCancelled: Boolean = false,
    ): NavDirections = NavigationRoutes.dotpayRequest(
          orderId = orderId,
          dotpayPaymentStatus = dotpayPaymentStatus,
          dotpayRequestType = dotpayRequestType,
          fromPayByLink = fromPayByLink,
          tPayCancelled = tPayCancelled,
        )

    /**
     * The box is chosen by an Int id, unlike the String ids used for products and orders elsewhere
     * here.
     */
    public fun openBoxDetails(initialBoxId: Int): NavDirections =
        NavigationRoutes.boxById(
          initialBoxId = initialBoxId,
        )

    public fun openContact(): NavDirections = NavigationRoutes.contact()

    /**
     * Returns NavigationRoutes.openMainMenu() with no brand-specific argument.
     */
    public fun openBrands(): NavDirections = NavigationRoutes.openMainMenu()

    public fun openOffers(): NavDirections = NavigationRoutes.promotions()

    /**
     * Each of the four news functions calls NavigationRoutes.news with a different subset of
     * newsId, newsType and websiteBaseUrl. Whatever a function leaves out falls back on news's own
     * defaults; this one omits newsId.
     */
    public fun openNewsOfTypeWithBaseUrl(newsType: NewsType, websiteBaseUrl: String): NavDirections =
        NavigationRoutes.news(
          newsType = newsType,
          websiteBaseUrl = websiteBaseUrl,
        )

    public fun openNewsWithBaseUrl(
      newsId: String,
      newsType: NewsType,
      websiteBaseUrl: String,
    ): NavDirections = NavigationRoutes.news(
          newsId = newsId,
          newsType = newsType,
          websiteBaseUrl = websiteBaseUrl,
        )

    /**
     * Omits websiteBaseUrl, which openNewsWithBaseUrl passes along with the same id and type.
     */
    public fun openNewsOfType(newsId: String, newsType: NewsType): NavDirections =
        NavigationRoutes.news(
          newsId = newsId,
          newsType = newsType,
        )

    /**
     * Passes newsId alone, leaving both the type and the base URL to news's defaults.
     */
    public fun openNews(newsId: String): NavDirections = NavigationRoutes.news(
          newsId = newsId,
        )

    public fun openSettings(): NavDirections = NavigationRoutes.settings()

    public fun openBasket(): NavDirections = NavigationRoutes.openBasket()

    public fun openWebView(initParams: WebModelInitParams): NavDirections =
        NavigationRoutes.webModel(
          initParams = initParams,
        )

    /**
     * Both booleans are required, so every caller sets them explicitly. They are forwarded
     * unchanged.
     */
    public fun openMissingConsents(
      consentsData: MissingConsentsData,
      logoutOnUnacceptedConsents: Boolean,
      accountConnected: Boolean,
    ): NavDirections = NavigationRoutes.missingConsents(
          consentsData = consentsData,
          logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
          accountConnected = accountConnected,
        )

    public fun openCategory(categoryId: String): NavDirections =
        NavigationRoutes.category(
          categoryId = categoryId,
        )

    /**
     * orderPrice is a Float and is forwarded without rounding or conversion.
     */
    public fun openTransferPayment(orderPrice: Float, orderTransferTitle: String):
        NavDirections = NavigationRoutes.orderTransfer(
          orderPrice = orderPrice,
          orderTransferTitle = orderTransferTitle,
        )

    /**
     * showBiometricPrompt defaults to true, so a caller must pass false to turn the prompt off.
     * openLoginBack has no such parameter and requires allowRedirectionResult instead.
     */
    public fun openLoginRedirect(
      redirectTo: RedirectTo,
      loginTrigger: LoginTrigger,
      showBiometricPrompt: Boolean = true,
    ): NavDirections = NavigationRoutes.login(
          redirectTo = redirectTo,
          loginTrigger = loginTrigger,
          showBiometricPrompt = showBiometricPrompt,
        )

    public fun openHelp(): NavDirections = NavigationRoutes.openHelp()

    /**
     * Both optional payment values default to null. For example, openDotpayPayment(orderId)
     * forwards (orderId, null, null) to dotpayPayment.
     */
    public fun openDotpayPayment(
      orderId: String,
      dotpayPaymentOptions: DotpayPaymentOptions? = null,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
    ): NavDirections = NavigationRoutes.dotpayPayment(
          orderId = orderId,
          dotpayPaymentOptions = dotpayPaymentOptions,
          dotpayPaymentStatus = dotpayPaymentStatus,
        )

    public fun openCheckoutSummary(): NavDirections = NavigationRoutes.openCheckout()

    public fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
        NavigationRoutes.shoppingListsDialog(
          initialRoute = initialRoute,
        )

    /**
     * producerWarrantyLengthMonths is an Int month count passed as is; no range is enforced here.
     */
    public fun openInsuranceDetails(
      insuranceVariant: InsuranceVariant,
      documentLink: String,
      producerWarrantyLengthMonths: Int,
    ): NavDirections = NavigationRoutes.insurance(
          insuranceVariant = insuranceVariant,
          documentLink = documentLink,
          producerWarrantyLengthMonths = producerWarrantyLengthMonths,
        )

    /**
     * Returns NavigationRoutes.openBasket(), the same destination as openBasket.
     */
    public fun openCart(): NavDirections = NavigationRoutes.openBasket()

    public fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
        NavigationRoutes.installmentDialog(
          initialRoute = initialRoute,
        )

    public fun openShoppingList(shoppingListId: String): NavDirections =
        NavigationRoutes.shoppingList(
          shoppingListId = shoppingListId,
        )

    public fun openShoppingLists(): NavDirections = NavigationRoutes.shoppingLists()

    public fun openTerms(): NavDirections = NavigationRoutes.openTerms()

    public fun openMain(): NavDirections = NavigationRoutes.openMainScreen()

    public fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections =
        NavigationRoutes.emailRecommendations(
          data = data,
        )

    public fun openFilter(initialRoute: FilterRoutes): NavDirections =
        NavigationRoutes.filter(
          initialRoute = initialRoute,
        )

    /**
     * description comes before name in the signature, and both are passed by name, so the order
     * matches descriptionDialog regardless of position.
     */
    public fun openNamedDialog(description: String, name: String): NavDirections =
        NavigationRoutes.descriptionDialog(
          description = description,
          name = name,
        )

    /**
     * query and groupId are required strings. searchInputTransitionData defaults to null when no
     * transition is supplied.
     */
    public fun openSearchResults(
      query: String,
      groupId: String,
      requestingFragment: SearchRequestingFragment,
      searchInputTransitionData: SearchInputTransitionData? = null,
    ): NavDirections = NavigationRoutes.search(
          query = query,
          groupId = groupId,
          requestingFragment = requestingFragment,
          searchInputTransitionData = searchInputTransitionData,
        )

    /**
     * Another function returning openMainScreen(), as openSplash does.
     */
    public fun openHome(): NavDirections = NavigationRoutes.openMainScreen()

    public fun openProfile(): NavDirections = NavigationRoutes.profile()

    /**
     * The third function returning ordersList(), alongside openDeliveries and openOrderHistory.
     */
    public fun openOrdersList(): NavDirections = NavigationRoutes.ordersList()

    /**
     * Returns the general openHelp destination, with no guarantee-specific argument.
     */
    public fun openGuarantee(): NavDirections = NavigationRoutes.openHelp()

    /**
     * Returns NavigationRoutes.myComments() with no arguments.
     */
    public fun openOpinions(): NavDirections = NavigationRoutes.myComments()

    /**
     * All three arguments are required and passed by name to loginBack. Unlike openLoginRedirect,
     * there is no biometric flag here.
     */
    public fun openLoginBack(
      onLoginBackTo: OnLoginBackTo,
      loginTrigger: LoginTrigger,
      allowRedirectionResult: Boolean,
    ): NavDirections = NavigationRoutes.loginBack(
          onLoginBackTo = onLoginBackTo,
          loginTrigger = loginTrigger,
          allowRedirectionResult = allowRedirectionResult,
        )
  }
}

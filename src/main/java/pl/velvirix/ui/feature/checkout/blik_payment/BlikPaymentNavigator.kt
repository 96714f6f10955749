/*
 * Collects factories that each turn their arguments into a NavDirections value by calling exactly
 * one NavigationRoutes function. The functions keep no state and do not navigate; they only build
 * the value, and acting on it is left to the caller. Most forward their parameters unchanged and
 * in the same order, while openProductDetails and openProductTests first wrap the product id in
 * ProductViewType.Product. Default arguments declared here are filled in before the call, so
 * NavigationRoutes always receives explicit values. Several functions with different names build
 * the same directions.
 */
package pl.velvirix.ui.feature.checkout.blik_payment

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
 * The private constructor prevents instances, so every function is reached through the companion
 * object, as in BlikPaymentNavigator.openHome(), and callers never need an object to build
 * directions.
 */
class BlikPaymentNavigator private constructor() {

  companion object {
    /**
     * Home and main are not interchangeable: openHome calls NavigationRoutes.openHomePage() while
     * openMain calls openMainScreen().
     */
    fun openHome(): NavDirections = NavigationRoutes.openHomePage()

    /**
     * searchInputTransitionData defaults to null, so callers without transition data can omit it;
     * the other three arguments are passed through in order.
     */
    fun searchProducts(
      query: String,
      groupId: String,
      requestingFragment: SearchRequestingFragment,
      searchInputTransitionData: SearchInputTransitionData? = null,
    ): NavDirections = NavigationRoutes.search(
      query,
      groupId,
      requestingFragment,
      searchInputTransitionData,
    )

    fun openDescription(description: String, name: String): NavDirections =
      NavigationRoutes.descriptionDialog(description, name)

    fun openFilter(initialRoute: FilterRoutes): NavDirections =
      NavigationRoutes.filter(initialRoute)

    fun sendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
      NavigationRoutes.emailRecommendations(data)

    fun openMain(): NavDirections = NavigationRoutes.openMainScreen()

    fun openHelp(): NavDirections = NavigationRoutes.openHelp()

    fun openSettings(): NavDirections = NavigationRoutes.settings()

    fun openShoppingList(shoppingListId: String): NavDirections =
      NavigationRoutes.shoppingList(shoppingListId)

    fun openInstallment(initialRoute: InstallmentDialogRoute): NavDirections =
      NavigationRoutes.installmentDialog(initialRoute)

    fun openPromotions(): NavDirections = NavigationRoutes.promotions()

    fun openInsurance(
      insuranceVariant: InsuranceVariant,
      documentLink: String,
      producerWarrantyLengthMonths: Int,
    ): NavDirections = NavigationRoutes.insurance(
      insuranceVariant,
      documentLink,
      producerWarrantyLengthMonths,
    )

    fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
      NavigationRoutes.shoppingListsDialog(initialRoute)

    fun openOrders(): NavDirections = NavigationRoutes.ordersList()

    /**
     * Both payment descriptors default to null, so openDotpayPayment(orderId) alone is a valid
     * call; the nulls are forwarded rather than replaced.
     */
    fun openDotpayPayment(
      orderId: String,
      dotpayPaymentOptions: DotpayPaymentOptions? = null,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
    ): NavDirections = NavigationRoutes.dotpayPayment(
      orderId,
      dotpayPaymentOptions,
      dotpayPaymentStatus,
    )

    fun openCheckoutSummary(): NavDirections = NavigationRoutes.openCheckout()

    /**
     * showBiometricPrompt defaults to true, so a caller must pass false explicitly to build login
     * directions without the prompt.
     */
    fun openLoginScreen(
      redirectTo: RedirectTo,
      loginTrigger: LoginTrigger,
      showBiometricPrompt: Boolean = true,
    ): NavDirections = NavigationRoutes.login(
      redirectTo,
      loginTrigger,
      showBiometricPrompt,
    )

    /**
     * The order price travels as a Float and is passed through without rounding or formatting; any
     * conversion has to happen before this call.
     */
    fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections =
      NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

    fun openCategory(categoryId: String): NavDirections =
      NavigationRoutes.category(categoryId)

    fun openMissingConsents(
      consentsData: MissingConsentsData,
      logoutOnUnacceptedConsents: Boolean,
      accountConnected: Boolean,
    ): NavDirections = NavigationRoutes.missingConsents(
      consentsData,
      logoutOnUnacceptedConsents,
      accountConnected,
    )

    fun openWebModel(initParams: WebModelInitParams): NavDirections =
      NavigationRoutes.webModel(initParams)

    fun openWishlist(): NavDirections = NavigationRoutes.openWishlist()

    fun openNotifications(): NavDirections = NavigationRoutes.notifications()

    /**
     * The four news functions from here on call different NavigationRoutes.news overloads, chosen
     * by which of id, type and website base URL is supplied; openNewsSite is the only one without
     * an id.
     */
    fun openNewsDetails(newsId: String): NavDirections =
      NavigationRoutes.news(newsId)

    fun openNewsByType(newsId: String, newsType: NewsType): NavDirections =
      NavigationRoutes.news(newsId, newsType)

    fun openNewsWebsite(
      newsId: String,
      newsType: NewsType,
      websiteBaseUrl: String,
    ): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

    fun openNewsSite(newsType: NewsType, websiteBaseUrl: String): NavDirections =
      NavigationRoutes.news(newsType, websiteBaseUrl)

    /**
     * Takes no query and calls NavigationRoutes.openSearch(), unlike searchProducts, which passes
     * a query, group id and requesting fragment.
     */
    fun openSearchHistory(): NavDirections = NavigationRoutes.openSearch()

    fun openProductCompare(): NavDirections = NavigationRoutes.comparator()

    fun openBoxes(): NavDirections = NavigationRoutes.box()

    fun openBoxDetails(initialBoxId: Int): NavDirections =
      NavigationRoutes.boxById(initialBoxId)

    /**
     * Every optional argument has a default (null status and type, both flags false), so
     * openDotpayResult(orderId) still hands all five values to NavigationRoutes.dotpayRequest.
     */
    fun openDotpayResult(
      orderId: String,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
      dotpayRequestType: DotpayRequestType? = null,
      fromPayByLink: Boolean = false,
      tPayCancelled: Boolean = false,
    ): NavDirections = NavigationRoutes.dotpayRequest(
      orderId,
      dotpayPaymentStatus,
      dotpayRequestType,
      fromPayByLink,
      tPayCancelled,
    )

    fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
      NavigationRoutes.order(orderId, orderNumber)

    /**
     * openDeliveryMethods and openDeliveryInfo both call NavigationRoutes.openDeliveryInfo() and
     * lead to the same route.
     */
    fun openDeliveryMethods(): NavDirections = NavigationRoutes.openDeliveryInfo()

    fun openSplash(): NavDirections = NavigationRoutes.openRoot()

    /**
     * title and fileName default to null and showTabBar to true; for example, openWebPage(url)
     * forwards (url, null, null, true).
     */
    fun openWebPage(
      url: String,
      title: String? = null,
      fileName: String? = null,
      showTabBar: Boolean = true,
    ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

    fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacyPolicy()

    /**
     * For example, openProductOpinion(id) forwards (id, 0, false, false); setting withCode or
     * fromMyComments alone needs named arguments or the earlier positions filled.
     */
    fun openProductOpinion(
      productId: String,
      defaultRating: Int = 0,
      withCode: Boolean = false,
      fromMyComments: Boolean = false,
    ): NavDirections = NavigationRoutes.productEvaluation(
      productId,
      defaultRating,
      withCode,
      fromMyComments,
    )

    /**
     * listEventLocation defaults to null; openProductDetails and openProductTests reach the same
     * NavigationRoutes.product call without a location.
     */
    fun openProductList(
      viewType: ProductViewType,
      listEventLocation: EventLocation? = null,
    ): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

    /**
     * promotionCoupon is nullable but has no default, so callers must pass null explicitly when
     * there is no coupon.
     */
    fun openProductPromotion(
      productId: String,
      promotionCoupon: String?,
    ): NavDirections = NavigationRoutes.productCoupon(productId, promotionCoupon)

    fun openProductQuestion(
      productBasicData: ProductBasicData,
      questionData: ProductQuestionData,
      questionProductId: String,
      forHotShot: Boolean,
    ): NavDirections = NavigationRoutes.productQuestion(
      productBasicData,
      questionData,
      questionProductId,
      forHotShot,
    )

    fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
      NavigationRoutes.additionalServices(initialRoute)

    fun openAskOrAnswer(
      viewType: AskOrAnswerViewType,
      productBasicData: ProductBasicData,
      questionProductId: String,
    ): NavDirections = NavigationRoutes.askOrAnswer(
      viewType,
      productBasicData,
      questionProductId,
    )

    /**
     * The dialog's first screen comes from initialRoute rather than being fixed here, and the
     * order id travels with it.
     */
    fun openBlikPaymentDialog(
      orderId: String,
      initialRoute: BlikPaymentDialogRoute,
    ): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

    fun openAvailabilityInfo(
      productId: String,
      availabilityText: String,
      availabilityTooltip: String,
    ): NavDirections = NavigationRoutes.productAvailability(
      productId,
      availabilityText,
      availabilityTooltip,
    )

    /**
     * Builds the same directions as openWishlist, since both call NavigationRoutes.openWishlist().
     */
    fun openFavourites(): NavDirections = NavigationRoutes.openWishlist()

    /**
     * Wraps productId in ProductViewType.Product, so the result matches
     * openProductList(ProductViewType.Product(productId)) with no event location.
     */
    fun openProductDetails(productId: String): NavDirections =
      NavigationRoutes.product(ProductViewType.Product(productId))

    fun openBoxWarning(
      requestOrigin: BoxWarningRequestOrigin,
      requestTarget: BoxWarningRequestTarget,
    ): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

    fun openProductReviews(productId: String): NavDirections =
      NavigationRoutes.openProductReviews(productId)

    fun openCategoriesList(screenContent: CategoriesScreenContent): NavDirections =
      NavigationRoutes.categories(screenContent)

    /**
     * commentId is nullable but has no default, so it must always be passed, while isHotShot
     * defaults to false.
     */
    fun openComment(
      productId: String,
      commentId: String?,
      isHotShot: Boolean = false,
    ): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)

    fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

    fun openRegistration(): NavDirections = NavigationRoutes.openRegister()

    fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
      NavigationRoutes.productPhoto(productId, initialPhotoUrl)

    fun openTerms(): NavDirections = NavigationRoutes.openTermsOfService()

    fun openProductCount(
      productData: ProductData,
      requestingFragment: ProductCountRequestingFragment,
    ): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

    fun openContact(): NavDirections = NavigationRoutes.contact()

    fun openProductSpecs(productId: String): NavDirections =
      NavigationRoutes.openProductSpecs(productId)

    fun openMyAccount(): NavDirections = NavigationRoutes.profile()

    fun openProductStock(productId: String): NavDirections =
      NavigationRoutes.productAvailabilityInDepartments(productId)

    fun openMyComments(): NavDirections = NavigationRoutes.myComments()

    fun openProductDescription(productId: String): NavDirections =
      NavigationRoutes.openProductDescription(productId)

    fun openDefaultData(
      defaultDataType: DefaultDataType,
      requestingFragment: DefaultDataRequestingFragment,
    ): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

    /**
     * Equivalent to openOrders, because both call NavigationRoutes.ordersList().
     */
    fun openOrderHistory(): NavDirections = NavigationRoutes.ordersList()

    fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
      NavigationRoutes.defaultDataRoute(initialRoute)

    /**
     * All five values go to NavigationRoutes.productInBox, and the three nullable ones have no
     * defaults, so each call site states them even when they are null.
     */
    fun openProductFromCampaign(
      productId: String,
      isProductInBoxRolledItems: Boolean,
      listEventLocation: EventLocation?,
      campaignId: String?,
      experienceId: String?,
    ): NavDirections = NavigationRoutes.productInBox(
      productId,
      isProductInBoxRolledItems,
      listEventLocation,
      campaignId,
      experienceId,
    )

    fun openNewsletter(): NavDirections = NavigationRoutes.openNewsletterSelector()

    fun openProductVideo(productId: String): NavDirections =
      NavigationRoutes.openProductVideos(productId)

    fun openDeliveryInfo(): NavDirections = NavigationRoutes.openDeliveryInfo()

    /**
     * Builds the same directions as openProductDetails for the given product id; no separate view
     * type is used here.
     */
    fun openProductTests(productId: String): NavDirections =
      NavigationRoutes.product(ProductViewType.Product(productId))

    fun openDepartmentDetails(
      departmentId: String,
      requestingFragment: DepartmentDetailsRequestingFragment,
    ): NavDirections = NavigationRoutes.departmentDetails(
      departmentId,
      requestingFragment,
    )

    fun openProductVariants(
      initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
      requestingFragment: ProductVariantsRequestingFragment,
    ): NavDirections = NavigationRoutes.productVariants(
      initialRouteData,
      requestingFragment,
    )

    fun openDepartmentList(
      requestingFragment: DepartmentListRequestingFragment,
    ): NavDirections = NavigationRoutes.departmentList(requestingFragment)

    fun openProducts(viewType: ProductsViewType): NavDirections =
      NavigationRoutes.products(viewType)

    fun openDepartmentHours(
      departmentName: String,
      openingHours: String,
    ): NavDirections = NavigationRoutes.departmentHours(departmentName, openingHours)

    /**
     * Returns the same route as openContact, since both call NavigationRoutes.contact().
     */
    fun openComplaints(): NavDirections = NavigationRoutes.contact()

    /**
     * Unlike openDotpayPayment, the options here are required and non-null, and no order id is
     * passed.
     */
    fun openDotpayRequest(
      options: DotpayPaymentOptions,
      dotpayRequestTarget: DotpayRequestTarget,
    ): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

    fun openBonusPoints(): NavDirections = NavigationRoutes.openLoyaltyProgram()

    fun openShops(): NavDirections = NavigationRoutes.openStores()

    /**
     * Differs from openLoginScreen by taking an OnLoginBackTo instead of a RedirectTo, plus an
     * allowRedirectionResult flag that has no default.
     */
    fun openLoginBack(
      onLoginBackTo: OnLoginBackTo,
      loginTrigger: LoginTrigger,
      allowRedirectionResult: Boolean,
    ): NavDirections =
      NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

    fun openSupport(): NavDirections = NavigationRoutes.openSupport()

    /**
     * openFaq and openHelp both call NavigationRoutes.openHelp() and lead to the same route.
     */
    fun openFaq(): NavDirections = NavigationRoutes.openHelp()
  }
}

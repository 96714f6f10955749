/*
 * Collects the change-email feature's navigation destinations as one-line functions on a companion
 * object. Each function passes its arguments unchanged, and in the same order, to a
 * NavigationRoutes function and returns that call's result. Nothing is stored and no call order is
 * required. Several names lead to the same NavigationRoutes call, so retargeting one name leaves
 * its aliases where they were. The bodies are expression bodies with no declared return type, so
 * each function's return type is inferred from the NavigationRoutes function it calls and changes
 * if that function's return type changes.
 */
package pl.velvirix.feature.profile.change_email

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
 * The private constructor stops anyone creating instances, so every route is reached as
 * ChangeEmailRoutes.openX() through the companion object.
 */
class ChangeEmailRoutes private constructor() {
  companion object {
    /**
     * openHome, openStart, openSplash and openIntro all call NavigationRoutes.openHomePage(), so
     * these four names reach one destination.
     */
    fun openHome() = NavigationRoutes.openHomePage()

    /**
     * searchInputTransitionData defaults to null, so a caller without transition data passes only
     * query, groupId and requestingFragment.
     */
    fun openSearchResults(
      query: String,
      groupId: String,
      requestingFragment: SearchRequestingFragment,
      searchInputTransitionData: SearchInputTransitionData? = null
    ) = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

    fun openEditDescription(description: String, name: String) =
      NavigationRoutes.descriptionDialog(description, name)

    fun openFilter(
      initialRoute: FilterRoutes
    ) = NavigationRoutes.filter(initialRoute)

    fun openSendRecommendations(data: SendEmailRecommendationsData) =
      NavigationRoutes.emailRecommendations(data)

    /**
     * The cart is reached through NavigationRoutes.openBasket(); the names differ, but no argument
     * is involved.
     */
    fun openCart() =
      NavigationRoutes.openBasket()

    /**
     * openWishlist calls shoppingLists() with no id, while openShoppingList below calls
     * shoppingList(id) for a single list.
     */
    fun openWishlist() =
      NavigationRoutes.shoppingLists()

    fun openCompare() =
      NavigationRoutes.comparator()

    fun openShoppingList(shoppingListId: String) =
      NavigationRoutes.shoppingList(shoppingListId)

    fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
      NavigationRoutes.installmentDialog(initialRoute)

    fun openOrders() =
      NavigationRoutes.ordersList()

    fun openInsurance(
      insuranceVariant: InsuranceVariant,
      documentLink: String,
      producerWarrantyLengthMonths: Int
    ) = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

    fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
      NavigationRoutes.shoppingListsDialog(initialRoute)

    fun openSettings() = NavigationRoutes.settings()

    /**
     * Both payment options and status default to null, so openDotpayPayment("123") forwards
     * ("123", null, null).
     */
    fun openDotpayPayment(
      orderId: String,
      dotpayPaymentOptions: DotpayPaymentOptions? = null,
      dotpayPaymentStatus: DotpayPaymentStatus? = null
    ) = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

    /**
     * openAccount, openProfile and openMyAccount all call NavigationRoutes.profile() and reach the
     * same screen.
     */
    fun openAccount() = NavigationRoutes.profile()

    /**
     * showBiometricPrompt defaults to true, so a caller must pass false explicitly to call login
     * with the prompt flag off.
     */
    fun openLogin(
      redirectTo: RedirectTo,
      loginTrigger: LoginTrigger,
      showBiometricPrompt: Boolean = true
    ) = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

    /**
     * orderPrice is a Float and is forwarded without rounding or conversion.
     */
    fun openTransferPayment(
      orderPrice: Float,
      orderTransferTitle: String
    ) = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

    fun openCategory(categoryId: String) =
      NavigationRoutes.category(categoryId)

    fun openMissingConsents(
      consentsData: MissingConsentsData,
      logoutOnUnacceptedConsents: Boolean,
      accountConnected: Boolean
    ) = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

    fun openWebPage(initParams: WebModelInitParams) =
      NavigationRoutes.webModel(initParams)

    fun openNotifications() =
      NavigationRoutes.notifications()

    fun openHelp() =
      NavigationRoutes.openHelp()

    /**
     * The four news functions use different NavigationRoutes.news overloads, chosen by argument
     * types: (String), (String, NewsType), (String, NewsType, String) and (NewsType, String).
     */
    fun openNews(newsId: String) =
      NavigationRoutes.news(newsId)

    fun openNewsItem(newsId: String, newsType: NewsType) =
      NavigationRoutes.news(newsId, newsType)

    fun openNewsItemOnWebsite(
      newsId: String,
      newsType: NewsType,
      websiteBaseUrl: String
    ) = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

    /**
     * This overload takes no newsId and starts with NewsType, which is how Kotlin tells it apart
     * from openNewsItemOnWebsite's call.
     */
    fun openNewsWebsite(
      newsType: NewsType,
      websiteBaseUrl: String
    ) = NavigationRoutes.news(newsType, websiteBaseUrl)

    fun openStart() =
      NavigationRoutes.openHomePage()

    /**
     * openMenu and openSettingsMenu both call NavigationRoutes.group().
     */
    fun openMenu() =
      NavigationRoutes.group()

    fun openBoxes() =
      NavigationRoutes.box()

    fun openBox(initialBoxId: Int) =
      NavigationRoutes.boxById(initialBoxId)

    /**
     * This calls dotpayRequest, not dotpayPayment. The two nullable parameters default to null and
     * both flags default to false, so openDotpayStatus("7") forwards ("7", null, null, false,
     * false).
     */
    fun openDotpayStatus(
      orderId: String,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
      dotpayRequestType: DotpayRequestType? = null,
      fromPayByLink: Boolean = false,
      tPayCancelled: Boolean = false
    ) = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

    fun openOrderDetails(orderId: String, orderNumber: String) =
      NavigationRoutes.order(orderId, orderNumber)

    fun openProfile() =
      NavigationRoutes.profile()

    fun openSplash() =
      NavigationRoutes.openHomePage()

    /**
     * title and fileName default to null and showTabBar defaults to true, so openWebView(url)
     * forwards (url, null, null, true).
     */
    fun openWebView(
      url: String,
      title: String? = null,
      fileName: String? = null,
      showTabBar: Boolean = true
    ) = NavigationRoutes.webPage(url, title, fileName, showTabBar)

    fun openIntro() =
      NavigationRoutes.openHomePage()

    /**
     * With only productId given, productEvaluation receives defaultRating 0 and both flags false.
     */
    fun openProductRating(
      productId: String,
      defaultRating: Int = 0,
      withCode: Boolean = false,
      fromMyComments: Boolean = false
    ) = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

    /**
     * listEventLocation defaults to null, so openProductList(viewType) forwards (viewType, null).
     */
    fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
      NavigationRoutes.product(viewType, listEventLocation)

    /**
     * promotionCoupon is nullable but has no default, so every caller must pass a coupon or an
     * explicit null.
     */
    fun openPromotion(
      productId: String,
      promotionCoupon: String?
    ) = NavigationRoutes.productCoupon(productId, promotionCoupon)

    /**
     * All four arguments are required, including forHotShot, and they are forwarded in declaration
     * order.
     */
    fun openProductQuestion(
      productBasicData: ProductBasicData,
      questionData: ProductQuestionData,
      questionProductId: String,
      forHotShot: Boolean
    ) = NavigationRoutes.productQuestion(
      productBasicData,
      questionData,
      questionProductId,
      forHotShot
    )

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

    fun openProductAvailability(
      productId: String,
      availabilityText: String,
      availabilityTooltip: String
    ) = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

    /**
     * openSupport and openFeedback both call NavigationRoutes.contact().
     */
    fun openSupport() =
      NavigationRoutes.contact()

    fun openProductGallery(productId: String) =
      NavigationRoutes.openProductGallery(productId)

    fun openBoxWarning(
      requestOrigin: BoxWarningRequestOrigin,
      requestTarget: BoxWarningRequestTarget
    ) = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

    fun openProductReviews(productId: String) =
      NavigationRoutes.openProductReviews(productId)

    fun openCategories(screenContent: CategoriesScreenContent) =
      NavigationRoutes.categories(screenContent)

    /**
     * commentId is nullable without a default and must always be passed. isHotShot defaults to
     * false.
     */
    fun openComment(
      productId: String,
      commentId: String?,
      isHotShot: Boolean = false
    ) = NavigationRoutes.comments(productId, commentId, isHotShot)

    fun openPhoto(photoUrl: String) =
      NavigationRoutes.photo(photoUrl)

    fun openMyAccount() =
      NavigationRoutes.profile()

    fun openProductPhoto(
      productId: String,
      initialPhotoUrl: String
    ) = NavigationRoutes.productPhoto(productId, initialPhotoUrl)

    fun openMyOpinions() =
      NavigationRoutes.myComments()

    fun openProductCount(
      productData: ProductData,
      requestingFragment: ProductCountRequestingFragment
    ) = NavigationRoutes.productCount(productData, requestingFragment)

    fun openAbout() =
      NavigationRoutes.openAbout()

    /**
     * openProductDetails and openProductSpecs below both call
     * NavigationRoutes.openProductSpecs(productId), so they reach the same destination.
     */
    fun openProductDetails(productId: String) =
      NavigationRoutes.openProductSpecs(productId)

    fun openTerms() =
      NavigationRoutes.openTerms()

    fun openProductSpecs(productId: String) =
      NavigationRoutes.openProductSpecs(productId)

    fun openPrivacy() =
      NavigationRoutes.openPrivacy()

    /**
     * Product stock maps to productAvailabilityInDepartments, so it is keyed only by productId.
     */
    fun openProductStock(productId: String) =
      NavigationRoutes.productAvailabilityInDepartments(productId)

    fun openDefaultData(
      defaultDataType: DefaultDataType,
      requestingFragment: DefaultDataRequestingFragment
    ) = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

    fun openSearch() =
      NavigationRoutes.openSearch()

    fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
      NavigationRoutes.defaultDataRoute(initialRoute)

    /**
     * listEventLocation, campaignId and experienceId are nullable but have no defaults, so all
     * five arguments must be supplied on every call.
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
     * Registration is reached through NavigationRoutes.openRegister().
     */
    fun openRegistration() =
      NavigationRoutes.openRegister()

    fun openProductOffers(productId: String) =
      NavigationRoutes.openProductOffers(productId)

    fun openSettingsMenu() =
      NavigationRoutes.group()

    /**
     * The bare productId is wrapped in ProductViewType.Product and passed with a null event
     * location. This matches openProductList(ProductViewType.Product(productId)) with its default
     * location.
     */
    fun openProductShare(productId: String) =
      NavigationRoutes.product(ProductViewType.Product(productId), null)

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

    fun openProducts(viewType: ProductsViewType) =
      NavigationRoutes.products(viewType)

    fun openDepartmentHours(
      departmentName: String,
      openingHours: String
    ) = NavigationRoutes.departmentHours(departmentName, openingHours)

    fun openStores() =
      NavigationRoutes.openStores()

    /**
     * Payment options are sent to NavigationRoutes.dotpayTarget together with the
     * DotpayRequestTarget.
     */
    fun openDotpayOptions(
      options: DotpayPaymentOptions,
      dotpayRequestTarget: DotpayRequestTarget
    ) = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

    /**
     * The checkout summary maps to NavigationRoutes.openCheckout().
     */
    fun openCheckoutSummary() =
      NavigationRoutes.openCheckout()

    fun openDeliveryInfo() =
      NavigationRoutes.openDeliveryInfo()

    /**
     * Unlike openLogin, this takes an OnLoginBackTo instead of a RedirectTo and has no defaults,
     * so allowRedirectionResult must always be given.
     */
    fun openLoginBack(
      onLoginBackTo: OnLoginBackTo,
      loginTrigger: LoginTrigger,
      allowRedirectionResult: Boolean
    ) = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

    fun openFeedback() =
      NavigationRoutes.contact()

    /**
     * openHelp and openTutorial both call NavigationRoutes.openHelp().
     */
    fun openTutorial() =
      NavigationRoutes.openHelp()
  }
}

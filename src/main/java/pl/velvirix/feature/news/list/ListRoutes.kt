/*
 * Builds navigation targets for the news list screen: each function in the companion object named
 * factory returns the NavDirections that one NavigationRoutes call produces, mostly passing its
 * own arguments straight through. No state is kept, so a result depends only on the arguments and
 * on what NavigationRoutes returns, and the caller hands that value to a NavController to
 * navigate. Several function names lead to the same NavigationRoutes call, so a new name here does
 * not mean a new screen.
 */
package pl.velvirix.feature.news.list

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

class ListRoutes private constructor() {
  // Every route here forwards to the app-wide navigation routes.
  companion object factory {
    /**
     * openNewsHome and openHome both return NavigationRoutes.openHomePage(), so the news "home" is
     * the app home page.
     */
    fun openNewsHome(): NavDirections = NavigationRoutes.openHomePage()
    /**
     * The four news routes call NavigationRoutes.news overloads chosen by their argument lists: id
     * only, id with type, id with type and base URL, and type with base URL and no id for the
     * list.
     */
    fun openNewsDetails(newsId: String): NavDirections = NavigationRoutes.news(newsId)
    fun openNewsDetailsWithType(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.news(newsId, newsType)
    fun openNewsArticleFromWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
    fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(newsType, websiteBaseUrl)
    fun openHome(): NavDirections = NavigationRoutes.openHomePage()
    fun openBasket(): NavDirections = NavigationRoutes.openBasket()
    fun openComparison(): NavDirections = NavigationRoutes.comparator()
    /**
     * openFavorites and openWishlist both return NavigationRoutes.shoppingLists().
     */
    fun openFavorites(): NavDirections = NavigationRoutes.shoppingLists()
    fun openMyOrders(): NavDirections = NavigationRoutes.ordersList()
    fun openCategories(screenContent: CategoriesScreenContent): NavDirections = NavigationRoutes.categories(screenContent)
    fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections = NavigationRoutes.productPhoto(productId, initialPhotoUrl)
    fun openProductView(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections = NavigationRoutes.product(viewType, listEventLocation)
    fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)
    fun openProductDescription(productId: String): NavDirections = NavigationRoutes.openProductDescription(productId)
    fun openProductGallery(productId: String): NavDirections = NavigationRoutes.openProductGallery(productId)
    fun openProductOffers(productId: String): NavDirections = NavigationRoutes.openProductOffers(productId)
    /**
     * openProductAlternatives and openProductQuestions both return what
     * openProductView(ProductViewType.Product(productId)) returns, with the event location fixed
     * to null.
     */
    fun openProductAlternatives(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)
    fun openFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)
    fun openProductsView(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType)
    /**
     * All three parameters are String and are passed on in the same order, so swapping two of them
     * at a call site still compiles but sends the wrong values.
     */
    fun openAvailability(
      productId: String,
      availabilityText: String,
      availabilityTooltip: String,
    ): NavDirections = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
    fun openProductReviews(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId)
    /**
     * commentId may be null, and isHotShot defaults to false. For example,
     * openProductComment("p1", null) becomes comments("p1", null, false).
     */
    fun openProductComment(
      productId: String,
      commentId: String?,
      isHotShot: Boolean = false,
    ): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)
    fun openProductQuestions(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)
    fun openProductQuestion(
      productBasicData: ProductBasicData,
      questionData: ProductQuestionData,
      questionProductId: String,
      forHotShot: Boolean,
    ): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
    fun openAskOrAnswer(
      viewType: AskOrAnswerViewType,
      productBasicData: ProductBasicData,
      questionProductId: String,
    ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
    fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)
    fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections = NavigationRoutes.productCoupon(productId, promotionCoupon)
    /**
     * Only productId and the rolled-items flag must be given. The event location, campaign id and
     * experience id may be null and are forwarded as they are.
     */
    fun openProductBoxItems(
      productId: String,
      isProductInBoxRolledItems: Boolean,
      listEventLocation: EventLocation?,
      campaignId: String?,
      experienceId: String?,
    ): NavDirections = NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
    fun openAbout(): NavDirections = NavigationRoutes.openAbout()
    /**
     * openRegulations and openTerms both return NavigationRoutes.openTerms().
     */
    fun openRegulations(): NavDirections = NavigationRoutes.openTerms()
    fun openRegister(): NavDirections = NavigationRoutes.openRegister()
    /**
     * All three optional values have defaults, so openProductReview("p1") becomes
     * productEvaluation("p1", 0, false, false). A caller that wants a preset star count passes
     * defaultRating explicitly.
     */
    fun openProductReview(
      productId: String,
      defaultRating: Int = 0,
      withCode: Boolean = false,
      fromMyComments: Boolean = false,
    ): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
    fun openMyComments(): NavDirections = NavigationRoutes.myComments()
    fun openWishlist(): NavDirections = NavigationRoutes.shoppingLists()
    fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)
    fun openNotifications(): NavDirections = NavigationRoutes.notifications()
    fun openStores(): NavDirections = NavigationRoutes.openStores()
    fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = NavigationRoutes.departmentList(requestingFragment)
    fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)
    /**
     * The department name and the opening-hours text are both String and go in that order.
     */
    fun openDepartmentInfo(departmentName: String, openingHours: String): NavDirections = NavigationRoutes.departmentHours(departmentName, openingHours)
    fun openSettings(): NavDirections = NavigationRoutes.settings()
    fun openInsuranceDetails(
      insuranceVariant: InsuranceVariant,
      documentLink: String,
      producerWarrantyLengthMonths: Int,
    ): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
    fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()
    fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)
    fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections = NavigationRoutes.emailRecommendations(data)
    fun openLoginBack(
      onLoginBackTo: OnLoginBackTo,
      loginTrigger: LoginTrigger,
      allowRedirectionResult: Boolean,
    ): NavDirections = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
    /**
     * showBiometricPrompt defaults to true, while most other Boolean parameters in this object
     * default to false.
     */
    fun openLogin(
      redirectTo: RedirectTo,
      loginTrigger: LoginTrigger,
      showBiometricPrompt: Boolean = true,
    ): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
    /**
     * openProfile, openAccount, openLogout and openRanking all return NavigationRoutes.profile().
     * None of them does anything beyond building that route.
     */
    fun openProfile(): NavDirections = NavigationRoutes.profile()
    fun openAccount(): NavDirections = NavigationRoutes.profile()
    fun openLogout(): NavDirections = NavigationRoutes.profile()
    fun openMissingConsents(
      consentsData: MissingConsentsData,
      logoutOnUnacceptedConsents: Boolean,
      accountConnected: Boolean,
    ): NavDirections = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
    fun openNamedItem(description: String, name: String): NavDirections = NavigationRoutes.descriptionDialog(description, name)
    /**
     * The Float price is passed without rounding or formatting.
     */
    fun openBankTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
    fun openDeliveryPoints(): NavDirections = NavigationRoutes.deliveryPointsMap()
    fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = NavigationRoutes.installmentDialog(initialRoute)
    fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = NavigationRoutes.shoppingListsDialog(initialRoute)
    fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections = NavigationRoutes.additionalServices(initialRoute)
    /**
     * The brands entry returns NavigationRoutes.group().
     */
    fun openBrands(): NavDirections = NavigationRoutes.group()
    fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)
    fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)
    /**
     * Both payment details default to null. For example, openDotpayPayment("42") becomes
     * dotpayPayment("42", null, null).
     */
    fun openDotpayPayment(
      orderId: String,
      dotpayPaymentOptions: DotpayPaymentOptions? = null,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
    ): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
    fun openDotpay(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
    /**
     * The two nullable values default to null and the two flags default to false, so
     * openDotpayResult("42") becomes dotpayRequest("42", null, null, false, false).
     */
    fun openDotpayResult(
      orderId: String,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
      dotpayRequestType: DotpayRequestType? = null,
      fromPayByLink: Boolean = false,
      tPayCancelled: Boolean = false,
    ): NavDirections = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
    fun openOrderDetails(orderId: String, orderNumber: String): NavDirections = NavigationRoutes.order(orderId, orderNumber)
    /**
     * openReturns and openHelp both return NavigationRoutes.openHelp(). openBasketReauthorization
     * returns the same route as openBasket.
     */
    fun openReturns(): NavDirections = NavigationRoutes.openHelp()
    fun openBasketReauthorization(): NavDirections = NavigationRoutes.openBasket()
    fun openSupport(): NavDirections = NavigationRoutes.contact()
    fun openRanking(): NavDirections = NavigationRoutes.profile()
    fun openWebPage(
      url: String,
      title: String? = null,
      fileName: String? = null,
      showTabBar: Boolean = true,
    ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)
    fun openWebModel(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)
    fun openHelp(): NavDirections = NavigationRoutes.openHelp()
    fun openTerms(): NavDirections = NavigationRoutes.openTerms()
    fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)
    fun openDefaultData(
      defaultDataType: DefaultDataType,
      requestingFragment: DefaultDataRequestingFragment,
    ): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)
    fun openProductVariants(
      initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
      requestingFragment: ProductVariantsRequestingFragment,
    ): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)
    /**
     * openPromotions and openHotShots both return NavigationRoutes.promotions().
     */
    fun openPromotions(): NavDirections = NavigationRoutes.promotions()
    fun openProductCount(
      productData: ProductData,
      requestingFragment: ProductCountRequestingFragment,
    ): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)
    /**
     * Revoking consent for account deletion goes to NavigationRoutes.openAccountSettings().
     */
    fun openRevokeConsentAccountDeletion(): NavDirections = NavigationRoutes.openAccountSettings()
    /**
     * query and groupId are both String and must stay in this order. The transition data is
     * optional and defaults to null.
     */
    fun openSearchResults(
      query: String,
      groupId: String,
      requestingFragment: SearchRequestingFragment,
      searchInputTransitionData: SearchInputTransitionData? = null,
    ): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)
    fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)
    fun openHotShots(): NavDirections = NavigationRoutes.promotions()
  }
}

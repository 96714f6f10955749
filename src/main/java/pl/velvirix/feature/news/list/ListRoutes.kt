package pl.velvirix.feature.news.list

import m5.m_2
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
    fun openNewsHome(): m_2 = NavigationRoutes.factory.openNewsHome()
    fun openNewsDetails(newsId: String): m_2 = NavigationRoutes.factory.openNewsDetails(newsId)
    fun openNewsDetailsWithType(newsId: String, newsType: NewsType): m_2 = NavigationRoutes.factory.openNewsDetailsWithType(newsId, newsType)
    /**
     * newsId and websiteBaseUrl are both Strings and must keep their positions relative to the
     * target call.
     */
    fun openNewsArticleFromWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): m_2 = NavigationRoutes.factory.openNewsArticleFromWebsite(newsId, newsType, websiteBaseUrl)
    fun openNewsList(newsType: NewsType, websiteBaseUrl: String): m_2 = NavigationRoutes.factory.openNewsList(newsType, websiteBaseUrl)
    fun openHome(): m_2 = NavigationRoutes.factory.openHome()
    fun openBasket(): m_2 = NavigationRoutes.factory.openBasket()
    fun openComparison(): m_2 = NavigationRoutes.factory.openComparison()
    fun openFavorites(): m_2 = NavigationRoutes.factory.openFavorites()
    fun openMyOrders(): m_2 = NavigationRoutes.factory.openMyOrders()
    fun openCategories(screenContent: CategoriesScreenContent): m_2 = NavigationRoutes.factory.openCategories(screenContent)
    /**
     * Both parameters are Strings and are forwarded by position. Swapping their order here or in
     * the target still compiles, but silently exchanges the product id and the photo URL.
     */
    fun openProductPhotos(productId: String, initialPhotoUrl: String): m_2 = NavigationRoutes.factory.openProductPhotos(productId, initialPhotoUrl)
    /**
     * listEventLocation may be omitted and is then null.
     */
    fun openProductView(viewType: ProductViewType, listEventLocation: EventLocation? = null): m_2 = NavigationRoutes.factory.openProductView(viewType, listEventLocation)
    fun openProductSpecs(productId: String): m_2 = NavigationRoutes.factory.openProductSpecs(productId)
    fun openProductDescription(productId: String): m_2 = NavigationRoutes.factory.openProductDescription(productId)
    fun openProductGallery(productId: String): m_2 = NavigationRoutes.factory.openProductGallery(productId)
    fun openProductOffers(productId: String): m_2 = NavigationRoutes.factory.openProductOffers(productId)
    fun openProductAlternatives(productId: String): m_2 = NavigationRoutes.factory.openProductAlternatives(productId)
    fun openFilter(initialRoute: FilterRoutes): m_2 = NavigationRoutes.factory.openFilter(initialRoute)
    fun openProductsView(viewType: ProductsViewType): m_2 = NavigationRoutes.factory.openProductsView(viewType)
    /**
     * Three String parameters are forwarded by position. Keep the order identical to the target
     * call, or the text and tooltip swap without a compile error.
     */
    fun openAvailability(
      productId: String,
      availabilityText: String,
      availabilityTooltip: String,
    ): m_2 = NavigationRoutes.factory.openAvailability(productId, availabilityText, availabilityTooltip)
    fun openProductReviews(productId: String): m_2 = NavigationRoutes.factory.openProductReviews(productId)
    /**
     * commentId is nullable and passed through unchanged; isHotShot is false unless given.
     */
    fun openProductComment(
      productId: String,
      commentId: String?,
      isHotShot: Boolean = false,
    ): m_2 = NavigationRoutes.factory.openProductComment(productId, commentId, isHotShot)
    fun openProductQuestions(productId: String): m_2 = NavigationRoutes.factory.openProductQuestions(productId)
    /**
     * forHotShot has no default here, unlike isHotShot on openProductComment, so callers must
     * always supply it.
     */
    fun openProductQuestion(
      productBasicData: ProductBasicData,
      questionData: ProductQuestionData,
      questionProductId: String,
      forHotShot: Boolean,
    ): m_2 = NavigationRoutes.factory.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)
    fun openAskOrAnswer(
      viewType: AskOrAnswerViewType,
      productBasicData: ProductBasicData,
      questionProductId: String,
    ): m_2 = NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)
    fun openBox(initialBoxId: Int): m_2 = NavigationRoutes.factory.openBox(initialBoxId)
    fun openProductPromotion(productId: String, promotionCoupon: String?): m_2 = NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)
    /**
     * Unlike openProductView, listEventLocation has no default here, so every caller must pass it,
     * even as null. The same holds for campaignId and experienceId.
     */
    fun openProductBoxItems(
      productId: String,
      isProductInBoxRolledItems: Boolean,
      listEventLocation: EventLocation?,
      campaignId: String?,
      experienceId: String?,
    ): m_2 = NavigationRoutes.factory.openProductBoxItems(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
    fun openAbout(): m_2 = NavigationRoutes.factory.openAbout()
    fun openRegulations(): m_2 = NavigationRoutes.factory.openRegulations()
    fun openRegister(): m_2 = NavigationRoutes.factory.openRegister()
    /**
     * Omitting the optional arguments gives a rating of 0 and all three flags false. These values
     * come from this declaration, since every argument is passed on explicitly.
     */
    fun openProductReview(
      productId: String,
      defaultRating: Int = 0,
      withCode: Boolean = false,
      fromMyComments: Boolean = false,
    ): m_2 = NavigationRoutes.factory.openProductReview(productId, defaultRating, withCode, fromMyComments)
    fun openMyComments(): m_2 = NavigationRoutes.factory.openMyComments()
    fun openWishlist(): m_2 = NavigationRoutes.factory.openWishlist()
    fun openShoppingList(shoppingListId: String): m_2 = NavigationRoutes.factory.openShoppingList(shoppingListId)
    fun openNotifications(): m_2 = NavigationRoutes.factory.openNotifications()
    fun openStores(): m_2 = NavigationRoutes.factory.openStores()
    fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 = NavigationRoutes.factory.openDepartmentList(requestingFragment)
    fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): m_2 = NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)
    /**
     * departmentName and openingHours are both Strings, so the order must match the target or the
     * values trade places unnoticed.
     */
    fun openDepartmentInfo(departmentName: String, openingHours: String): m_2 = NavigationRoutes.factory.openDepartmentInfo(departmentName, openingHours)
    fun openSettings(): m_2 = NavigationRoutes.factory.openSettings()
    fun openInsuranceDetails(
      insuranceVariant: InsuranceVariant,
      documentLink: String,
      producerWarrantyLengthMonths: Int,
    ): m_2 = NavigationRoutes.factory.openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)
    fun openPrivacy(): m_2 = NavigationRoutes.factory.openPrivacy()
    fun openPhoto(photoUrl: String): m_2 = NavigationRoutes.factory.openPhoto(photoUrl)
    fun openSendEmailRecommendations(data: SendEmailRecommendationsData): m_2 = NavigationRoutes.factory.openSendEmailRecommendations(data)
    fun openLoginBack(
      onLoginBackTo: OnLoginBackTo,
      loginTrigger: LoginTrigger,
      allowRedirectionResult: Boolean,
    ): m_2 = NavigationRoutes.factory.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
    /**
     * showBiometricPrompt defaults to true, so callers that omit it get the prompt. Every argument
     * is passed explicitly, so only the defaults written in this file take effect.
     */
    fun openLogin(
      redirectTo: RedirectTo,
      loginTrigger: LoginTrigger,
      showBiometricPrompt: Boolean = true,
    ): m_2 = NavigationRoutes.factory.openLogin(redirectTo, loginTrigger, showBiometricPrompt)
    fun openProfile(): m_2 = NavigationRoutes.factory.openProfile()
    fun openAccount(): m_2 = NavigationRoutes.factory.openAccount()
    fun openLogout(): m_2 = NavigationRoutes.factory.openLogout()
    fun openMissingConsents(
      consentsData: MissingConsentsData,
      logoutOnUnacceptedConsents: Boolean,
      accountConnected: Boolean,
    ): m_2 = NavigationRoutes.factory.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
    /**
     * description comes before name here. Both are Strings, so keep this order in step with the
     * target call.
     */
    fun openNamedItem(description: String, name: String): m_2 = NavigationRoutes.factory.openNamedItem(description, name)
    /**
     * orderPrice is passed on as the given Float, with no rounding or conversion here.
     */
    fun openBankTransfer(orderPrice: Float, orderTransferTitle: String): m_2 = NavigationRoutes.factory.openBankTransfer(orderPrice, orderTransferTitle)
    fun openDeliveryPoints(): m_2 = NavigationRoutes.factory.openDeliveryPoints()
    fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 = NavigationRoutes.factory.openInstallmentDialog(initialRoute)
    fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 = NavigationRoutes.factory.openShoppingListsDialog(initialRoute)
    fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 = NavigationRoutes.factory.openAdditionalServices(initialRoute)
    fun openBrands(): m_2 = NavigationRoutes.factory.openBrands()
    fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): m_2 = NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)
    fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): m_2 = NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)
    /**
     * Options and status may both be left null; the target then receives null for each.
     */
    fun openDotpayPayment(
      orderId: String,
      dotpayPaymentOptions: DotpayPaymentOptions? = null,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
    ): m_2 = NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
    fun openDotpay(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): m_2 = NavigationRoutes.factory.openDotpay(options, dotpayRequestTarget)
    /**
     * Every argument after orderId is optional: status and request type default to null, and both
     * flags default to false.
     */
    fun openDotpayResult(
      orderId: String,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
      dotpayRequestType: DotpayRequestType? = null,
      fromPayByLink: Boolean = false,
      tPayCancelled: Boolean = false,
    ): m_2 = NavigationRoutes.factory.openDotpayResult(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
    /**
     * orderId and orderNumber are different values of the same type, so passing them in the wrong
     * order still compiles.
     */
    fun openOrderDetails(orderId: String, orderNumber: String): m_2 = NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)
    fun openReturns(): m_2 = NavigationRoutes.factory.openReturns()
    fun openBasketReauthorization(): m_2 = NavigationRoutes.factory.openBasketReauthorization()
    fun openSupport(): m_2 = NavigationRoutes.factory.openSupport()
    fun openRanking(): m_2 = NavigationRoutes.factory.openRanking()
    /**
     * Only url is required. title and fileName fall back to null, and the tab bar is shown unless
     * showTabBar is false.
     */
    fun openWebPage(
      url: String,
      title: String? = null,
      fileName: String? = null,
      showTabBar: Boolean = true,
    ): m_2 = NavigationRoutes.factory.openWebPage(url, title, fileName, showTabBar)
    fun openWebModel(initParams: WebModelInitParams): m_2 = NavigationRoutes.factory.openWebModel(initParams)
    fun openHelp(): m_2 = NavigationRoutes.factory.openHelp()
    fun openTerms(): m_2 = NavigationRoutes.factory.openTerms()
    fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 = NavigationRoutes.factory.openDefaultDataDialog(initialRoute)
    fun openDefaultData(
      defaultDataType: DefaultDataType,
      requestingFragment: DefaultDataRequestingFragment,
    ): m_2 = NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)
    fun openProductVariants(
      initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
      requestingFragment: ProductVariantsRequestingFragment,
    ): m_2 = NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)
    fun openPromotions(): m_2 = NavigationRoutes.factory.openPromotions()
    fun openProductCount(
      productData: ProductData,
      requestingFragment: ProductCountRequestingFragment,
    ): m_2 = NavigationRoutes.factory.openProductCount(productData, requestingFragment)
    fun openRevokeConsentAccountDeletion(): m_2 = NavigationRoutes.factory.openRevokeConsentAccountDeletion()
    /**
     * searchInputTransitionData is the only optional argument and defaults to null. query and
     * groupId are positional Strings and must not be swapped.
     */
    fun openSearchResults(
      query: String,
      groupId: String,
      requestingFragment: SearchRequestingFragment,
      searchInputTransitionData: SearchInputTransitionData? = null,
    ): m_2 = NavigationRoutes.factory.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)
    fun openCategory(categoryId: String): m_2 = NavigationRoutes.factory.openCategory(categoryId)
    fun openHotShots(): m_2 = NavigationRoutes.factory.openHotShots()
  }
}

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
 * Holds only companion functions. The private constructor stops callers from creating instances,
 * so every route is reached as BlikPaymentNavigator.openX(). Each function only builds and returns
 * a NavDirections value and never navigates, so the caller must pass the result to a NavController
 * for anything to happen.
 */
class BlikPaymentNavigator private constructor() {

  /**
   * Every function forwards its arguments unchanged and in the same order to
   * NavigationRoutes.factory, so route building lives there. When a factory signature changes, the
   * matching wrapper here must keep the same parameter order. Forwarding is positional, so
   * swapping two adjacent parameters of the same type, such as orderId and orderNumber in
   * openOrderDetails, still compiles.
   */
  companion object {
    /**
     * NavigationRoutes.factory is read on every call rather than captured once, so each call uses
     * whatever the factory holds at that moment.
     */
    fun openHome(): NavDirections = NavigationRoutes.factory.openHome()

    /**
     * searchInputTransitionData may be left out, in which case null is passed on to the factory.
     */
    fun searchProducts(
      query: String,
      groupId: String,
      requestingFragment: SearchRequestingFragment,
      searchInputTransitionData: SearchInputTransitionData? = null,
    ): NavDirections = NavigationRoutes.factory.searchProducts(
      query,
      groupId,
      requestingFragment,
      searchInputTransitionData,
    )

    fun openDescription(description: String, name: String): NavDirections =
      NavigationRoutes.factory.openDescription(description, name)

    fun openFilter(initialRoute: FilterRoutes): NavDirections =
      NavigationRoutes.factory.openFilter(initialRoute)

    fun sendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
      NavigationRoutes.factory.sendEmailRecommendations(data)

    fun openMain(): NavDirections = NavigationRoutes.factory.openMain()

    fun openHelp(): NavDirections = NavigationRoutes.factory.openHelp()

    fun openSettings(): NavDirections = NavigationRoutes.factory.openSettings()

    fun openShoppingList(shoppingListId: String): NavDirections =
      NavigationRoutes.factory.openShoppingList(shoppingListId)

    fun openInstallment(initialRoute: InstallmentDialogRoute): NavDirections =
      NavigationRoutes.factory.openInstallment(initialRoute)

    fun openPromotions(): NavDirections = NavigationRoutes.factory.openPromotions()

    fun openInsurance(
      insuranceVariant: InsuranceVariant,
      documentLink: String,
      producerWarrantyLengthMonths: Int,
    ): NavDirections = NavigationRoutes.factory.openInsurance(
      insuranceVariant,
      documentLink,
      producerWarrantyLengthMonths,
    )

    fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
      NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

    fun openOrders(): NavDirections = NavigationRoutes.factory.openOrders()

    /**
     * Both options and status default to null, so a call with only orderId forwards two nulls.
     */
    fun openDotpayPayment(
      orderId: String,
      dotpayPaymentOptions: DotpayPaymentOptions? = null,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
    ): NavDirections = NavigationRoutes.factory.openDotpayPayment(
      orderId,
      dotpayPaymentOptions,
      dotpayPaymentStatus,
    )

    fun openCheckoutSummary(): NavDirections = NavigationRoutes.factory.openCheckoutSummary()

    /**
     * showBiometricPrompt defaults to true, so a caller that must skip the biometric prompt has to
     * pass false explicitly.
     */
    fun openLoginScreen(
      redirectTo: RedirectTo,
      loginTrigger: LoginTrigger,
      showBiometricPrompt: Boolean = true,
    ): NavDirections = NavigationRoutes.factory.openLoginScreen(
      redirectTo,
      loginTrigger,
      showBiometricPrompt,
    )

    /**
     * orderPrice stays a Float and is passed on as is, with no rounding or formatting here.
     */
    fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections =
      NavigationRoutes.factory.openTransferPayment(orderPrice, orderTransferTitle)

    fun openCategory(categoryId: String): NavDirections =
      NavigationRoutes.factory.openCategory(categoryId)

    fun openMissingConsents(
      consentsData: MissingConsentsData,
      logoutOnUnacceptedConsents: Boolean,
      accountConnected: Boolean,
    ): NavDirections = NavigationRoutes.factory.openMissingConsents(
      consentsData,
      logoutOnUnacceptedConsents,
      accountConnected,
    )

    fun openWebModel(initParams: WebModelInitParams): NavDirections =
      NavigationRoutes.factory.openWebModel(initParams)

    fun openWishlist(): NavDirections = NavigationRoutes.factory.openWishlist()

    fun openNotifications(): NavDirections = NavigationRoutes.factory.openNotifications()

    fun openNewsDetails(newsId: String): NavDirections =
      NavigationRoutes.factory.openNewsDetails(newsId)

    fun openNewsByType(newsId: String, newsType: NewsType): NavDirections =
      NavigationRoutes.factory.openNewsByType(newsId, newsType)

    fun openNewsWebsite(
      newsId: String,
      newsType: NewsType,
      websiteBaseUrl: String,
    ): NavDirections = NavigationRoutes.factory.openNewsWebsite(newsId, newsType, websiteBaseUrl)

    fun openNewsSite(newsType: NewsType, websiteBaseUrl: String): NavDirections =
      NavigationRoutes.factory.openNewsSite(newsType, websiteBaseUrl)

    fun openSearchHistory(): NavDirections = NavigationRoutes.factory.openSearchHistory()

    fun openProductCompare(): NavDirections = NavigationRoutes.factory.openProductCompare()

    fun openBoxes(): NavDirections = NavigationRoutes.factory.openBoxes()

    fun openBoxDetails(initialBoxId: Int): NavDirections =
      NavigationRoutes.factory.openBoxDetails(initialBoxId)

    /**
     * Status and request type default to null, and both flags default to false. fromPayByLink and
     * tPayCancelled are adjacent Booleans, so named arguments guard against a swap that would
     * still compile.
     */
    fun openDotpayResult(
      orderId: String,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
      dotpayRequestType: DotpayRequestType? = null,
      fromPayByLink: Boolean = false,
      tPayCancelled: Boolean = false,
    ): NavDirections = NavigationRoutes.factory.openDotpayResult(
      orderId,
      dotpayPaymentStatus,
      dotpayRequestType,
      fromPayByLink,
      tPayCancelled,
    )

    fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
      NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)

    fun openDeliveryMethods(): NavDirections = NavigationRoutes.factory.openDeliveryMethods()

    fun openSplash(): NavDirections = NavigationRoutes.factory.openSplash()

    /**
     * Only url is required. title and fileName default to null, and showTabBar defaults to true.
     */
    fun openWebPage(
      url: String,
      title: String? = null,
      fileName: String? = null,
      showTabBar: Boolean = true,
    ): NavDirections = NavigationRoutes.factory.openWebPage(url, title, fileName, showTabBar)

    fun openPrivacy(): NavDirections = NavigationRoutes.factory.openPrivacy()

    /**
     * defaultRating defaults to 0 and is forwarded without any range check. withCode and
     * fromMyComments are adjacent Booleans that default to false.
     */
    fun openProductOpinion(
      productId: String,
      defaultRating: Int = 0,
      withCode: Boolean = false,
      fromMyComments: Boolean = false,
    ): NavDirections = NavigationRoutes.factory.openProductOpinion(
      productId,
      defaultRating,
      withCode,
      fromMyComments,
    )

    fun openProductList(
      viewType: ProductViewType,
      listEventLocation: EventLocation? = null,
    ): NavDirections = NavigationRoutes.factory.openProductList(viewType, listEventLocation)

    /**
     * promotionCoupon is nullable but has no default, so callers must pass null explicitly when
     * there is no coupon.
     */
    fun openProductPromotion(
      productId: String,
      promotionCoupon: String?,
    ): NavDirections = NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)

    fun openProductQuestion(
      productBasicData: ProductBasicData,
      questionData: ProductQuestionData,
      questionProductId: String,
      forHotShot: Boolean,
    ): NavDirections = NavigationRoutes.factory.openProductQuestion(
      productBasicData,
      questionData,
      questionProductId,
      forHotShot,
    )

    fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
      NavigationRoutes.factory.openAdditionalServices(initialRoute)

    fun openAskOrAnswer(
      viewType: AskOrAnswerViewType,
      productBasicData: ProductBasicData,
      questionProductId: String,
    ): NavDirections = NavigationRoutes.factory.openAskOrAnswer(
      viewType,
      productBasicData,
      questionProductId,
    )

    /**
     * Both orderId and the initial dialog route are required, and no fallback route is chosen
     * here.
     */
    fun openBlikPaymentDialog(
      orderId: String,
      initialRoute: BlikPaymentDialogRoute,
    ): NavDirections = NavigationRoutes.factory.openBlikPaymentDialog(orderId, initialRoute)

    fun openAvailabilityInfo(
      productId: String,
      availabilityText: String,
      availabilityTooltip: String,
    ): NavDirections = NavigationRoutes.factory.openAvailabilityInfo(
      productId,
      availabilityText,
      availabilityTooltip,
    )

    fun openFavourites(): NavDirections = NavigationRoutes.factory.openFavourites()

    fun openProductDetails(productId: String): NavDirections =
      NavigationRoutes.factory.openProductDetails(productId)

    fun openBoxWarning(
      requestOrigin: BoxWarningRequestOrigin,
      requestTarget: BoxWarningRequestTarget,
    ): NavDirections = NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

    fun openProductReviews(productId: String): NavDirections =
      NavigationRoutes.factory.openProductReviews(productId)

    fun openCategoriesList(screenContent: CategoriesScreenContent): NavDirections =
      NavigationRoutes.factory.openCategoriesList(screenContent)

    /**
     * commentId is nullable with no default, so callers must state it even when it is null.
     * isHotShot defaults to false.
     */
    fun openComment(
      productId: String,
      commentId: String?,
      isHotShot: Boolean = false,
    ): NavDirections = NavigationRoutes.factory.openComment(productId, commentId, isHotShot)

    fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.factory.openPhoto(photoUrl)

    fun openRegistration(): NavDirections = NavigationRoutes.factory.openRegistration()

    fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
      NavigationRoutes.factory.openProductPhotos(productId, initialPhotoUrl)

    fun openTerms(): NavDirections = NavigationRoutes.factory.openTerms()

    fun openProductCount(
      productData: ProductData,
      requestingFragment: ProductCountRequestingFragment,
    ): NavDirections = NavigationRoutes.factory.openProductCount(productData, requestingFragment)

    fun openContact(): NavDirections = NavigationRoutes.factory.openContact()

    fun openProductSpecs(productId: String): NavDirections =
      NavigationRoutes.factory.openProductSpecs(productId)

    fun openMyAccount(): NavDirections = NavigationRoutes.factory.openMyAccount()

    fun openProductStock(productId: String): NavDirections =
      NavigationRoutes.factory.openProductStock(productId)

    fun openMyComments(): NavDirections = NavigationRoutes.factory.openMyComments()

    fun openProductDescription(productId: String): NavDirections =
      NavigationRoutes.factory.openProductDescription(productId)

    fun openDefaultData(
      defaultDataType: DefaultDataType,
      requestingFragment: DefaultDataRequestingFragment,
    ): NavDirections = NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

    fun openOrderHistory(): NavDirections = NavigationRoutes.factory.openOrderHistory()

    fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
      NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

    /**
     * listEventLocation, campaignId and experienceId are nullable but have no defaults, so every
     * caller supplies all five arguments. campaignId and experienceId are adjacent Strings, so
     * mixing up their order would still compile.
     */
    fun openProductFromCampaign(
      productId: String,
      isProductInBoxRolledItems: Boolean,
      listEventLocation: EventLocation?,
      campaignId: String?,
      experienceId: String?,
    ): NavDirections = NavigationRoutes.factory.openProductFromCampaign(
      productId,
      isProductInBoxRolledItems,
      listEventLocation,
      campaignId,
      experienceId,
    )

    fun openNewsletter(): NavDirections = NavigationRoutes.factory.openNewsletter()

    fun openProductVideo(productId: String): NavDirections =
      NavigationRoutes.factory.openProductVideo(productId)

    fun openDeliveryInfo(): NavDirections = NavigationRoutes.factory.openDeliveryInfo()

    fun openProductTests(productId: String): NavDirections =
      NavigationRoutes.factory.openProductTests(productId)

    fun openDepartmentDetails(
      departmentId: String,
      requestingFragment: DepartmentDetailsRequestingFragment,
    ): NavDirections = NavigationRoutes.factory.openDepartmentDetails(
      departmentId,
      requestingFragment,
    )

    fun openProductVariants(
      initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
      requestingFragment: ProductVariantsRequestingFragment,
    ): NavDirections = NavigationRoutes.factory.openProductVariants(
      initialRouteData,
      requestingFragment,
    )

    fun openDepartmentList(
      requestingFragment: DepartmentListRequestingFragment,
    ): NavDirections = NavigationRoutes.factory.openDepartmentList(requestingFragment)

    fun openProducts(viewType: ProductsViewType): NavDirections =
      NavigationRoutes.factory.openProducts(viewType)

    fun openDepartmentHours(
      departmentName: String,
      openingHours: String,
    ): NavDirections = NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)

    fun openComplaints(): NavDirections = NavigationRoutes.factory.openComplaints()

    fun openDotpayRequest(
      options: DotpayPaymentOptions,
      dotpayRequestTarget: DotpayRequestTarget,
    ): NavDirections = NavigationRoutes.factory.openDotpayRequest(options, dotpayRequestTarget)

    fun openBonusPoints(): NavDirections = NavigationRoutes.factory.openBonusPoints()

    fun openShops(): NavDirections = NavigationRoutes.factory.openShops()

    /**
     * Unlike showBiometricPrompt in openLoginScreen, allowRedirectionResult has no default, so
     * every caller chooses it.
     */
    fun openLoginBack(
      onLoginBackTo: OnLoginBackTo,
      loginTrigger: LoginTrigger,
      allowRedirectionResult: Boolean,
    ): NavDirections =
      NavigationRoutes.factory.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

    fun openSupport(): NavDirections = NavigationRoutes.factory.openSupport()

    fun openFaq(): NavDirections = NavigationRoutes.factory.openFaq()
  }
}

package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.user_defaults

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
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
 * These are the navigation entry points offered from this screen. Every function except
 * openAddDepartment hands off to NavigationRoutes.factory, so the action and bundle for those come
 * from the factory.
 */
public class UserDefaultsDepartmentsDirections private constructor() {
  public companion object {
    /**
     * These routes take no arguments, so nothing held by this screen is passed along.
     */
    public fun openFirstRoute(): NavDirections = NavigationRoutes.factory.openFirstRoute()

    public fun openSecondRoute(): NavDirections = NavigationRoutes.factory.openSecondRoute()

    public fun openThirdRoute(): NavDirections = NavigationRoutes.factory.openThirdRoute()

    /**
     * Arguments are passed by name and each default is applied here. A caller that omits
     * searchInputTransitionData therefore sends null, whatever default the factory might declare.
     */
    public fun openSearchResults(
      query: String,
      groupId: String,
      requestingFragment: SearchRequestingFragment,
      searchInputTransitionData: SearchInputTransitionData? = null,
    ): NavDirections = NavigationRoutes.factory.openSearchResults(
      query = query,
      groupId = groupId,
      requestingFragment = requestingFragment,
      searchInputTransitionData = searchInputTransitionData
    )

    /**
     * Arguments are passed positionally and both are Strings. Reordering this signature or the
     * factory's would still compile and silently swap description and name.
     */
    public fun openNamedDescription(description: String, name: String): NavDirections =
        NavigationRoutes.factory.openNamedDescription(description, name)

    public fun openFilters(
      initialRoute: FilterRoutes,
    ): NavDirections = NavigationRoutes.factory.openFilters(
      initialRoute = initialRoute
    )

    public fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
        NavigationRoutes.factory.openEmailRecommendations(data)

    public fun openFourthRoute(): NavDirections = NavigationRoutes.factory.openFourthRoute()

    public fun openFifthRoute(): NavDirections = NavigationRoutes.factory.openFifthRoute()

    public fun openSixthRoute(): NavDirections = NavigationRoutes.factory.openSixthRoute()

    public fun openShoppingList(shoppingListId: String): NavDirections =
        NavigationRoutes.factory.openShoppingList(shoppingListId)

    public fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
        NavigationRoutes.factory.openInstallmentDialog(initialRoute)

    public fun openSeventhRoute(): NavDirections = NavigationRoutes.factory.openSeventhRoute()

    public fun openInsurance(
      insuranceVariant: InsuranceVariant,
      documentLink: String,
      producerWarrantyLengthMonths: Int,
    ): NavDirections = NavigationRoutes.factory.openInsurance(
      insuranceVariant = insuranceVariant,
      documentLink = documentLink,
      producerWarrantyLengthMonths = producerWarrantyLengthMonths
    )

    public fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
        NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

    public fun openEighthRoute(): NavDirections = NavigationRoutes.factory.openEighthRoute()

    public fun openDotpayPayment(
      orderId: String,
      dotpayPaymentOptions: DotpayPaymentOptions? = null,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
    ): NavDirections = NavigationRoutes.factory.openDotpayPayment(
      orderId = orderId,
      dotpayPaymentOptions = dotpayPaymentOptions,
      dotpayPaymentStatus = dotpayPaymentStatus
    )

    public fun openNinthRoute(): NavDirections = NavigationRoutes.factory.openNinthRoute()

    /**
     * showBiometricPrompt defaults to true, so callers must pass false explicitly to suppress the
     * prompt.
     */
    public fun openLogin(
      redirectTo: RedirectTo,
      loginTrigger: LoginTrigger,
      showBiometricPrompt: Boolean = true,
    ): NavDirections = NavigationRoutes.factory.openLogin(
      redirectTo = redirectTo,
      loginTrigger = loginTrigger,
      showBiometricPrompt = showBiometricPrompt
    )

    public fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
        NavigationRoutes.factory.openOrderTransfer(orderPrice, orderTransferTitle)

    public fun openCategory(categoryId: String): NavDirections =
        NavigationRoutes.factory.openCategory(categoryId)

    public fun openMissingConsents(
      consentsData: MissingConsentsData,
      logoutOnUnacceptedConsents: Boolean,
      accountConnected: Boolean,
    ): NavDirections = NavigationRoutes.factory.openMissingConsents(
      consentsData = consentsData,
      logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
      accountConnected = accountConnected
    )

    public fun openWebModel(initParams: WebModelInitParams): NavDirections =
        NavigationRoutes.factory.openWebModel(initParams)

    public fun openTenthRoute(): NavDirections = NavigationRoutes.factory.openTenthRoute()

    public fun openEleventhRoute(): NavDirections = NavigationRoutes.factory.openEleventhRoute()

    public fun openNews(newsId: String): NavDirections = NavigationRoutes.factory.openNews(newsId)

    public fun openNewsOfType(newsId: String, newsType: NewsType): NavDirections =
        NavigationRoutes.factory.openNewsOfType(newsId, newsType)

    public fun openNewsOnWebsite(
      newsId: String,
      newsType: NewsType,
      websiteBaseUrl: String,
    ): NavDirections = NavigationRoutes.factory.openNewsOnWebsite(
      newsId = newsId,
      newsType = newsType,
      websiteBaseUrl = websiteBaseUrl
    )

    public fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
        NavigationRoutes.factory.openNewsList(newsType, websiteBaseUrl)

    public fun openTwelfthRoute(): NavDirections = NavigationRoutes.factory.openTwelfthRoute()

    public fun openThirteenthRoute(): NavDirections = NavigationRoutes.factory.openThirteenthRoute()

    public fun openFourteenthRoute(): NavDirections = NavigationRoutes.factory.openFourteenthRoute()

    public fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.factory.openBox(initialBoxId)

    /**
     * Only orderId is required. The two flags default to false and the two nullable fields to
     * null, and all five reach the factory by name.
     */
    public fun openDotpayRequest(
      orderId: String,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
      dotpayRequestType: DotpayRequestType? = null,
      fromPayByLink: Boolean = false,
      tPayCancelled: Boolean = false,
    ): NavDirections = NavigationRoutes.factory.openDotpayRequest(
      orderId = orderId,
      dotpayPaymentStatus = dotpayPaymentStatus,
      dotpayRequestType = dotpayRequestType,
      fromPayByLink = fromPayByLink,
      tPayCancelled = tPayCancelled
    )

    /**
     * This is a positional call with two Strings, so orderId must stay first and orderNumber
     * second to match the factory.
     */
    public fun openOrderNumber(orderId: String, orderNumber: String): NavDirections =
        NavigationRoutes.factory.openOrderNumber(orderId, orderNumber)

    public fun openFifteenthRoute(): NavDirections = NavigationRoutes.factory.openFifteenthRoute()

    public fun openSixteenthRoute(): NavDirections = NavigationRoutes.factory.openSixteenthRoute()

    public fun openSeventeenthRoute(): NavDirections = NavigationRoutes.factory.openSeventeenthRoute()

    /**
     * title and fileName default to null and showTabBar to true. Hiding the tab bar needs an
     * explicit false.
     */
    public fun openUrlInWebView(
      url: String,
      title: String? = null,
      fileName: String? = null,
      showTabBar: Boolean = true,
    ): NavDirections = NavigationRoutes.factory.openUrlInWebView(
      url = url,
      title = title,
      fileName = fileName,
      showTabBar = showTabBar
    )

    /**
     * This is the one destination built here from R.id.openAddDepartment rather than through
     * NavigationRoutes.factory. A null id is accepted and still written under its key.
     */
    public fun openAddDepartment(initialDepartmentId: String?): NavDirections =
        OpenAddDepartment(initialDepartmentId)

    public fun openProductRating(
      productId: String,
      defaultRating: Int = 0,
      withCode: Boolean = false,
      fromMyComments: Boolean = false,
    ): NavDirections = NavigationRoutes.factory.openProductRating(
      productId = productId,
      defaultRating = defaultRating,
      withCode = withCode,
      fromMyComments = fromMyComments
    )

    public fun openProductList(
      viewType: ProductViewType,
      listEventLocation: EventLocation? = null,
    ): NavDirections = NavigationRoutes.factory.openProductList(
      viewType = viewType,
      listEventLocation = listEventLocation
    )

    public fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
        NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)

    public fun openProductQuestion(
      productBasicData: ProductBasicData,
      questionData: ProductQuestionData,
      questionProductId: String,
      forHotShot: Boolean,
    ): NavDirections = NavigationRoutes.factory.openProductQuestion(
      productBasicData = productBasicData,
      questionData = questionData,
      questionProductId = questionProductId,
      forHotShot = forHotShot
    )

    public fun openAdditionalServices(
      initialRoute: AdditionalServicesRoute,
    ): NavDirections = NavigationRoutes.factory.openAdditionalServices(
      initialRoute = initialRoute
    )

    /**
     * This is a positional call, so the factory's parameter order must match exactly for
     * questionProductId to land in the right place.
     */
    public fun openAskOrAnswer(
      viewType: AskOrAnswerViewType,
      productBasicData: ProductBasicData,
      questionProductId: String,
    ): NavDirections = NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)

    public fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
        NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)

    /**
     * Three Strings are passed positionally here. Any reordering here or in the factory swaps them
     * without a compile error.
     */
    public fun openProductAvailability(
      productId: String,
      availabilityText: String,
      availabilityTooltip: String,
    ): NavDirections = NavigationRoutes.factory.openProductAvailability(productId, availabilityText, availabilityTooltip)

    public fun openEighteenthRoute(): NavDirections = NavigationRoutes.factory.openEighteenthRoute()

    public fun openProductDetails(productId: String): NavDirections =
        NavigationRoutes.factory.openProductDetails(productId)

    public fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget):
        NavDirections = NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

    public fun openProductTab(productId: String): NavDirections =
        NavigationRoutes.factory.openProductTab(productId)

    public fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
        NavigationRoutes.factory.openCategories(screenContent)

    /**
     * commentId has no default, so callers must state it even when it is null. isHotShot falls
     * back to false.
     */
    public fun openComment(
      productId: String,
      commentId: String?,
      isHotShot: Boolean = false,
    ): NavDirections = NavigationRoutes.factory.openComment(
      productId = productId,
      commentId = commentId,
      isHotShot = isHotShot
    )

    public fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.factory.openPhoto(photoUrl)

    public fun openNineteenthRoute(): NavDirections = NavigationRoutes.factory.openNineteenthRoute()

    /**
     * This is a positional call with two Strings: productId goes first and initialPhotoUrl second.
     */
    public fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
        NavigationRoutes.factory.openProductPhoto(productId, initialPhotoUrl)

    public fun openTwentiethRoute(): NavDirections = NavigationRoutes.factory.openTwentiethRoute()

    public fun openProductCount(
      productData: ProductData,
      requestingFragment: ProductCountRequestingFragment,
    ): NavDirections = NavigationRoutes.factory.openProductCount(
      productData = productData,
      requestingFragment = requestingFragment
    )

    public fun openTwentyFirstRoute(): NavDirections = NavigationRoutes.factory.openTwentyFirstRoute()

    public fun openProductGallery(productId: String): NavDirections =
        NavigationRoutes.factory.openProductGallery(productId)

    public fun openTwentySecondRoute(): NavDirections = NavigationRoutes.factory.openTwentySecondRoute()

    public fun openProductVideo(productId: String): NavDirections =
        NavigationRoutes.factory.openProductVideo(productId)

    public fun openTwentyThirdRoute(): NavDirections = NavigationRoutes.factory.openTwentyThirdRoute()

    public fun openProductInfo(productId: String): NavDirections =
        NavigationRoutes.factory.openProductInfo(productId)

    public fun openDefaultData(
      defaultDataType: DefaultDataType,
      requestingFragment: DefaultDataRequestingFragment,
    ): NavDirections = NavigationRoutes.factory.openDefaultData(
      defaultDataType = defaultDataType,
      requestingFragment = requestingFragment
    )

    public fun openTwentyFourthRoute(): NavDirections = NavigationRoutes.factory.openTwentyFourthRoute()

    public fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
        NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

    /**
     * listEventLocation, campaignId and experienceId have no defaults here, so every caller must
     * state them, even as null.
     */
    public fun openProductInBox(
      productId: String,
      isProductInBoxRolledItems: Boolean,
      listEventLocation: EventLocation?,
      campaignId: String?,
      experienceId: String?,
    ): NavDirections = NavigationRoutes.factory.openProductInBox(
      productId = productId,
      isProductInBoxRolledItems = isProductInBoxRolledItems,
      listEventLocation = listEventLocation,
      campaignId = campaignId,
      experienceId = experienceId
    )

    public fun openTwentyFifthRoute(): NavDirections = NavigationRoutes.factory.openTwentyFifthRoute()

    public fun openProductItem(productId: String): NavDirections =
        NavigationRoutes.factory.openProductItem(productId)

    public fun openTwentySixthRoute(): NavDirections = NavigationRoutes.factory.openTwentySixthRoute()

    public fun openProductOffer(productId: String): NavDirections =
        NavigationRoutes.factory.openProductOffer(productId)

    public fun openDepartmentDetails(
      departmentId: String,
      requestingFragment: DepartmentDetailsRequestingFragment,
    ): NavDirections = NavigationRoutes.factory.openDepartmentDetails(
      departmentId = departmentId,
      requestingFragment = requestingFragment
    )

    public fun openProductVariants(
      initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
      requestingFragment: ProductVariantsRequestingFragment,
    ): NavDirections = NavigationRoutes.factory.openProductVariants(
      initialRouteData = initialRouteData,
      requestingFragment = requestingFragment
    )

    public fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment):
        NavDirections = NavigationRoutes.factory.openDepartmentList(requestingFragment)

    public fun openProducts(viewType: ProductsViewType): NavDirections =
        NavigationRoutes.factory.openProducts(viewType)

    /**
     * The positional Strings go departmentName first, then openingHours. Swapping them would
     * compile silently.
     */
    public fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
        NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)

    public fun openTwentySeventhRoute(): NavDirections = NavigationRoutes.factory.openTwentySeventhRoute()

    public fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget):
        NavDirections = NavigationRoutes.factory.openDotpayOptions(options, dotpayRequestTarget)

    public fun openTwentyEighthRoute(): NavDirections = NavigationRoutes.factory.openTwentyEighthRoute()

    public fun openTwentyNinthRoute(): NavDirections = NavigationRoutes.factory.openTwentyNinthRoute()

    public fun openLoginBack(
      onLoginBackTo: OnLoginBackTo,
      loginTrigger: LoginTrigger,
      allowRedirectionResult: Boolean,
    ): NavDirections = NavigationRoutes.factory.openLoginBack(
      onLoginBackTo = onLoginBackTo,
      loginTrigger = loginTrigger,
      allowRedirectionResult = allowRedirectionResult
    )
  }

  /**
   * Being private, this is visible to callers only as NavDirections from openAddDepartment. As a
   * data class, two instances with the same id compare equal.
   */
  private data class OpenAddDepartment(
    public val initialDepartmentId: String?
  ) : NavDirections {
    /**
     * The action is fixed, so the target is whatever R.id.openAddDepartment points to in the
     * navigation graph.
     */
    override val actionId: Int = R.id.openAddDepartment

    /**
     * The bundle is rebuilt on every read, so changes to a returned Bundle never reach later
     * reads. The key matches UserDefaultsDepartmentsFragmentArgs and is written even for a null
     * id, because its fromBundle throws when the key is absent.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("initialDepartmentId", this.initialDepartmentId)
        return result
      }
  }
}

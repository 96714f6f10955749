/*
 * Supplies NavDirections factories that code on the user-defaults departments screen can hand to a
 * NavController to open other destinations. Apart from openAddDepartment, each factory forwards
 * its arguments to a NavigationRoutes function and returns whatever that function builds, so
 * parameter names and defaults here must stay in step with those functions. openAddDepartment
 * instead builds the private OpenAddDepartment action declared at the bottom, which carries its id
 * in a Bundle under the key initialDepartmentId. Every ordinal-named factory, from openFirstRoute
 * onward, takes no arguments and calls NavigationRoutes.openHomePage().
 */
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
 * The constructor is private, so the class is never instantiated; callers reach every factory
 * through the companion, for example UserDefaultsDepartmentsDirections.openCategory(categoryId).
 */
public class UserDefaultsDepartmentsDirections private constructor() {
  public companion object {
    public fun openFirstRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openSecondRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openThirdRoute(): NavDirections = NavigationRoutes.openHomePage()

    /**
     * All four arguments are passed to NavigationRoutes.search by name, and
     * searchInputTransitionData defaults to null, so a call with only query, groupId and
     * requestingFragment forwards null for it.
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
      searchInputTransitionData = searchInputTransitionData
    )

    /**
     * Both arguments are forwarded by position as (description, name), and both are String, so
     * reordering the parameters of either function without the other would swap the two texts with
     * no compile error.
     */
    public fun openNamedDescription(description: String, name: String): NavDirections =
        NavigationRoutes.descriptionDialog(description, name)

    public fun openFilters(
      initialRoute: FilterRoutes,
    ): NavDirections = NavigationRoutes.filter(
      initialRoute = initialRoute
    )

    public fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
        NavigationRoutes.emailRecommendations(data)

    public fun openFourthRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openFifthRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openSixthRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openShoppingList(shoppingListId: String): NavDirections =
        NavigationRoutes.shoppingList(shoppingListId)

    public fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
        NavigationRoutes.installmentDialog(initialRoute)

    public fun openSeventhRoute(): NavDirections = NavigationRoutes.openHomePage()

    /**
     * producerWarrantyLengthMonths is passed on unchanged, with no range check, so zero or
     * negative values reach NavigationRoutes.insurance exactly as given.
     */
    public fun openInsurance(
      insuranceVariant: InsuranceVariant,
      documentLink: String,
      producerWarrantyLengthMonths: Int,
    ): NavDirections = NavigationRoutes.insurance(
      insuranceVariant = insuranceVariant,
      documentLink = documentLink,
      producerWarrantyLengthMonths = producerWarrantyLengthMonths
    )

    public fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
        NavigationRoutes.shoppingListsDialog(initialRoute)

    public fun openEighthRoute(): NavDirections = NavigationRoutes.openHomePage()

    /**
     * Options and status both default to null, so openDotpayPayment("42") forwards orderId "42"
     * with null dotpayPaymentOptions and null dotpayPaymentStatus.
     */
    public fun openDotpayPayment(
      orderId: String,
      dotpayPaymentOptions: DotpayPaymentOptions? = null,
      dotpayPaymentStatus: DotpayPaymentStatus? = null,
    ): NavDirections = NavigationRoutes.dotpayPayment(
      orderId = orderId,
      dotpayPaymentOptions = dotpayPaymentOptions,
      dotpayPaymentStatus = dotpayPaymentStatus
    )

    public fun openNinthRoute(): NavDirections = NavigationRoutes.openHomePage()

    /**
     * showBiometricPrompt defaults to true, so a caller that must not trigger the biometric prompt
     * has to pass false explicitly.
     */
    public fun openLogin(
      redirectTo: RedirectTo,
      loginTrigger: LoginTrigger,
      showBiometricPrompt: Boolean = true,
    ): NavDirections = NavigationRoutes.login(
      redirectTo = redirectTo,
      loginTrigger = loginTrigger,
      showBiometricPrompt = showBiometricPrompt
    )

    /**
     * The Float price and the title String are forwarded by position and unchanged; no rounding or
     * formatting of the price happens here.
     */
    public fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
        NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

    public fun openCategory(categoryId: String): NavDirections =
        NavigationRoutes.category(categoryId)

    /**
     * None of the three parameters has a default, so each caller must decide both flags
     * explicitly.
     */
    public fun openMissingConsents(
      consentsData: MissingConsentsData,
      logoutOnUnacceptedConsents: Boolean,
      accountConnected: Boolean,
    ): NavDirections = NavigationRoutes.missingConsents(
      consentsData = consentsData,
      logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
      accountConnected = accountConnected
    )

    public fun openWebModel(initParams: WebModelInitParams): NavDirections =
        NavigationRoutes.webModel(initParams)

    public fun openTenthRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openEleventhRoute(): NavDirections = NavigationRoutes.openHomePage()

    /**
     * This and the next three factories call different NavigationRoutes.news overloads, chosen by
     * the count and types of the arguments; they differ only in whether newsType and
     * websiteBaseUrl reach the route.
     */
    public fun openNews(newsId: String): NavDirections = NavigationRoutes.news(newsId)

    public fun openNewsOfType(newsId: String, newsType: NewsType): NavDirections =
        NavigationRoutes.news(newsId, newsType)

    public fun openNewsOnWebsite(
      newsId: String,
      newsType: NewsType,
      websiteBaseUrl: String,
    ): NavDirections = NavigationRoutes.news(
      newsId = newsId,
      newsType = newsType,
      websiteBaseUrl = websiteBaseUrl
    )

    /**
     * This calls the news overload that takes (NewsType, String) with no id, whereas the three
     * factories above all pass a newsId first.
     */
    public fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
        NavigationRoutes.news(newsType, websiteBaseUrl)

    public fun openTwelfthRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openThirteenthRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openFourteenthRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

    /**
     * Every parameter after orderId has a default, so openDotpayRequest("7") forwards orderId "7",
     * a null status, a null request type, fromPayByLink = false and tPayCancelled = false.
     */
    public fun openDotpayRequest(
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
      tPayCancelled = tPayCancelled
    )

    /**
     * Both values are Strings forwarded by position as (orderId, orderNumber), so swapping them at
     * a call site still compiles.
     */
    public fun openOrderNumber(orderId: String, orderNumber: String): NavDirections =
        NavigationRoutes.order(orderId, orderNumber)

    public fun openFifteenthRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openSixteenthRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openSeventeenthRoute(): NavDirections = NavigationRoutes.openHomePage()

    /**
     * With only a url given, this forwards (url, title = null, fileName = null, showTabBar = true)
     * to NavigationRoutes.webPage.
     */
    public fun openUrlInWebView(
      url: String,
      title: String? = null,
      fileName: String? = null,
      showTabBar: Boolean = true,
    ): NavDirections = NavigationRoutes.webPage(
      url = url,
      title = title,
      fileName = fileName,
      showTabBar = showTabBar
    )

    /**
     * This is the only factory that skips NavigationRoutes. A null id is accepted and ends up
     * stored as a null value under the bundle key.
     */
    public fun openAddDepartment(initialDepartmentId: String?): NavDirections =
        OpenAddDepartment(initialDepartmentId)

    /**
     * Only productId is required, so openProductRating("p1") forwards productId "p1",
     * defaultRating 0, withCode false and fromMyComments false.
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
      fromMyComments = fromMyComments
    )

    /**
     * listEventLocation defaults to null, so callers that do not care about analytics location can
     * leave it out.
     */
    public fun openProductList(
      viewType: ProductViewType,
      listEventLocation: EventLocation? = null,
    ): NavDirections = NavigationRoutes.product(
      viewType = viewType,
      listEventLocation = listEventLocation
    )

    /**
     * promotionCoupon is nullable but has no default, so callers without a coupon pass null
     * explicitly; both values go by position.
     */
    public fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
        NavigationRoutes.productCoupon(productId, promotionCoupon)

    /**
     * All four arguments are required and are passed by name, so reordering the
     * NavigationRoutes.productQuestion parameters does not affect this call.
     */
    public fun openProductQuestion(
      productBasicData: ProductBasicData,
      questionData: ProductQuestionData,
      questionProductId: String,
      forHotShot: Boolean,
    ): NavDirections = NavigationRoutes.productQuestion(
      productBasicData = productBasicData,
      questionData = questionData,
      questionProductId = questionProductId,
      forHotShot = forHotShot
    )

    public fun openAdditionalServices(
      initialRoute: AdditionalServicesRoute,
    ): NavDirections = NavigationRoutes.additionalServices(
      initialRoute = initialRoute
    )

    /**
     * The arguments are passed by position, but their three types differ, so a mismatch in order
     * would fail to compile rather than mix up values.
     */
    public fun openAskOrAnswer(
      viewType: AskOrAnswerViewType,
      productBasicData: ProductBasicData,
      questionProductId: String,
    ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

    public fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
        NavigationRoutes.blikPayment(orderId, initialRoute)

    /**
     * All three are Strings forwarded by position, so their order at call sites must match
     * NavigationRoutes.productAvailability exactly.
     */
    public fun openProductAvailability(
      productId: String,
      availabilityText: String,
      availabilityTooltip: String,
    ): NavDirections = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

    public fun openEighteenthRoute(): NavDirections = NavigationRoutes.openHomePage()

    /**
     * This wraps productId in ProductViewType.Product and calls NavigationRoutes.product.
     * openProductTab and openProductItem make this same call, so for a given id the three
     * factories are interchangeable.
     */
    public fun openProductDetails(productId: String): NavDirections =
        NavigationRoutes.product(ProductViewType.Product(productId))

    public fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget):
        NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

    public fun openProductTab(productId: String): NavDirections =
        NavigationRoutes.product(ProductViewType.Product(productId))

    public fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
        NavigationRoutes.categories(screenContent)

    /**
     * commentId is nullable but has no default, so callers pass null explicitly when no comment is
     * targeted; isHotShot defaults to false.
     */
    public fun openComment(
      productId: String,
      commentId: String?,
      isHotShot: Boolean = false,
    ): NavDirections = NavigationRoutes.comments(
      productId = productId,
      commentId = commentId,
      isHotShot = isHotShot
    )

    public fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

    public fun openNineteenthRoute(): NavDirections = NavigationRoutes.openHomePage()

    /**
     * Both Strings are forwarded by position as (productId, initialPhotoUrl), so swapping them at
     * a call site still compiles.
     */
    public fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
        NavigationRoutes.productPhoto(productId, initialPhotoUrl)

    public fun openTwentiethRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openProductCount(
      productData: ProductData,
      requestingFragment: ProductCountRequestingFragment,
    ): NavDirections = NavigationRoutes.productCount(
      productData = productData,
      requestingFragment = requestingFragment
    )

    public fun openTwentyFirstRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openProductGallery(productId: String): NavDirections =
        NavigationRoutes.openProductGallery(productId)

    public fun openTwentySecondRoute(): NavDirections = NavigationRoutes.openHomePage()

    /**
     * The singular factory name forwards to the plural NavigationRoutes.openProductVideos with the
     * same productId.
     */
    public fun openProductVideo(productId: String): NavDirections =
        NavigationRoutes.openProductVideos(productId)

    public fun openTwentyThirdRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openProductInfo(productId: String): NavDirections =
        NavigationRoutes.openProductDetailsInfo(productId)

    public fun openDefaultData(
      defaultDataType: DefaultDataType,
      requestingFragment: DefaultDataRequestingFragment,
    ): NavDirections = NavigationRoutes.defaultData(
      defaultDataType = defaultDataType,
      requestingFragment = requestingFragment
    )

    public fun openTwentyFourthRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
        NavigationRoutes.defaultDataRoute(initialRoute)

    /**
     * Three of the parameters are nullable with no defaults, so callers must pass
     * listEventLocation, campaignId and experienceId explicitly, even as null.
     */
    public fun openProductInBox(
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
      experienceId = experienceId
    )

    public fun openTwentyFifthRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openProductItem(productId: String): NavDirections =
        NavigationRoutes.product(ProductViewType.Product(productId))

    public fun openTwentySixthRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openProductOffer(productId: String): NavDirections =
        NavigationRoutes.openProductOffers(productId)

    public fun openDepartmentDetails(
      departmentId: String,
      requestingFragment: DepartmentDetailsRequestingFragment,
    ): NavDirections = NavigationRoutes.departmentDetails(
      departmentId = departmentId,
      requestingFragment = requestingFragment
    )

    public fun openProductVariants(
      initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
      requestingFragment: ProductVariantsRequestingFragment,
    ): NavDirections = NavigationRoutes.productVariants(
      initialRouteData = initialRouteData,
      requestingFragment = requestingFragment
    )

    public fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment):
        NavDirections = NavigationRoutes.departmentList(requestingFragment)

    public fun openProducts(viewType: ProductsViewType): NavDirections =
        NavigationRoutes.products(viewType)

    /**
     * The department name and opening-hours text are both Strings forwarded by position, so their
     * order must match NavigationRoutes.departmentHours.
     */
    public fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
        NavigationRoutes.departmentHours(departmentName, openingHours)

    public fun openTwentySeventhRoute(): NavDirections = NavigationRoutes.openHomePage()

    /**
     * The two arguments go by position to NavigationRoutes.dotpayTarget; their types differ, so
     * the compiler catches a swapped order.
     */
    public fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget):
        NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

    public fun openTwentyEighthRoute(): NavDirections = NavigationRoutes.openHomePage()

    public fun openTwentyNinthRoute(): NavDirections = NavigationRoutes.openHomePage()

    /**
     * All three parameters are required and passed by name, so allowRedirectionResult must be
     * chosen at every call site.
     */
    public fun openLoginBack(
      onLoginBackTo: OnLoginBackTo,
      loginTrigger: LoginTrigger,
      allowRedirectionResult: Boolean,
    ): NavDirections = NavigationRoutes.loginBack(
      onLoginBackTo = onLoginBackTo,
      loginTrigger = loginTrigger,
      allowRedirectionResult = allowRedirectionResult
    )
  }

  /**
   * This is a data class, so two instances that carry the same initialDepartmentId compare equal
   * and hash alike.
   */
  private data class OpenAddDepartment(
    public val initialDepartmentId: String?
  ) : NavDirections {
    /**
     * NavController.navigate throws when the current destination cannot resolve this action id, so
     * the navigation graph must declare an action with this id.
     */
    override val actionId: Int = R.id.openAddDepartment

    /**
     * The getter builds a new Bundle on every read, so changes a caller makes to one returned
     * Bundle do not show up in later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString records the key even for a null value, so a reader using the same key, such as
        // UserDefaultsDepartmentsFragmentArgs.fromBundle, finds it present and gets null instead
        // of throwing.
        result.putString("initialDepartmentId", this.initialDepartmentId)
        return result
      }
  }
}

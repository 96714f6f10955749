/*
 * Turns requests from the virtual assistant feature into NavDirections by forwarding each call to
 * a matching NavigationRoutes function and returning what that function builds. The caller decides
 * whether and when to navigate with the result. Nothing here holds state, so the functions can be
 * called in any order and from any caller. Several names here resolve to the same NavigationRoutes
 * call with the same arguments. Changing the target or signature of one NavigationRoutes function
 * can therefore change many entries at once.
 */
package pl.velvirix.feature.virtual_assistant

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

/** Navigation directions for the virtual assistant feature; every route delegates to [NavigationRoutes]. */
class EvdaLiaRoutes private constructor() {

    /**
     * The private constructor and named companion mean routes are called as
     * EvdaLiaRoutes.openX() (or through Factory), and no instance can be created. Every
     * function passes all of its arguments positionally to NavigationRoutes, so any defaults
     * declared there never apply through this class. The defaults written here are the ones in
     * effect, and the parameter order must stay aligned with NavigationRoutes.
     */
    companion object Factory {
        fun openMainScreen(): NavDirections = NavigationRoutes.openMainScreen()

        /**
         * Only searchInputTransitionData is optional. When it is left out, null is passed on, so
         * search must accept a missing transition. query, groupId and requestingFragment are
         * always passed through in this order.
         */
        fun openSearch(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Both parameters are Strings, so swapping them still compiles. The order here is
         * description first, then name, and it has to stay the same as the order descriptionDialog
         * expects.
         */
        fun openNameDescriptionDialog(description: String, name: String): NavDirections = NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections = NavigationRoutes.emailRecommendations(data)

        fun openHelpCenter(): NavDirections = NavigationRoutes.openHelp()

        fun openRecentlyViewed(): NavDirections = NavigationRoutes.ordersList()

        fun openCart(): NavDirections = NavigationRoutes.openBasket()

        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = NavigationRoutes.installmentDialog(initialRoute)

        fun openOrderHistory(): NavDirections = NavigationRoutes.ordersList()

        /**
         * producerWarrantyLengthMonths is passed on as given, with no range check. A zero or
         * negative month count reaches insurance unchanged.
         */
        fun openInsuranceDocument(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openFavorites(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * Only orderId is required. Calling openDotpayPayment("42") forwards dotpayPayment("42",
         * null, null), so the payment options and the payment status both arrive as null.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openNotifications(): NavDirections = NavigationRoutes.notifications()

        /**
         * showBiometricPrompt defaults to true at this level. A caller that must not show the
         * prompt has to pass false explicitly, because any default in NavigationRoutes.login is
         * never used from here.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice stays a Float end to end. No rounding or currency conversion happens in this
         * function, and orderTransferTitle is forwarded as is.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)

        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): NavDirections = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebModel(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)

        fun openAccount(): NavDirections = NavigationRoutes.profile()

        fun openOrders(): NavDirections = NavigationRoutes.ordersList()

        /**
         * This calls news with the id alone. The compiler picks whichever NavigationRoutes.news
         * signature fits a single String, so no NewsType is supplied on this path.
         */
        fun openNewsDetails(newsId: String): NavDirections = NavigationRoutes.news(newsId)

        fun openNews(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.news(newsId, newsType)

        /**
         * This is the three-argument form of news, adding a base URL to the id and type. Compare
         * openNewsListInWebsite below, which passes a type and a URL but no id.
         */
        fun openNewsInWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * No news id is passed here. The call resolves to the news signature that takes a NewsType
         * followed by a String.
         */
        fun openNewsListInWebsite(newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openSettings(): NavDirections = NavigationRoutes.settings()

        fun openSupport(): NavDirections = NavigationRoutes.openSupport()

        fun openTerms(): NavDirections = NavigationRoutes.openTerms()

        /**
         * initialBoxId is an Int passed straight to boxById. No lookup or validation happens here.
         */
        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

        /**
         * Everything after orderId has a default here. For example, openDotpayRequest("7")
         * forwards dotpayRequest("7", null, null, false, false), with null status, null request
         * type and both flags false.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): NavDirections = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * orderId and orderNumber are both Strings. Their positions must match
         * NavigationRoutes.order, because a swap would not be caught by the compiler.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections = NavigationRoutes.order(orderId, orderNumber)

        fun openCheckout(): NavDirections = NavigationRoutes.ordersList()

        fun openWelcome(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * With only a url, this forwards webPage(url, null, null, true). That means no title, no
         * file name and a visible tab bar, unless the caller overrides them.
         */
        fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openCompare(): NavDirections = NavigationRoutes.comparator()

        /**
         * defaultRating defaults to 0 and both flags default to false. Any Int is forwarded, since
         * no range for the rating is enforced at this level.
         */
        fun openProductRating(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null here, and that null is passed to product as its
         * second argument.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon may be null, but it has no default. Every caller must supply it, even if
         * only as null.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections = NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * All four arguments are required, including forHotShot. questionProductId is passed
         * separately from productBasicData and placed third.
         */
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections = NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * The three String parameters go in the order productId, availabilityText,
         * availabilityTooltip. Mixing up the two texts compiles without error.
         */
        fun openAvailabilityInfo(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openPromotions(): NavDirections = NavigationRoutes.promotions()

        /**
         * This wraps the id in ProductViewType.Product and calls product with that single
         * argument. The second argument therefore comes from whatever NavigationRoutes does when
         * it is omitted, not from the null default of openProductList.
         */
        fun openProductDetails(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductReviews(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections = NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default, so callers pass null explicitly when there is no
         * comment. isHotShot defaults to false.
         */
        fun openCommentReply(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

        fun openWishlist(): NavDirections = NavigationRoutes.openRegister()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections = NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openCoupons(): NavDirections = NavigationRoutes.openBasket()

        /**
         * ProductData here is the product_count model. It is forwarded together with the
         * requesting fragment to productCount.
         */
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        fun openBasket(): NavDirections = NavigationRoutes.openBasket()

        fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openReturns(): NavDirections = NavigationRoutes.openHelp()

        fun openProductDescription(productId: String): NavDirections = NavigationRoutes.openProductDescription(productId)

        fun openDelivery(): NavDirections = NavigationRoutes.openSupport()

        /**
         * This goes to the per-department availability screen using only the product id. It
         * differs from openAvailabilityInfo, which also needs the availability texts.
         */
        fun openProductAvailability(productId: String): NavDirections = NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openPrivacy(): NavDirections = NavigationRoutes.promotions()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * All five values are forwarded positionally to productInBox. The three nullable ones have
         * no defaults, so each caller must decide on listEventLocation, campaignId and
         * experienceId, passing null where absent.
         */
        fun openProductFromCampaign(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections = NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openLoyalty(): NavDirections = NavigationRoutes.openLoyaltyProgram()

        /**
         * This builds exactly the same call as openProductDetails, so the resulting directions
         * match for the same productId.
         */
        fun openProductSimilar(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openContact(): NavDirections = NavigationRoutes.contact()

        /**
         * This is another identical call to product(ProductViewType.Product(productId)), the same
         * as openProductDetails and openProductSimilar.
         */
        fun openProductAccessories(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * initialRouteData is the nested ProductVariantsRoutes.ProductVariants.Data type. It is
         * forwarded unchanged, together with the fragment that requested the variants screen.
         */
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = NavigationRoutes.departmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType)

        /**
         * departmentName and openingHours are both Strings. openingHours is passed as already
         * formatted text, with no parsing here.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections = NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openStores(): NavDirections = NavigationRoutes.openStores()

        /**
         * This forwards to dotpayTarget. Here the options are required rather than optional,
         * unlike in openDotpayPayment.
         */
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openPaymentMethods(): NavDirections = NavigationRoutes.openPayments()

        fun openAbout(): NavDirections = NavigationRoutes.openTerms()

        /**
         * allowRedirectionResult has no default, so every caller must choose it explicitly. It is
         * forwarded third, after the login trigger.
         */
        fun openLoginBackTo(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openHelp(): NavDirections = NavigationRoutes.openHelp()

        fun openSplash(): NavDirections = NavigationRoutes.openHelp()
    }
}

/*
 * Builds NavDirections for the default data screens by handing each call straight to
 * NavigationRoutes, so code here has one local entry point instead of reaching into the app-wide
 * route table. Nothing is stored and no state is shared: every function is a one-line delegation
 * evaluated only when called, and its result just describes a destination that the caller still
 * has to hand to navigation. Several names lead to the same target; openStartPage,
 * openRecommendations and openHome all call openHomePage, so retargeting one alias does not move
 * the others. Default parameter values declared here, not those of NavigationRoutes, decide what a
 * caller gets when it omits an argument, because every optional value is forwarded explicitly.
 */
package pl.velvirix.ui.feature.default_data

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

/** Navigation targets reachable from the default data screens; each one delegates to the app-wide routes. */
class DefaultDataNavigation private constructor() {

	/**
	 * Every member forwards its arguments by name, unchanged, to the method of the same name on
	 * NavigationRoutes.factory and returns the resulting NavDirections. Adding a route here needs a matching
	 * factory method, or this file stops compiling. The private constructor leaves this companion
	 * as the only way in.
	 */
	companion object Companion{
		/**
		 * Shares its destination with openRecommendations and openHome, so changing the home route
		 * here changes only this alias.
		 */
		public fun openStartPage(): NavDirections = NavigationRoutes.openHomePage()

		/**
		 * searchInputTransitionData defaults to null here and is always forwarded, so omitting it
		 * sends an explicit null rather than whatever default NavigationRoutes.search declares.
		 */
		public fun openSearchResults(
			query: String,
			groupId: String,
			requestingFragment: SearchRequestingFragment,
			searchInputTransitionData: SearchInputTransitionData? =
			 null
		): NavDirections = NavigationRoutes.search(query =
		  query, groupId = groupId, requestingFragment = requestingFragment, searchInputTransitionData = searchInputTransitionData)

		/**
		 * Named arguments keep description and name, both Strings, from being swapped if
		 * descriptionDialog's parameters are ever reordered.
		 */
		public fun openProductDescription(description: String, name: String): NavDirections = NavigationRoutes.descriptionDialog(description =
		 description, name = name)

		public fun openFilters(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)

		public fun sendEmailRecommendations(`data`: SendEmailRecommendationsData): NavDirections =
		NavigationRoutes.emailRecommendations(data)

		public fun openCheckoutSummary(): NavDirections = NavigationRoutes.openCheckout()

		/**
		 * Recommendations have no route of their own here and land on the home page, the same as
		 * openStartPage.
		 */
		public fun openRecommendations(): NavDirections = NavigationRoutes.openHomePage()

		/**
		 * openCart and openBasket both produce NavigationRoutes.openBasket(), so either name
		 * reaches the same screen.
		 */
		public fun openCart(): NavDirections = NavigationRoutes.openBasket()

		public fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

		public fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
		NavigationRoutes.installmentDialog(initialRoute)

		/**
		 * openOrders and openDeliveries both resolve to ordersList().
		 */
		public fun openOrders(): NavDirections = NavigationRoutes.ordersList()

		public fun openInsurance(
			insuranceVariant: InsuranceVariant,
			documentLink: String,
			producerWarrantyLengthMonths: Int
		): NavDirections = NavigationRoutes.insurance(insuranceVariant = insuranceVariant, documentLink = documentLink,
		  producerWarrantyLengthMonths = producerWarrantyLengthMonths)

		public fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
		NavigationRoutes.shoppingListsDialog(initialRoute)

		/**
		 * Shorthand for openLoginWithRedirect(RedirectTo.None, LoginTrigger.None): no redirect, no
		 * trigger and the biometric prompt on, passed positionally in the order redirectTo,
		 * loginTrigger, showBiometricPrompt.
		 */
		public fun openLogin(): NavDirections = NavigationRoutes.login(RedirectTo.None, LoginTrigger.None, true)

		/**
		 * Options and status both default to null and are forwarded even when null, so a call with
		 * only an orderId builds the payment route with neither set.
		 */
		public fun openDotpayPayment(
			orderId: String,
			dotpayPaymentOptions: DotpayPaymentOptions? =
			 null,
			dotpayPaymentStatus: DotpayPaymentStatus? = null
		): NavDirections = NavigationRoutes.dotpayPayment(orderId = orderId, dotpayPaymentOptions = dotpayPaymentOptions,
		  dotpayPaymentStatus = dotpayPaymentStatus)

		/**
		 * openMyAccount and openRatings both lead to profile().
		 */
		public fun openMyAccount(): NavDirections = NavigationRoutes.profile()

		/**
		 * showBiometricPrompt defaults to true, matching openLogin, so a caller must pass false
		 * explicitly to suppress the prompt.
		 */
		public fun openLoginWithRedirect(
			redirectTo: RedirectTo,
			loginTrigger: LoginTrigger,
			showBiometricPrompt: Boolean =
			 true
		): NavDirections = NavigationRoutes.login(redirectTo = redirectTo, loginTrigger = loginTrigger,
		  showBiometricPrompt = showBiometricPrompt)

		/**
		 * Arguments go positionally, so orderPrice must stay first and orderTransferTitle second
		 * to line up with orderTransfer's parameter order.
		 */
		public fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
		NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

		public fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)

		public fun openMissingConsents(
			consentsData: MissingConsentsData,
			logoutOnUnacceptedConsents: Boolean,
			accountConnected: Boolean
		): NavDirections = NavigationRoutes.missingConsents(consentsData = consentsData, logoutOnUnacceptedConsents =
		  logoutOnUnacceptedConsents, accountConnected = accountConnected)

		public fun openWebPage(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)

		/**
		 * openWishlist and openFavourites both resolve to shoppingLists(); a single list by id
		 * goes through openShoppingList instead.
		 */
		public fun openWishlist(): NavDirections = NavigationRoutes.shoppingLists()

		public fun openCompare(): NavDirections = NavigationRoutes.comparator()

		/**
		 * The four news functions call NavigationRoutes.news with different argument sets: only
		 * newsId here, then newsId with newsType, then adding websiteBaseUrl, and finally newsType
		 * with websiteBaseUrl but no newsId; each form compiles only while news supplies the
		 * parameters it omits.
		 */
		public fun openNews(newsId: String): NavDirections = NavigationRoutes.news(newsId)

		public fun openNewsDetails(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.news(newsId =
		 newsId, newsType = newsType)

		public fun openNewsDetailsWithBaseUrl(
			newsId: String,
			newsType: NewsType,
			websiteBaseUrl: String
		): NavDirections = NavigationRoutes.news(newsId = newsId, newsType = newsType, websiteBaseUrl =
		  websiteBaseUrl)

		/**
		 * With no newsId the route carries only type and base URL, for example openNewsList(t,
		 * url) becomes news(newsType = t, websiteBaseUrl = url).
		 */
		public fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(newsType = newsType,
		  websiteBaseUrl = websiteBaseUrl)

		/**
		 * openHelp, openReturns and openGuarantee all return NavigationRoutes.openHelp().
		 */
		public fun openHelp(): NavDirections = NavigationRoutes.openHelp()

		/**
		 * openContact and openSupport share the contact() destination.
		 */
		public fun openContact(): NavDirections = NavigationRoutes.contact()

		public fun openSettings(): NavDirections = NavigationRoutes.settings()

		/**
		 * The box is selected by an Int id, unlike the String ids taken by the other routes in
		 * this companion.
		 */
		public fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

		/**
		 * Every optional argument has a default here and all are forwarded by name, so a call with
		 * only orderId "42" builds the request route with orderId "42", status and type null, and
		 * both flags false.
		 */
		public fun openDotpayRequest(
			orderId: String,
			dotpayPaymentStatus: DotpayPaymentStatus? =
			 null,
			dotpayRequestType: DotpayRequestType? = null,
			fromPayByLink: Boolean = false,
			tPayCancelled: Boolean = false
		): NavDirections = NavigationRoutes.dotpayRequest(orderId = orderId, dotpayPaymentStatus = dotpayPaymentStatus,
		  dotpayRequestType = dotpayRequestType, fromPayByLink = fromPayByLink, tPayCancelled = tPayCancelled)

		public fun openOrderDetails(orderId: String, orderNumber: String): NavDirections = NavigationRoutes.order(orderId =
		 orderId, orderNumber = orderNumber)

		/**
		 * Same destination as openOrders.
		 */
		public fun openDeliveries(): NavDirections = NavigationRoutes.ordersList()

		public fun openHome(): NavDirections = NavigationRoutes.openHomePage()

		/**
		 * Forwarded positionally as (url, title, fileName, showTabBar); title and fileName are
		 * both String?, so only the argument order keeps them apart. With defaults, openWebView(u)
		 * yields webPage(u, null, null, true).
		 */
		public fun openWebView(
			url: String,
			title: String? =
			 null,
			fileName: String? = null,
			showTabBar: Boolean = true
		): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

		public fun openNotifications(): NavDirections = NavigationRoutes.notifications()

		/**
		 * A caller omitting the optional values gets defaultRating 0 and both flags false, all
		 * forwarded by name to productEvaluation.
		 */
		public fun openProductComments(
			productId: String,
			defaultRating: Int = 0,
			withCode: Boolean = false,
			fromMyComments: Boolean = false
		): NavDirections = NavigationRoutes.productEvaluation(productId = productId, defaultRating = defaultRating, withCode =
		  withCode, fromMyComments = fromMyComments)

		/**
		 * listEventLocation defaults to null; openProductAlternatives builds the same call with
		 * ProductViewType.Product(productId) and a null location.
		 */
		public fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
		NavigationRoutes.product(viewType, listEventLocation)

		/**
		 * promotionCoupon may be null and follows productId positionally, so the order must match
		 * productCoupon's parameters.
		 */
		public fun openProductCoupon(productId: String, promotionCoupon: String?): NavDirections =
		NavigationRoutes.productCoupon(productId, promotionCoupon)

		public fun openProductQuestion(
			productBasicData: ProductBasicData,
			questionData: ProductQuestionData,
			questionProductId: String,
			forHotShot: Boolean
		): NavDirections = NavigationRoutes.productQuestion(productBasicData = productBasicData, questionData = questionData,
		  questionProductId = questionProductId, forHotShot = forHotShot)

		public fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
		NavigationRoutes.additionalServices(initialRoute)

		public fun openAskOrAnswer(
			viewType: AskOrAnswerViewType,
			productBasicData: ProductBasicData,
			questionProductId: String
		): NavDirections = NavigationRoutes.askOrAnswer(viewType = viewType, productBasicData = productBasicData,
		  questionProductId = questionProductId)

		public fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
		NavigationRoutes.blikPayment(orderId, initialRoute)

		public fun openProductAvailability(
			productId: String,
			availabilityText: String,
			availabilityTooltip: String
		): NavDirections = NavigationRoutes.productAvailability(productId = productId, availabilityText = availabilityText,
		  availabilityTooltip = availabilityTooltip)

		/**
		 * Same destination as openCart.
		 */
		public fun openBasket(): NavDirections = NavigationRoutes.openBasket()

		/**
		 * openProductSpecification and openProductDetails both reach openProductSpecs; this one
		 * passes productId by name, the other positionally.
		 */
		public fun openProductSpecification(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId =
		 productId)

		public fun openBoxWarning(
			requestOrigin: BoxWarningRequestOrigin,
			requestTarget: BoxWarningRequestTarget
		): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

		public fun openProductReviews(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId)

		public fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
		NavigationRoutes.categories(screenContent)

		/**
		 * commentId may be null; arguments go positionally as (productId, commentId, isHotShot),
		 * with isHotShot defaulting to false.
		 */
		public fun openProductComment(
			productId: String,
			commentId: String?,
			isHotShot: Boolean = false
		): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)

		public fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

		public fun openSearch(): NavDirections = NavigationRoutes.openSearch()

		/**
		 * Both arguments are Strings passed positionally, so productId must stay ahead of
		 * initialPhotoUrl to match productPhoto.
		 */
		public fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
		NavigationRoutes.productPhoto(productId, initialPhotoUrl)

		public fun openProductFilters(): NavDirections = NavigationRoutes.openHomePage()

		public fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment):
		 NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

		/**
		 * openOffers and openPromotions both return promotions().
		 */
		public fun openOffers(): NavDirections = NavigationRoutes.promotions()

		/**
		 * Reaches the specifications route, the same as openProductSpecification.
		 */
		public fun openProductDetails(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

		public fun openPromotions(): NavDirections = NavigationRoutes.promotions()

		public fun openProductGallery(productId: String): NavDirections = NavigationRoutes.openProductGallery(productId)

		/**
		 * Returns and guarantee have no separate route here; both open the help screen.
		 */
		public fun openReturns(): NavDirections = NavigationRoutes.openHelp()

		/**
		 * Opens the per-department availability route, unlike openProductAvailability, which takes
		 * ready-made text and tooltip.
		 */
		public fun openProductStock(productId: String): NavDirections = NavigationRoutes.productAvailabilityInDepartments(productId)

		public fun openDefaultData(
			defaultDataType: DefaultDataType,
			requestingFragment: DefaultDataRequestingFragment
		): NavDirections = NavigationRoutes.defaultData(defaultDataType = defaultDataType, requestingFragment =
		  requestingFragment)

		public fun openGuarantee(): NavDirections = NavigationRoutes.openHelp()

		/**
		 * Takes a DefaultDataRoute from this feature's dialogs package, whereas openDefaultData
		 * takes a DefaultDataType; the two call different NavigationRoutes methods.
		 */
		public fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
		NavigationRoutes.defaultDataRoute(initialRoute)

		/**
		 * All five values are forwarded by name; the three nullable ones have no default here, so
		 * every caller must state them, even as null.
		 */
		public fun openProductInBox(
			productId: String,
			isProductInBoxRolledItems: Boolean,
			listEventLocation: EventLocation?,
			campaignId: String?,
			experienceId: String?
		): NavDirections = NavigationRoutes.productInBox(productId = productId, isProductInBoxRolledItems =
		  isProductInBoxRolledItems, listEventLocation = listEventLocation, campaignId = campaignId,
		  experienceId = experienceId)

		/**
		 * Same destination as openWishlist.
		 */
		public fun openFavourites(): NavDirections = NavigationRoutes.shoppingLists()

		public fun openProductDelivery(productId: String): NavDirections = NavigationRoutes.productShipments(productId =
		 productId)

		/**
		 * Ratings have no route of their own and open the profile, like openMyAccount.
		 */
		public fun openRatings(): NavDirections = NavigationRoutes.profile()

		/**
		 * Equivalent to openProductList(ProductViewType.Product(productId)), since that function's
		 * listEventLocation default is also null.
		 */
		public fun openProductAlternatives(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)

		public fun openDepartmentDetails(
			departmentId: String,
			requestingFragment: DepartmentDetailsRequestingFragment
		): NavDirections = NavigationRoutes.departmentDetails(departmentId = departmentId, requestingFragment =
		  requestingFragment)

		public fun openProductVariants(
			initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
			requestingFragment: ProductVariantsRequestingFragment
		): NavDirections = NavigationRoutes.productVariants(initialRouteData = initialRouteData, requestingFragment =
		  requestingFragment)

		public fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
		NavigationRoutes.departmentList(requestingFragment)

		/**
		 * Calls products with a ProductsViewType, not product with a ProductViewType as
		 * openProductList does; these are two different NavigationRoutes methods with
		 * near-identical names.
		 */
		public fun openProductsView(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType =
		 viewType)

		/**
		 * Both Strings go positionally, so departmentName must stay before openingHours to match
		 * departmentHours.
		 */
		public fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
		NavigationRoutes.departmentHours(departmentName, openingHours)

		public fun openStores(): NavDirections = NavigationRoutes.openStores()

		public fun openDotpayOptions(
			options: DotpayPaymentOptions,
			dotpayRequestTarget: DotpayRequestTarget
		): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

		/**
		 * Same destination as openContact.
		 */
		public fun openSupport(): NavDirections = NavigationRoutes.contact()

		public fun openTerms(): NavDirections = NavigationRoutes.openTerms()

		/**
		 * No defaults here, so each caller must choose all three values, including
		 * allowRedirectionResult.
		 */
		public fun openLoginBack(
			onLoginBackTo: OnLoginBackTo,
			loginTrigger: LoginTrigger,
			allowRedirectionResult: Boolean
		): NavDirections = NavigationRoutes.loginBack(onLoginBackTo = onLoginBackTo, loginTrigger = loginTrigger,
		  allowRedirectionResult = allowRedirectionResult)

		public fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()

		public fun openAbout(): NavDirections = NavigationRoutes.openAbout()
	}
}

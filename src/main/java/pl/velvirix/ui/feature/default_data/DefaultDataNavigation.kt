package pl.velvirix.ui.feature.default_data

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

/** Navigation targets reachable from the default data screens; each one delegates to the app-wide routes. */
class DefaultDataNavigation private constructor() {

	/**
	 * Every member forwards its arguments by name, unchanged, to the method of the same name on
	 * NavigationRoutes.factory and returns the resulting m_2. Adding a route here needs a matching
	 * factory method, or this file stops compiling. The private constructor leaves this companion
	 * as the only way in.
	 */
	companion object Companion{
		public fun openStartPage(): m_2 = NavigationRoutes.factory.openStartPage()

		/**
		 * searchInputTransitionData defaults to null, so callers that have no transition can
		 * simply leave it out.
		 */
		public fun openSearchResults(
			query: String,
			groupId: String,
			requestingFragment: SearchRequestingFragment,
			searchInputTransitionData: SearchInputTransitionData? =
			 null
		): m_2 = NavigationRoutes.factory.openSearchResults(query =
		  query, groupId = groupId, requestingFragment = requestingFragment, searchInputTransitionData = searchInputTransitionData)

		public fun openProductDescription(description: String, name: String): m_2 = NavigationRoutes.factory.openProductDescription(description =
		 description, name = name)

		public fun openFilters(initialRoute: FilterRoutes): m_2 = NavigationRoutes.factory.openFilters(initialRoute = initialRoute)

		public fun sendEmailRecommendations(`data`: SendEmailRecommendationsData): m_2 =
		NavigationRoutes.factory.sendEmailRecommendations(`data` = `data`)

		public fun openCheckoutSummary(): m_2 = NavigationRoutes.factory.openCheckoutSummary()

		public fun openRecommendations(): m_2 = NavigationRoutes.factory.openRecommendations()

		public fun openCart(): m_2 = NavigationRoutes.factory.openCart()

		public fun openShoppingList(shoppingListId: String): m_2 = NavigationRoutes.factory.openShoppingList(shoppingListId = shoppingListId)

		public fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 =
		NavigationRoutes.factory.openInstallmentDialog(initialRoute = initialRoute)

		public fun openOrders(): m_2 = NavigationRoutes.factory.openOrders()

		/**
		 * The warranty length is a whole number of months, passed as an Int with no conversion
		 * here.
		 */
		public fun openInsurance(
			insuranceVariant: InsuranceVariant,
			documentLink: String,
			producerWarrantyLengthMonths: Int
		): m_2 = NavigationRoutes.factory.openInsurance(insuranceVariant = insuranceVariant, documentLink = documentLink,
		  producerWarrantyLengthMonths = producerWarrantyLengthMonths)

		public fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 =
		NavigationRoutes.factory.openShoppingListsDialog(initialRoute = initialRoute)

		public fun openLogin(): m_2 = NavigationRoutes.factory.openLogin()

		/**
		 * Only orderId is required. Payment options and status both default to null when they are
		 * omitted.
		 */
		public fun openDotpayPayment(
			orderId: String,
			dotpayPaymentOptions: DotpayPaymentOptions? =
			 null,
			dotpayPaymentStatus: DotpayPaymentStatus? = null
		): m_2 = NavigationRoutes.factory.openDotpayPayment(orderId = orderId, dotpayPaymentOptions = dotpayPaymentOptions,
		  dotpayPaymentStatus = dotpayPaymentStatus)

		public fun openMyAccount(): m_2 = NavigationRoutes.factory.openMyAccount()

		/**
		 * showBiometricPrompt defaults to true, so callers that must not show the prompt have to
		 * pass false explicitly.
		 */
		public fun openLoginWithRedirect(
			redirectTo: RedirectTo,
			loginTrigger: LoginTrigger,
			showBiometricPrompt: Boolean =
			 true
		): m_2 = NavigationRoutes.factory.openLoginWithRedirect(redirectTo = redirectTo, loginTrigger = loginTrigger,
		  showBiometricPrompt = showBiometricPrompt)

		/**
		 * orderPrice is a Float and is handed over as is, with no rounding or formatting at this
		 * level.
		 */
		public fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): m_2 =
		NavigationRoutes.factory.openOrderTransfer(orderPrice = orderPrice, orderTransferTitle = orderTransferTitle)

		public fun openCategory(categoryId: String): m_2 = NavigationRoutes.factory.openCategory(categoryId = categoryId)

		/**
		 * Neither flag has a default, so each caller decides about logout on unaccepted consents
		 * and about account connection.
		 */
		public fun openMissingConsents(
			consentsData: MissingConsentsData,
			logoutOnUnacceptedConsents: Boolean,
			accountConnected: Boolean
		): m_2 = NavigationRoutes.factory.openMissingConsents(consentsData = consentsData, logoutOnUnacceptedConsents =
		  logoutOnUnacceptedConsents, accountConnected = accountConnected)

		public fun openWebPage(initParams: WebModelInitParams): m_2 = NavigationRoutes.factory.openWebPage(initParams = initParams)

		public fun openWishlist(): m_2 = NavigationRoutes.factory.openWishlist()

		public fun openCompare(): m_2 = NavigationRoutes.factory.openCompare()

		public fun openNews(newsId: String): m_2 = NavigationRoutes.factory.openNews(newsId = newsId)

		public fun openNewsDetails(newsId: String, newsType: NewsType): m_2 = NavigationRoutes.factory.openNewsDetails(newsId =
		 newsId, newsType = newsType)

		public fun openNewsDetailsWithBaseUrl(
			newsId: String,
			newsType: NewsType,
			websiteBaseUrl: String
		): m_2 = NavigationRoutes.factory.openNewsDetailsWithBaseUrl(newsId = newsId, newsType = newsType, websiteBaseUrl =
		  websiteBaseUrl)

		public fun openNewsList(newsType: NewsType, websiteBaseUrl: String): m_2 = NavigationRoutes.factory.openNewsList(newsType = newsType,
		  websiteBaseUrl = websiteBaseUrl)

		public fun openHelp(): m_2 = NavigationRoutes.factory.openHelp()

		public fun openContact(): m_2 = NavigationRoutes.factory.openContact()

		public fun openSettings(): m_2 = NavigationRoutes.factory.openSettings()

		public fun openBox(initialBoxId: Int): m_2 = NavigationRoutes.factory.openBox(initialBoxId = initialBoxId)

		/**
		 * With only orderId given, there is no payment status and no request type, and both
		 * fromPayByLink and tPayCancelled are false. The flags must be set to true on purpose by
		 * the caller.
		 */
		public fun openDotpayRequest(
			orderId: String,
			dotpayPaymentStatus: DotpayPaymentStatus? =
			 null,
			dotpayRequestType: DotpayRequestType? = null,
			fromPayByLink: Boolean = false,
			tPayCancelled: Boolean = false
		): m_2 = NavigationRoutes.factory.openDotpayRequest(orderId = orderId, dotpayPaymentStatus = dotpayPaymentStatus,
		  dotpayRequestType = dotpayRequestType, fromPayByLink = fromPayByLink, tPayCancelled = tPayCancelled)

		/**
		 * Both ids are Strings, so passing them by name keeps a swapped order from quietly mixing
		 * orderId and orderNumber. The same holds for the other String pairs in this file.
		 */
		public fun openOrderDetails(orderId: String, orderNumber: String): m_2 = NavigationRoutes.factory.openOrderDetails(orderId =
		 orderId, orderNumber = orderNumber)

		public fun openDeliveries(): m_2 = NavigationRoutes.factory.openDeliveries()

		public fun openHome(): m_2 = NavigationRoutes.factory.openHome()

		/**
		 * title and fileName are optional and default to null. The tab bar stays visible unless
		 * showTabBar is passed as false.
		 */
		public fun openWebView(
			url: String,
			title: String? =
			 null,
			fileName: String? = null,
			showTabBar: Boolean = true
		): m_2 = NavigationRoutes.factory.openWebView(url = url, title = title, fileName = fileName, showTabBar = showTabBar)

		public fun openNotifications(): m_2 = NavigationRoutes.factory.openNotifications()

		/**
		 * defaultRating is an Int that starts at 0, and the two flags start as false. The values
		 * are passed on without any range check here.
		 */
		public fun openProductComments(
			productId: String,
			defaultRating: Int = 0,
			withCode: Boolean = false,
			fromMyComments: Boolean = false
		): m_2 = NavigationRoutes.factory.openProductComments(productId = productId, defaultRating = defaultRating, withCode =
		  withCode, fromMyComments = fromMyComments)

		/**
		 * listEventLocation defaults to null when the caller has no list context to report.
		 */
		public fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): m_2 =
		NavigationRoutes.factory.openProductList(viewType = viewType, listEventLocation = listEventLocation)

		/**
		 * promotionCoupon has no default, so callers must pass it, even when the value is null.
		 */
		public fun openProductCoupon(productId: String, promotionCoupon: String?): m_2 =
		NavigationRoutes.factory.openProductCoupon(productId = productId, promotionCoupon = promotionCoupon)

		public fun openProductQuestion(
			productBasicData: ProductBasicData,
			questionData: ProductQuestionData,
			questionProductId: String,
			forHotShot: Boolean
		): m_2 = NavigationRoutes.factory.openProductQuestion(productBasicData = productBasicData, questionData = questionData,
		  questionProductId = questionProductId, forHotShot = forHotShot)

		public fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 =
		NavigationRoutes.factory.openAdditionalServices(initialRoute = initialRoute)

		public fun openAskOrAnswer(
			viewType: AskOrAnswerViewType,
			productBasicData: ProductBasicData,
			questionProductId: String
		): m_2 = NavigationRoutes.factory.openAskOrAnswer(viewType = viewType, productBasicData = productBasicData,
		  questionProductId = questionProductId)

		public fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): m_2 =
		NavigationRoutes.factory.openBlikPayment(orderId = orderId, initialRoute = initialRoute)

		public fun openProductAvailability(
			productId: String,
			availabilityText: String,
			availabilityTooltip: String
		): m_2 = NavigationRoutes.factory.openProductAvailability(productId = productId, availabilityText = availabilityText,
		  availabilityTooltip = availabilityTooltip)

		public fun openBasket(): m_2 = NavigationRoutes.factory.openBasket()

		public fun openProductSpecification(productId: String): m_2 = NavigationRoutes.factory.openProductSpecification(productId =
		 productId)

		public fun openBoxWarning(
			requestOrigin: BoxWarningRequestOrigin,
			requestTarget: BoxWarningRequestTarget
		): m_2 = NavigationRoutes.factory.openBoxWarning(requestOrigin = requestOrigin, requestTarget = requestTarget)

		public fun openProductReviews(productId: String): m_2 = NavigationRoutes.factory.openProductReviews(productId = productId)

		public fun openCategories(screenContent: CategoriesScreenContent): m_2 =
		NavigationRoutes.factory.openCategories(screenContent = screenContent)

		/**
		 * commentId may be null and isHotShot defaults to false. productId is the only value that
		 * is always required.
		 */
		public fun openProductComment(
			productId: String,
			commentId: String?,
			isHotShot: Boolean = false
		): m_2 = NavigationRoutes.factory.openProductComment(productId = productId, commentId = commentId, isHotShot = isHotShot)

		public fun openPhoto(photoUrl: String): m_2 = NavigationRoutes.factory.openPhoto(photoUrl = photoUrl)

		public fun openSearch(): m_2 = NavigationRoutes.factory.openSearch()

		public fun openProductPhotos(productId: String, initialPhotoUrl: String): m_2 =
		NavigationRoutes.factory.openProductPhotos(productId = productId, initialPhotoUrl = initialPhotoUrl)

		public fun openProductFilters(): m_2 = NavigationRoutes.factory.openProductFilters()

		public fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment):
		 m_2 = NavigationRoutes.factory.openProductCount(productData = productData, requestingFragment = requestingFragment)

		public fun openOffers(): m_2 = NavigationRoutes.factory.openOffers()

		public fun openProductDetails(productId: String): m_2 = NavigationRoutes.factory.openProductDetails(productId = productId)

		public fun openPromotions(): m_2 = NavigationRoutes.factory.openPromotions()

		public fun openProductGallery(productId: String): m_2 = NavigationRoutes.factory.openProductGallery(productId = productId)

		public fun openReturns(): m_2 = NavigationRoutes.factory.openReturns()

		public fun openProductStock(productId: String): m_2 = NavigationRoutes.factory.openProductStock(productId = productId)

		/**
		 * This opens a default data screen again, tagged with the fragment that made the request,
		 * so the result can be matched to its requester.
		 */
		public fun openDefaultData(
			defaultDataType: DefaultDataType,
			requestingFragment: DefaultDataRequestingFragment
		): m_2 = NavigationRoutes.factory.openDefaultData(defaultDataType = defaultDataType, requestingFragment =
		  requestingFragment)

		public fun openGuarantee(): m_2 = NavigationRoutes.factory.openGuarantee()

		/**
		 * DefaultDataRoute comes from this feature's own dialogs package, unlike the routes of the
		 * other dialogs.
		 */
		public fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 =
		NavigationRoutes.factory.openDefaultDataDialog(initialRoute = initialRoute)

		/**
		 * The last three parameters are nullable but have no defaults. Every caller must pass
		 * listEventLocation, campaignId and experienceId, even when they are null.
		 */
		public fun openProductInBox(
			productId: String,
			isProductInBoxRolledItems: Boolean,
			listEventLocation: EventLocation?,
			campaignId: String?,
			experienceId: String?
		): m_2 = NavigationRoutes.factory.openProductInBox(productId = productId, isProductInBoxRolledItems =
		  isProductInBoxRolledItems, listEventLocation = listEventLocation, campaignId = campaignId,
		  experienceId = experienceId)

		public fun openFavourites(): m_2 = NavigationRoutes.factory.openFavourites()

		public fun openProductDelivery(productId: String): m_2 = NavigationRoutes.factory.openProductDelivery(productId =
		 productId)

		public fun openRatings(): m_2 = NavigationRoutes.factory.openRatings()

		public fun openProductAlternatives(productId: String): m_2 = NavigationRoutes.factory.openProductAlternatives(productId =
		 productId)

		public fun openDepartmentDetails(
			departmentId: String,
			requestingFragment: DepartmentDetailsRequestingFragment
		): m_2 = NavigationRoutes.factory.openDepartmentDetails(departmentId = departmentId, requestingFragment =
		  requestingFragment)

		public fun openProductVariants(
			initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
			requestingFragment: ProductVariantsRequestingFragment
		): m_2 = NavigationRoutes.factory.openProductVariants(initialRouteData = initialRouteData, requestingFragment =
		  requestingFragment)

		public fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 =
		NavigationRoutes.factory.openDepartmentList(requestingFragment = requestingFragment)

		public fun openProductsView(viewType: ProductsViewType): m_2 = NavigationRoutes.factory.openProductsView(viewType =
		 viewType)

		public fun openDepartmentHours(departmentName: String, openingHours: String): m_2 =
		NavigationRoutes.factory.openDepartmentHours(departmentName = departmentName, openingHours = openingHours)

		public fun openStores(): m_2 = NavigationRoutes.factory.openStores()

		public fun openDotpayOptions(
			options: DotpayPaymentOptions,
			dotpayRequestTarget: DotpayRequestTarget
		): m_2 = NavigationRoutes.factory.openDotpayOptions(options = options, dotpayRequestTarget = dotpayRequestTarget)

		public fun openSupport(): m_2 = NavigationRoutes.factory.openSupport()

		public fun openTerms(): m_2 = NavigationRoutes.factory.openTerms()

		/**
		 * allowRedirectionResult has no default and must be chosen by each caller.
		 */
		public fun openLoginBack(
			onLoginBackTo: OnLoginBackTo,
			loginTrigger: LoginTrigger,
			allowRedirectionResult: Boolean
		): m_2 = NavigationRoutes.factory.openLoginBack(onLoginBackTo = onLoginBackTo, loginTrigger = loginTrigger,
		  allowRedirectionResult = allowRedirectionResult)

		public fun openPrivacy(): m_2 = NavigationRoutes.factory.openPrivacy()

		public fun openAbout(): m_2 = NavigationRoutes.factory.openAbout()
	}
}

/*
 * Turns each destination the delete-account feature can ask for into a NavDirections object, each
 * built by a single NavigationRoutes call. The private constructor blocks instances, so every
 * entry point is reached through the companion object. Nothing is stored between calls and no call
 * order is needed. Several names share one target, so distinct functions here do not mean distinct
 * screens. Callers must still check which NavigationRoutes builder a name reaches before relying
 * on it.
 */
package pl.velvirix.feature.profile.delete_account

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

// Navigation entry points for the delete-account feature; each one delegates to NavigationRoutes.
class DeleteAccountRoutes private constructor() {

	/**
	 * Every function here forwards its arguments unchanged and in the same order to the NavigationRoutes
	 * function of the same name, and returns that result. Forwarding is by position, so swapping
	 * two parameters of the same type on either side still compiles but swaps the values. Callers
	 * get the defaults declared here; NavigationRoutes' own defaults are never reached through this
	 * class.
	 */
	companion object {

		public fun openAbout(): NavDirections =
			NavigationRoutes.openAbout()

		/**
		 * Builds NavigationRoutes.profile(), the same call made by openDashboard, openLoyalty and
		 * openRanking, so all four return directions to one destination.
		 */
		public fun openAccount(): NavDirections =
			NavigationRoutes.profile()

		public fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
			NavigationRoutes.additionalServices(initialRoute)

		public fun openAskOrAnswer(
			viewType: AskOrAnswerViewType,
			productBasicData: ProductBasicData,
			questionProductId: String,
		): NavDirections =
			NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

		public fun openBlikPayment(
			orderId: String,
			initialRoute: BlikPaymentDialogRoute,
		): NavDirections =
			NavigationRoutes.blikPayment(orderId, initialRoute)

		/**
		 * The Int goes to boxById with no check, so zero or negative ids reach NavigationRoutes
		 * unchanged.
		 */
		public fun openBox(initialBoxId: Int): NavDirections =
			NavigationRoutes.boxById(initialBoxId)

		public fun openBoxWarning(
			requestOrigin: BoxWarningRequestOrigin,
			requestTarget: BoxWarningRequestTarget,
		): NavDirections =
			NavigationRoutes.boxWarning(requestOrigin, requestTarget)

		/**
		 * openBrands and openMenu both resolve to NavigationRoutes.group().
		 */
		public fun openBrands(): NavDirections =
			NavigationRoutes.group()

		/**
		 * Builds a productInBox route, not a product route. The three nullable arguments have no
		 * defaults, so callers pass null explicitly. campaignId and experienceId are adjacent
		 * String? values, so their order here must match productInBox.
		 */
		public fun openCampaignProduct(
			productId: String,
			isProductInBoxRolledItems: Boolean,
			listEventLocation: EventLocation?,
			campaignId: String?,
			experienceId: String?,
		): NavDirections =
			NavigationRoutes.productInBox(
				productId,
				isProductInBoxRolledItems,
				listEventLocation,
				campaignId,
				experienceId
			)

		/**
		 * Same target as openPromotions.
		 */
		public fun openCampaigns(): NavDirections =
			NavigationRoutes.promotions()

		public fun openCart(): NavDirections =
			NavigationRoutes.openBasket()

		public fun openCartSummary(): NavDirections =
			NavigationRoutes.openCheckout()

		public fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
			NavigationRoutes.categories(screenContent)

		public fun openCategory(categoryId: String): NavDirections =
			NavigationRoutes.category(categoryId)

		public fun openCompare(): NavDirections =
			NavigationRoutes.comparator()

		public fun openContact(): NavDirections =
			NavigationRoutes.contact()

		/**
		 * openContact, openContactForm and openSupport all build NavigationRoutes.contact().
		 */
		public fun openContactForm(): NavDirections =
			NavigationRoutes.contact()

		public fun openDashboard(): NavDirections =
			NavigationRoutes.profile()

		public fun openDefaultData(
			defaultDataType: DefaultDataType,
			requestingFragment: DefaultDataRequestingFragment,
		): NavDirections =
			NavigationRoutes.defaultData(defaultDataType, requestingFragment)

		public fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
			NavigationRoutes.defaultDataRoute(initialRoute)

		public fun openDepartmentDetails(
			departmentId: String,
			requestingFragment: DepartmentDetailsRequestingFragment,
		): NavDirections =
			NavigationRoutes.departmentDetails(departmentId, requestingFragment)

		/**
		 * Both arguments are Strings, with the name before the hours, so the positions must match
		 * departmentHours.
		 */
		public fun openDepartmentHours(
			departmentName: String,
			openingHours: String,
		): NavDirections =
			NavigationRoutes.departmentHours(departmentName, openingHours)

		public fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
			NavigationRoutes.departmentList(requestingFragment)

		/**
		 * description comes before name and both are Strings, so the positions must match
		 * descriptionDialog.
		 */
		public fun openDescriptionDialog(
			description: String,
			name: String,
		): NavDirections =
			NavigationRoutes.descriptionDialog(description, name)

		/**
		 * The target is dotpayTarget, which takes the options first and the request target second.
		 */
		public fun openDotpayOptions(
			options: DotpayPaymentOptions,
			dotpayRequestTarget: DotpayRequestTarget,
		): NavDirections =
			NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

		/**
		 * Both payment arguments default to null and reach NavigationRoutes as null when omitted.
		 */
		public fun openDotpayPayment(
			orderId: String,
			dotpayPaymentOptions: DotpayPaymentOptions? = null,
			dotpayPaymentStatus: DotpayPaymentStatus? = null,
		): NavDirections =
			NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

		/**
		 * Only orderId is required, and the omitted arguments arrive as null, null, false, false.
		 * For example, openDotpayRequest(id, fromPayByLink = true) forwards (id, null, null, true,
		 * false). fromPayByLink and tPayCancelled are adjacent Booleans, so their order must match
		 * dotpayRequest.
		 */
		public fun openDotpayRequest(
			orderId: String,
			dotpayPaymentStatus: DotpayPaymentStatus? = null,
			dotpayRequestType: DotpayRequestType? = null,
			fromPayByLink: Boolean = false,
			tPayCancelled: Boolean = false,
		): NavDirections =
			NavigationRoutes.dotpayRequest(
				orderId,
				dotpayPaymentStatus,
				dotpayRequestType,
				fromPayByLink,
				tPayCancelled
			)

		/**
		 * openFavorites and openWishlist both build NavigationRoutes.shoppingLists().
		 */
		public fun openFavorites(): NavDirections =
			NavigationRoutes.shoppingLists()

		public fun openFilter(initialRoute: FilterRoutes): NavDirections =
			NavigationRoutes.filter(initialRoute)

		/**
		 * openGuarantee, openHelp and openReturns all build NavigationRoutes.openHelp().
		 */
		public fun openGuarantee(): NavDirections =
			NavigationRoutes.openHelp()

		public fun openHelp(): NavDirections =
			NavigationRoutes.openHelp()

		/**
		 * openHome and openRoot both build NavigationRoutes.openHomePage().
		 */
		public fun openHome(): NavDirections =
			NavigationRoutes.openHomePage()

		/**
		 * producerWarrantyLengthMonths is not range-checked, so zero or negative month counts
		 * reach insurance as given.
		 */
		public fun openInsurance(
			insuranceVariant: InsuranceVariant,
			documentLink: String,
			producerWarrantyLengthMonths: Int,
		): NavDirections =
			NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

		public fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
			NavigationRoutes.installmentDialog(initialRoute)

		/**
		 * Builds NavigationRoutes.openTerms().
		 */
		public fun openLegal(): NavDirections =
			NavigationRoutes.openTerms()

		/**
		 * showBiometricPrompt defaults to true, so a call with only redirectTo and loginTrigger
		 * forwards true for it.
		 */
		public fun openLogin(
			redirectTo: RedirectTo,
			loginTrigger: LoginTrigger,
			showBiometricPrompt: Boolean = true,
		): NavDirections =
			NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

		/**
		 * Unlike openLogin, this has no defaults: allowRedirectionResult must always be given, and
		 * the target is loginBack.
		 */
		public fun openLoginBackTo(
			onLoginBackTo: OnLoginBackTo,
			loginTrigger: LoginTrigger,
			allowRedirectionResult: Boolean,
		): NavDirections =
			NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

		public fun openLoyalty(): NavDirections =
			NavigationRoutes.profile()

		/**
		 * Same target as openBrands.
		 */
		public fun openMenu(): NavDirections =
			NavigationRoutes.group()

		/**
		 * logoutOnUnacceptedConsents and accountConnected are both Booleans with no defaults.
		 * Their order must match NavigationRoutes exactly.
		 */
		public fun openMissingConsents(
			consentsData: MissingConsentsData,
			logoutOnUnacceptedConsents: Boolean,
			accountConnected: Boolean,
		): NavDirections =
			NavigationRoutes.missingConsents(
				consentsData,
				logoutOnUnacceptedConsents,
				accountConnected
			)

		/**
		 * The four news functions call overloads of NavigationRoutes.news, picked by argument
		 * count and type: (String), (String, NewsType, String), (String, NewsType) and (NewsType,
		 * String). Changing a parameter type here can make a call resolve to another overload or
		 * stop compiling.
		 */
		public fun openNews(newsId: String): NavDirections =
			NavigationRoutes.news(newsId)

		public fun openNewsArticle(
			newsId: String,
			newsType: NewsType,
			websiteBaseUrl: String,
		): NavDirections =
			NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

		public fun openNewsDetails(
			newsId: String,
			newsType: NewsType,
		): NavDirections =
			NavigationRoutes.news(newsId, newsType)

		/**
		 * This overload starts with NewsType instead of an id, which is what tells it apart from
		 * the other news calls with two arguments.
		 */
		public fun openNewsList(
			newsType: NewsType,
			websiteBaseUrl: String,
		): NavDirections =
			NavigationRoutes.news(newsType, websiteBaseUrl)

		public fun openNotifications(): NavDirections =
			NavigationRoutes.notifications()

		/**
		 * orderId and orderNumber are both Strings, so their positions must match order.
		 */
		public fun openOrderDetails(
			orderId: String,
			orderNumber: String,
		): NavDirections =
			NavigationRoutes.order(orderId, orderNumber)

		public fun openOrders(): NavDirections =
			NavigationRoutes.ordersList()

		/**
		 * orderPrice is forwarded as a Float with no rounding or sign check.
		 */
		public fun openOrderTransfer(
			orderPrice: Float,
			orderTransferTitle: String,
		): NavDirections =
			NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

		public fun openPaymentMethods(): NavDirections =
			NavigationRoutes.openPayments()

		/**
		 * openPaymentMethods and openPayments both build NavigationRoutes.openPayments().
		 */
		public fun openPayments(): NavDirections =
			NavigationRoutes.openPayments()

		public fun openPhoto(photoUrl: String): NavDirections =
			NavigationRoutes.photo(photoUrl)

		/**
		 * All three arguments are Strings, so productAvailability receives them purely by
		 * position.
		 */
		public fun openProductAvailability(
			productId: String,
			availabilityText: String,
			availabilityTooltip: String,
		): NavDirections =
			NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

		/**
		 * commentId is nullable but has no default, so callers must pass null explicitly when
		 * there is none. isHotShot defaults to false.
		 */
		public fun openProductComment(
			productId: String,
			commentId: String?,
			isHotShot: Boolean = false,
		): NavDirections =
			NavigationRoutes.comments(productId, commentId, isHotShot)

		/**
		 * Wraps the id in ProductViewType.Product and passes a null event location. These are the
		 * same directions openProductRanking builds, and the same as
		 * openProductList(ProductViewType.Product(id)) with its default.
		 */
		public fun openProductCompare(productId: String): NavDirections =
			NavigationRoutes.product(ProductViewType.Product(productId), null)

		public fun openProductCount(
			productData: ProductData,
			requestingFragment: ProductCountRequestingFragment,
		): NavDirections =
			NavigationRoutes.productCount(productData, requestingFragment)

		public fun openProductCoupon(
			productId: String,
			promotionCoupon: String?,
		): NavDirections =
			NavigationRoutes.productCoupon(productId, promotionCoupon)

		/**
		 * Builds NavigationRoutes.productShipments().
		 */
		public fun openProductDelivery(productId: String): NavDirections =
			NavigationRoutes.productShipments(productId)

		public fun openProductGallery(productId: String): NavDirections =
			NavigationRoutes.openProductGallery(productId)

		/**
		 * listEventLocation defaults to null, so a call with only a viewType forwards (viewType,
		 * null).
		 */
		public fun openProductList(
			viewType: ProductViewType,
			listEventLocation: EventLocation? = null,
		): NavDirections =
			NavigationRoutes.product(viewType, listEventLocation)

		/**
		 * productId and initialPhotoUrl are both Strings, so their order must match productPhoto.
		 */
		public fun openProductPhotos(
			productId: String,
			initialPhotoUrl: String,
		): NavDirections =
			NavigationRoutes.productPhoto(productId, initialPhotoUrl)

		/**
		 * Builds NavigationRoutes.openProductOffers().
		 */
		public fun openProductPrice(productId: String): NavDirections =
			NavigationRoutes.openProductOffers(productId)

		/**
		 * forHotShot has no default, unlike isHotShot in openProductComment.
		 */
		public fun openProductQuestion(
			productBasicData: ProductBasicData,
			questionData: ProductQuestionData,
			questionProductId: String,
			forHotShot: Boolean,
		): NavDirections =
			NavigationRoutes.productQuestion(
				productBasicData,
				questionData,
				questionProductId,
				forHotShot
			)

		/**
		 * Produces the same directions as openProductCompare.
		 */
		public fun openProductRanking(productId: String): NavDirections =
			NavigationRoutes.product(ProductViewType.Product(productId), null)

		/**
		 * Omitted arguments forward as 0, false, false. For example, openProductReview(id, 5)
		 * sends (id, 5, false, false) to productEvaluation. defaultRating is not range-checked.
		 */
		public fun openProductReview(
			productId: String,
			defaultRating: Int = 0,
			withCode: Boolean = false,
			fromMyComments: Boolean = false,
		): NavDirections =
			NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

		public fun openProducts(viewType: ProductsViewType): NavDirections =
			NavigationRoutes.products(viewType)

		public fun openProductSpecs(productId: String): NavDirections =
			NavigationRoutes.openProductSpecs(productId)

		/**
		 * Builds productAvailabilityInDepartments.
		 */
		public fun openProductStock(productId: String): NavDirections =
			NavigationRoutes.productAvailabilityInDepartments(productId)

		public fun openProductVariants(
			initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
			requestingFragment: ProductVariantsRequestingFragment,
		): NavDirections =
			NavigationRoutes.productVariants(initialRouteData, requestingFragment)

		public fun openPromotions(): NavDirections =
			NavigationRoutes.promotions()

		/**
		 * Same profile target as openAccount.
		 */
		public fun openRanking(): NavDirections =
			NavigationRoutes.profile()

		public fun openReturns(): NavDirections =
			NavigationRoutes.openHelp()

		public fun openRoot(): NavDirections =
			NavigationRoutes.openHomePage()

		/**
		 * query and groupId are adjacent Strings, so their order must match search. Only
		 * searchInputTransitionData is optional, and it defaults to null.
		 */
		public fun openSearchResults(
			query: String,
			groupId: String,
			requestingFragment: SearchRequestingFragment,
			searchInputTransitionData: SearchInputTransitionData? = null,
		): NavDirections =
			NavigationRoutes.search(
				query,
				groupId,
				requestingFragment,
				searchInputTransitionData
			)

		public fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
			NavigationRoutes.emailRecommendations(data)

		public fun openSettings(): NavDirections =
			NavigationRoutes.settings()

		public fun openShoppingList(shoppingListId: String): NavDirections =
			NavigationRoutes.shoppingList(shoppingListId)

		public fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
			NavigationRoutes.shoppingListsDialog(initialRoute)

		public fun openStores(): NavDirections =
			NavigationRoutes.openStores()

		public fun openSupport(): NavDirections =
			NavigationRoutes.contact()

		public fun openWebModel(initParams: WebModelInitParams): NavDirections =
			NavigationRoutes.webModel(initParams)

		/**
		 * Only url is required, so openWebPage(url) forwards (url, null, null, true) to webPage.
		 */
		public fun openWebPage(
			url: String,
			title: String? = null,
			fileName: String? = null,
			showTabBar: Boolean = true,
		): NavDirections =
			NavigationRoutes.webPage(url, title, fileName, showTabBar)

		/**
		 * Same target as openFavorites.
		 */
		public fun openWishlist(): NavDirections =
			NavigationRoutes.shoppingLists()
	}
}

package pl.velvirix.feature.profile.delete_account

import androidx.navigation.NavDirections
import pl.velvirix.AppRoutes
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

// Navigation entry points for the delete-account feature; each one delegates to AppRoutes.
class DeleteAccountRoutes private constructor() {

	/**
	 * Every function here forwards its arguments unchanged and in the same order to the AppRoutes
	 * function of the same name, and returns that result. Forwarding is by position, so swapping
	 * two parameters of the same type on either side still compiles but swaps the values. Callers
	 * get the defaults declared here; AppRoutes' own defaults are never reached through this
	 * class.
	 */
	companion object {

		public fun openAbout(): NavDirections =
			AppRoutes.openAbout()

		public fun openAccount(): NavDirections =
			AppRoutes.openAccount()

		public fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
			AppRoutes.openAdditionalServices(initialRoute)

		/**
		 * questionProductId is passed separately from productBasicData, after viewType.
		 */
		public fun openAskOrAnswer(
			viewType: AskOrAnswerViewType,
			productBasicData: ProductBasicData,
			questionProductId: String,
		): NavDirections =
			AppRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

		public fun openBlikPayment(
			orderId: String,
			initialRoute: BlikPaymentDialogRoute,
		): NavDirections =
			AppRoutes.openBlikPayment(orderId, initialRoute)

		/**
		 * initialBoxId is forwarded without a range check.
		 */
		public fun openBox(initialBoxId: Int): NavDirections =
			AppRoutes.openBox(initialBoxId)

		public fun openBoxWarning(
			requestOrigin: BoxWarningRequestOrigin,
			requestTarget: BoxWarningRequestTarget,
		): NavDirections =
			AppRoutes.openBoxWarning(requestOrigin, requestTarget)

		public fun openBrands(): NavDirections =
			AppRoutes.openBrands()

		/**
		 * campaignId and experienceId are both nullable Strings passed by position. A null for
		 * either is forwarded as null.
		 */
		public fun openCampaignProduct(
			productId: String,
			isProductInBoxRolledItems: Boolean,
			listEventLocation: EventLocation?,
			campaignId: String?,
			experienceId: String?,
		): NavDirections =
			AppRoutes.openCampaignProduct(
				productId,
				isProductInBoxRolledItems,
				listEventLocation,
				campaignId,
				experienceId
			)

		public fun openCampaigns(): NavDirections =
			AppRoutes.openCampaigns()

		public fun openCart(): NavDirections =
			AppRoutes.openCart()

		public fun openCartSummary(): NavDirections =
			AppRoutes.openCartSummary()

		public fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
			AppRoutes.openCategories(screenContent)

		public fun openCategory(categoryId: String): NavDirections =
			AppRoutes.openCategory(categoryId)

		public fun openCompare(): NavDirections =
			AppRoutes.openCompare()

		public fun openContact(): NavDirections =
			AppRoutes.openContact()

		public fun openContactForm(): NavDirections =
			AppRoutes.openContactForm()

		public fun openDashboard(): NavDirections =
			AppRoutes.openDashboard()

		public fun openDefaultData(
			defaultDataType: DefaultDataType,
			requestingFragment: DefaultDataRequestingFragment,
		): NavDirections =
			AppRoutes.openDefaultData(defaultDataType, requestingFragment)

		public fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
			AppRoutes.openDefaultDataDialog(initialRoute)

		public fun openDepartmentDetails(
			departmentId: String,
			requestingFragment: DepartmentDetailsRequestingFragment,
		): NavDirections =
			AppRoutes.openDepartmentDetails(departmentId, requestingFragment)

		/**
		 * Both arguments are Strings; keep departmentName first.
		 */
		public fun openDepartmentHours(
			departmentName: String,
			openingHours: String,
		): NavDirections =
			AppRoutes.openDepartmentHours(departmentName, openingHours)

		public fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
			AppRoutes.openDepartmentList(requestingFragment)

		/**
		 * description comes before name, and both are Strings, so a swap compiles.
		 */
		public fun openDescriptionDialog(
			description: String,
			name: String,
		): NavDirections =
			AppRoutes.openDescriptionDialog(description, name)

		public fun openDotpayOptions(
			options: DotpayPaymentOptions,
			dotpayRequestTarget: DotpayRequestTarget,
		): NavDirections =
			AppRoutes.openDotpayOptions(options, dotpayRequestTarget)

		/**
		 * Both payment arguments default to null and reach AppRoutes as null when omitted.
		 */
		public fun openDotpayPayment(
			orderId: String,
			dotpayPaymentOptions: DotpayPaymentOptions? = null,
			dotpayPaymentStatus: DotpayPaymentStatus? = null,
		): NavDirections =
			AppRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

		/**
		 * fromPayByLink and tPayCancelled are adjacent Booleans, so swapping them in the
		 * forwarding call would compile unnoticed. An omitted status or request type is forwarded
		 * as an explicit null.
		 */
		public fun openDotpayRequest(
			orderId: String,
			dotpayPaymentStatus: DotpayPaymentStatus? = null,
			dotpayRequestType: DotpayRequestType? = null,
			fromPayByLink: Boolean = false,
			tPayCancelled: Boolean = false,
		): NavDirections =
			AppRoutes.openDotpayRequest(
				orderId,
				dotpayPaymentStatus,
				dotpayRequestType,
				fromPayByLink,
				tPayCancelled
			)

		public fun openFavorites(): NavDirections =
			AppRoutes.openFavorites()

		public fun openFilter(initialRoute: FilterRoutes): NavDirections =
			AppRoutes.openFilter(initialRoute)

		public fun openGuarantee(): NavDirections =
			AppRoutes.openGuarantee()

		public fun openHelp(): NavDirections =
			AppRoutes.openHelp()

		public fun openHome(): NavDirections =
			AppRoutes.openHome()

		/**
		 * producerWarrantyLengthMonths is forwarded without validation, so zero or negative values
		 * pass through as given.
		 */
		public fun openInsurance(
			insuranceVariant: InsuranceVariant,
			documentLink: String,
			producerWarrantyLengthMonths: Int,
		): NavDirections =
			AppRoutes.openInsurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

		public fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
			AppRoutes.openInstallmentDialog(initialRoute)

		public fun openLegal(): NavDirections =
			AppRoutes.openLegal()

		/**
		 * The biometric prompt stays on unless the caller passes false explicitly.
		 */
		public fun openLogin(
			redirectTo: RedirectTo,
			loginTrigger: LoginTrigger,
			showBiometricPrompt: Boolean = true,
		): NavDirections =
			AppRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

		public fun openLoginBackTo(
			onLoginBackTo: OnLoginBackTo,
			loginTrigger: LoginTrigger,
			allowRedirectionResult: Boolean,
		): NavDirections =
			AppRoutes.openLoginBackTo(onLoginBackTo, loginTrigger, allowRedirectionResult)

		public fun openLoyalty(): NavDirections =
			AppRoutes.openLoyalty()

		public fun openMenu(): NavDirections =
			AppRoutes.openMenu()

		/**
		 * logoutOnUnacceptedConsents and accountConnected are both Booleans with no defaults.
		 * Their order must match AppRoutes exactly.
		 */
		public fun openMissingConsents(
			consentsData: MissingConsentsData,
			logoutOnUnacceptedConsents: Boolean,
			accountConnected: Boolean,
		): NavDirections =
			AppRoutes.openMissingConsents(
				consentsData,
				logoutOnUnacceptedConsents,
				accountConnected
			)

		public fun openNews(newsId: String): NavDirections =
			AppRoutes.openNews(newsId)

		public fun openNewsArticle(
			newsId: String,
			newsType: NewsType,
			websiteBaseUrl: String,
		): NavDirections =
			AppRoutes.openNewsArticle(newsId, newsType, websiteBaseUrl)

		public fun openNewsDetails(
			newsId: String,
			newsType: NewsType,
		): NavDirections =
			AppRoutes.openNewsDetails(newsId, newsType)

		public fun openNewsList(
			newsType: NewsType,
			websiteBaseUrl: String,
		): NavDirections =
			AppRoutes.openNewsList(newsType, websiteBaseUrl)

		public fun openNotifications(): NavDirections =
			AppRoutes.openNotifications()

		/**
		 * orderId and orderNumber are both Strings, so passing one in place of the other compiles.
		 */
		public fun openOrderDetails(
			orderId: String,
			orderNumber: String,
		): NavDirections =
			AppRoutes.openOrderDetails(orderId, orderNumber)

		public fun openOrders(): NavDirections =
			AppRoutes.openOrders()

		/**
		 * orderPrice is passed as a Float with no rounding here. For example, 19.99 becomes the
		 * nearest Float value, not exactly 19.99.
		 */
		public fun openOrderTransfer(
			orderPrice: Float,
			orderTransferTitle: String,
		): NavDirections =
			AppRoutes.openOrderTransfer(orderPrice, orderTransferTitle)

		public fun openPaymentMethods(): NavDirections =
			AppRoutes.openPaymentMethods()

		public fun openPayments(): NavDirections =
			AppRoutes.openPayments()

		public fun openPhoto(photoUrl: String): NavDirections =
			AppRoutes.openPhoto(photoUrl)

		/**
		 * All three arguments are Strings in a fixed order: id, then text, then tooltip.
		 */
		public fun openProductAvailability(
			productId: String,
			availabilityText: String,
			availabilityTooltip: String,
		): NavDirections =
			AppRoutes.openProductAvailability(productId, availabilityText, availabilityTooltip)

		/**
		 * commentId may be null, and isHotShot defaults to false.
		 */
		public fun openProductComment(
			productId: String,
			commentId: String?,
			isHotShot: Boolean = false,
		): NavDirections =
			AppRoutes.openProductComment(productId, commentId, isHotShot)

		public fun openProductCompare(productId: String): NavDirections =
			AppRoutes.openProductCompare(productId)

		public fun openProductCount(
			productData: ProductData,
			requestingFragment: ProductCountRequestingFragment,
		): NavDirections =
			AppRoutes.openProductCount(productData, requestingFragment)

		public fun openProductCoupon(
			productId: String,
			promotionCoupon: String?,
		): NavDirections =
			AppRoutes.openProductCoupon(productId, promotionCoupon)

		public fun openProductDelivery(productId: String): NavDirections =
			AppRoutes.openProductDelivery(productId)

		public fun openProductGallery(productId: String): NavDirections =
			AppRoutes.openProductGallery(productId)

		/**
		 * listEventLocation defaults to null.
		 */
		public fun openProductList(
			viewType: ProductViewType,
			listEventLocation: EventLocation? = null,
		): NavDirections =
			AppRoutes.openProductList(viewType, listEventLocation)

		/**
		 * initialPhotoUrl is forwarded as given.
		 */
		public fun openProductPhotos(
			productId: String,
			initialPhotoUrl: String,
		): NavDirections =
			AppRoutes.openProductPhotos(productId, initialPhotoUrl)

		public fun openProductPrice(productId: String): NavDirections =
			AppRoutes.openProductPrice(productId)

		/**
		 * forHotShot has no default, so every caller must choose it.
		 */
		public fun openProductQuestion(
			productBasicData: ProductBasicData,
			questionData: ProductQuestionData,
			questionProductId: String,
			forHotShot: Boolean,
		): NavDirections =
			AppRoutes.openProductQuestion(
				productBasicData,
				questionData,
				questionProductId,
				forHotShot
			)

		public fun openProductRanking(productId: String): NavDirections =
			AppRoutes.openProductRanking(productId)

		/**
		 * defaultRating defaults to 0 and is not range-checked here. All three flags default to
		 * false, so a call with only productId forwards 0, false, false, false.
		 */
		public fun openProductReview(
			productId: String,
			defaultRating: Int = 0,
			withCode: Boolean = false,
			fromMyComments: Boolean = false,
		): NavDirections =
			AppRoutes.openProductReview(productId, defaultRating, withCode, fromMyComments)

		public fun openProducts(viewType: ProductsViewType): NavDirections =
			AppRoutes.openProducts(viewType)

		public fun openProductSpecs(productId: String): NavDirections =
			AppRoutes.openProductSpecs(productId)

		public fun openProductStock(productId: String): NavDirections =
			AppRoutes.openProductStock(productId)

		public fun openProductVariants(
			initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
			requestingFragment: ProductVariantsRequestingFragment,
		): NavDirections =
			AppRoutes.openProductVariants(initialRouteData, requestingFragment)

		public fun openPromotions(): NavDirections =
			AppRoutes.openPromotions()

		public fun openRanking(): NavDirections =
			AppRoutes.openRanking()

		public fun openReturns(): NavDirections =
			AppRoutes.openReturns()

		public fun openRoot(): NavDirections =
			AppRoutes.openRoot()

		/**
		 * searchInputTransitionData is optional and forwarded as null when omitted.
		 */
		public fun openSearchResults(
			query: String,
			groupId: String,
			requestingFragment: SearchRequestingFragment,
			searchInputTransitionData: SearchInputTransitionData? = null,
		): NavDirections =
			AppRoutes.openSearchResults(
				query,
				groupId,
				requestingFragment,
				searchInputTransitionData
			)

		public fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
			AppRoutes.openSendEmailRecommendations(data)

		public fun openSettings(): NavDirections =
			AppRoutes.openSettings()

		public fun openShoppingList(shoppingListId: String): NavDirections =
			AppRoutes.openShoppingList(shoppingListId)

		public fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
			AppRoutes.openShoppingListsDialog(initialRoute)

		public fun openStores(): NavDirections =
			AppRoutes.openStores()

		public fun openSupport(): NavDirections =
			AppRoutes.openSupport()

		public fun openWebModel(initParams: WebModelInitParams): NavDirections =
			AppRoutes.openWebModel(initParams)

		/**
		 * Only url is required. title and fileName default to null, and the tab bar is shown
		 * unless showTabBar is false.
		 */
		public fun openWebPage(
			url: String,
			title: String? = null,
			fileName: String? = null,
			showTabBar: Boolean = true,
		): NavDirections =
			AppRoutes.openWebPage(url, title, fileName, showTabBar)

		public fun openWishlist(): NavDirections =
			AppRoutes.openWishlist()
	}
}

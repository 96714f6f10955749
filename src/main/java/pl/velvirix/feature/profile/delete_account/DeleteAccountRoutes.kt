package pl.velvirix.feature.profile.delete_account

import m5.m_2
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

		public fun openAbout(): m_2 =
			AppRoutes.openAbout()

		public fun openAccount(): m_2 =
			AppRoutes.openAccount()

		public fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 =
			AppRoutes.openAdditionalServices(initialRoute)

		/**
		 * questionProductId is passed separately from productBasicData, after viewType.
		 */
		public fun openAskOrAnswer(
			viewType: AskOrAnswerViewType,
			productBasicData: ProductBasicData,
			questionProductId: String,
		): m_2 =
			AppRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

		public fun openBlikPayment(
			orderId: String,
			initialRoute: BlikPaymentDialogRoute,
		): m_2 =
			AppRoutes.openBlikPayment(orderId, initialRoute)

		/**
		 * initialBoxId is forwarded without a range check.
		 */
		public fun openBox(initialBoxId: Int): m_2 =
			AppRoutes.openBox(initialBoxId)

		public fun openBoxWarning(
			requestOrigin: BoxWarningRequestOrigin,
			requestTarget: BoxWarningRequestTarget,
		): m_2 =
			AppRoutes.openBoxWarning(requestOrigin, requestTarget)

		public fun openBrands(): m_2 =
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
		): m_2 =
			AppRoutes.openCampaignProduct(
				productId,
				isProductInBoxRolledItems,
				listEventLocation,
				campaignId,
				experienceId
			)

		public fun openCampaigns(): m_2 =
			AppRoutes.openCampaigns()

		public fun openCart(): m_2 =
			AppRoutes.openCart()

		public fun openCartSummary(): m_2 =
			AppRoutes.openCartSummary()

		public fun openCategories(screenContent: CategoriesScreenContent): m_2 =
			AppRoutes.openCategories(screenContent)

		public fun openCategory(categoryId: String): m_2 =
			AppRoutes.openCategory(categoryId)

		public fun openCompare(): m_2 =
			AppRoutes.openCompare()

		public fun openContact(): m_2 =
			AppRoutes.openContact()

		public fun openContactForm(): m_2 =
			AppRoutes.openContactForm()

		public fun openDashboard(): m_2 =
			AppRoutes.openDashboard()

		public fun openDefaultData(
			defaultDataType: DefaultDataType,
			requestingFragment: DefaultDataRequestingFragment,
		): m_2 =
			AppRoutes.openDefaultData(defaultDataType, requestingFragment)

		public fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 =
			AppRoutes.openDefaultDataDialog(initialRoute)

		public fun openDepartmentDetails(
			departmentId: String,
			requestingFragment: DepartmentDetailsRequestingFragment,
		): m_2 =
			AppRoutes.openDepartmentDetails(departmentId, requestingFragment)

		/**
		 * Both arguments are Strings; keep departmentName first.
		 */
		public fun openDepartmentHours(
			departmentName: String,
			openingHours: String,
		): m_2 =
			AppRoutes.openDepartmentHours(departmentName, openingHours)

		public fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 =
			AppRoutes.openDepartmentList(requestingFragment)

		/**
		 * description comes before name, and both are Strings, so a swap compiles.
		 */
		public fun openDescriptionDialog(
			description: String,
			name: String,
		): m_2 =
			AppRoutes.openDescriptionDialog(description, name)

		public fun openDotpayOptions(
			options: DotpayPaymentOptions,
			dotpayRequestTarget: DotpayRequestTarget,
		): m_2 =
			AppRoutes.openDotpayOptions(options, dotpayRequestTarget)

		/**
		 * Both payment arguments default to null and reach AppRoutes as null when omitted.
		 */
		public fun openDotpayPayment(
			orderId: String,
			dotpayPaymentOptions: DotpayPaymentOptions? = null,
			dotpayPaymentStatus: DotpayPaymentStatus? = null,
		): m_2 =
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
		): m_2 =
			AppRoutes.openDotpayRequest(
				orderId,
				dotpayPaymentStatus,
				dotpayRequestType,
				fromPayByLink,
				tPayCancelled
			)

		public fun openFavorites(): m_2 =
			AppRoutes.openFavorites()

		public fun openFilter(initialRoute: FilterRoutes): m_2 =
			AppRoutes.openFilter(initialRoute)

		public fun openGuarantee(): m_2 =
			AppRoutes.openGuarantee()

		public fun openHelp(): m_2 =
			AppRoutes.openHelp()

		public fun openHome(): m_2 =
			AppRoutes.openHome()

		/**
		 * producerWarrantyLengthMonths is forwarded without validation, so zero or negative values
		 * pass through as given.
		 */
		public fun openInsurance(
			insuranceVariant: InsuranceVariant,
			documentLink: String,
			producerWarrantyLengthMonths: Int,
		): m_2 =
			AppRoutes.openInsurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

		public fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 =
			AppRoutes.openInstallmentDialog(initialRoute)

		public fun openLegal(): m_2 =
			AppRoutes.openLegal()

		/**
		 * The biometric prompt stays on unless the caller passes false explicitly.
		 */
		public fun openLogin(
			redirectTo: RedirectTo,
			loginTrigger: LoginTrigger,
			showBiometricPrompt: Boolean = true,
		): m_2 =
			AppRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

		public fun openLoginBackTo(
			onLoginBackTo: OnLoginBackTo,
			loginTrigger: LoginTrigger,
			allowRedirectionResult: Boolean,
		): m_2 =
			AppRoutes.openLoginBackTo(onLoginBackTo, loginTrigger, allowRedirectionResult)

		public fun openLoyalty(): m_2 =
			AppRoutes.openLoyalty()

		public fun openMenu(): m_2 =
			AppRoutes.openMenu()

		/**
		 * logoutOnUnacceptedConsents and accountConnected are both Booleans with no defaults.
		 * Their order must match AppRoutes exactly.
		 */
		public fun openMissingConsents(
			consentsData: MissingConsentsData,
			logoutOnUnacceptedConsents: Boolean,
			accountConnected: Boolean,
		): m_2 =
			AppRoutes.openMissingConsents(
				consentsData,
				logoutOnUnacceptedConsents,
				accountConnected
			)

		public fun openNews(newsId: String): m_2 =
			AppRoutes.openNews(newsId)

		public fun openNewsArticle(
			newsId: String,
			newsType: NewsType,
			websiteBaseUrl: String,
		): m_2 =
			AppRoutes.openNewsArticle(newsId, newsType, websiteBaseUrl)

		public fun openNewsDetails(
			newsId: String,
			newsType: NewsType,
		): m_2 =
			AppRoutes.openNewsDetails(newsId, newsType)

		public fun openNewsList(
			newsType: NewsType,
			websiteBaseUrl: String,
		): m_2 =
			AppRoutes.openNewsList(newsType, websiteBaseUrl)

		public fun openNotifications(): m_2 =
			AppRoutes.openNotifications()

		/**
		 * orderId and orderNumber are both Strings, so passing one in place of the other compiles.
		 */
		public fun openOrderDetails(
			orderId: String,
			orderNumber: String,
		): m_2 =
			AppRoutes.openOrderDetails(orderId, orderNumber)

		public fun openOrders(): m_2 =
			AppRoutes.openOrders()

		/**
		 * orderPrice is passed as a Float with no rounding here. For example, 19.99 becomes the
		 * nearest Float value, not exactly 19.99.
		 */
		public fun openOrderTransfer(
			orderPrice: Float,
			orderTransferTitle: String,
		): m_2 =
			AppRoutes.openOrderTransfer(orderPrice, orderTransferTitle)

		public fun openPaymentMethods(): m_2 =
			AppRoutes.openPaymentMethods()

		public fun openPayments(): m_2 =
			AppRoutes.openPayments()

		public fun openPhoto(photoUrl: String): m_2 =
			AppRoutes.openPhoto(photoUrl)

		/**
		 * All three arguments are Strings in a fixed order: id, then text, then tooltip.
		 */
		public fun openProductAvailability(
			productId: String,
			availabilityText: String,
			availabilityTooltip: String,
		): m_2 =
			AppRoutes.openProductAvailability(productId, availabilityText, availabilityTooltip)

		/**
		 * commentId may be null, and isHotShot defaults to false.
		 */
		public fun openProductComment(
			productId: String,
			commentId: String?,
			isHotShot: Boolean = false,
		): m_2 =
			AppRoutes.openProductComment(productId, commentId, isHotShot)

		public fun openProductCompare(productId: String): m_2 =
			AppRoutes.openProductCompare(productId)

		public fun openProductCount(
			productData: ProductData,
			requestingFragment: ProductCountRequestingFragment,
		): m_2 =
			AppRoutes.openProductCount(productData, requestingFragment)

		public fun openProductCoupon(
			productId: String,
			promotionCoupon: String?,
		): m_2 =
			AppRoutes.openProductCoupon(productId, promotionCoupon)

		public fun openProductDelivery(productId: String): m_2 =
			AppRoutes.openProductDelivery(productId)

		public fun openProductGallery(productId: String): m_2 =
			AppRoutes.openProductGallery(productId)

		/**
		 * listEventLocation defaults to null.
		 */
		public fun openProductList(
			viewType: ProductViewType,
			listEventLocation: EventLocation? = null,
		): m_2 =
			AppRoutes.openProductList(viewType, listEventLocation)

		/**
		 * initialPhotoUrl is forwarded as given.
		 */
		public fun openProductPhotos(
			productId: String,
			initialPhotoUrl: String,
		): m_2 =
			AppRoutes.openProductPhotos(productId, initialPhotoUrl)

		public fun openProductPrice(productId: String): m_2 =
			AppRoutes.openProductPrice(productId)

		/**
		 * forHotShot has no default, so every caller must choose it.
		 */
		public fun openProductQuestion(
			productBasicData: ProductBasicData,
			questionData: ProductQuestionData,
			questionProductId: String,
			forHotShot: Boolean,
		): m_2 =
			AppRoutes.openProductQuestion(
				productBasicData,
				questionData,
				questionProductId,
				forHotShot
			)

		public fun openProductRanking(productId: String): m_2 =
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
		): m_2 =
			AppRoutes.openProductReview(productId, defaultRating, withCode, fromMyComments)

		public fun openProducts(viewType: ProductsViewType): m_2 =
			AppRoutes.openProducts(viewType)

		public fun openProductSpecs(productId: String): m_2 =
			AppRoutes.openProductSpecs(productId)

		public fun openProductStock(productId: String): m_2 =
			AppRoutes.openProductStock(productId)

		public fun openProductVariants(
			initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
			requestingFragment: ProductVariantsRequestingFragment,
		): m_2 =
			AppRoutes.openProductVariants(initialRouteData, requestingFragment)

		public fun openPromotions(): m_2 =
			AppRoutes.openPromotions()

		public fun openRanking(): m_2 =
			AppRoutes.openRanking()

		public fun openReturns(): m_2 =
			AppRoutes.openReturns()

		public fun openRoot(): m_2 =
			AppRoutes.openRoot()

		/**
		 * searchInputTransitionData is optional and forwarded as null when omitted.
		 */
		public fun openSearchResults(
			query: String,
			groupId: String,
			requestingFragment: SearchRequestingFragment,
			searchInputTransitionData: SearchInputTransitionData? = null,
		): m_2 =
			AppRoutes.openSearchResults(
				query,
				groupId,
				requestingFragment,
				searchInputTransitionData
			)

		public fun openSendEmailRecommendations(data: SendEmailRecommendationsData): m_2 =
			AppRoutes.openSendEmailRecommendations(data)

		public fun openSettings(): m_2 =
			AppRoutes.openSettings()

		public fun openShoppingList(shoppingListId: String): m_2 =
			AppRoutes.openShoppingList(shoppingListId)

		public fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 =
			AppRoutes.openShoppingListsDialog(initialRoute)

		public fun openStores(): m_2 =
			AppRoutes.openStores()

		public fun openSupport(): m_2 =
			AppRoutes.openSupport()

		public fun openWebModel(initParams: WebModelInitParams): m_2 =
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
		): m_2 =
			AppRoutes.openWebPage(url, title, fileName, showTabBar)

		public fun openWishlist(): m_2 =
			AppRoutes.openWishlist()
	}
}

/*
 * Maps each app-level navigation intent to a destination built by NavigationRoutes, so callers ask
 * for a screen by purpose and get back what that factory returns. Every function in the companion
 * is a stateless one-step delegate that passes its arguments through in the same order, sometimes
 * adding a fixed value or relying on a default. No state is kept between calls and no call order
 * is required. Several intents share one factory call; for instance, the size guide, returns, FAQ
 * and info entries all build the same help destination.
 */
package pl.velvirix.feature.profile.change_password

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
 * global configuration tool to find to which destination you call a navigation
 * keeping all your application navigation in one place
 */
@Suppress("TooManyFunctions")
class AppNavigation private constructor() {
	companion object {
		const val NONE = 0
		
		fun openCategory(categoryId: String) = NavigationRoutes.category(categoryId)
		
		fun openCategories(screenContent: CategoriesScreenContent) = NavigationRoutes.categories(
			screenContent,
		)
		
		/**
		 * Delegates to the help route with no argument, the same destination as openReturns,
		 * openFaq and openInfo, so the size guide has no route of its own here.
		 */
		fun openSizeGuide() = NavigationRoutes.openHelp()
		
		/**
		 * Shares NavigationRoutes.group() with openBrandList; both pass no arguments, so the two
		 * intents land on the same destination.
		 */
		fun openMainMenu(
			
		) = NavigationRoutes.group(
			
		)
		
		fun openDepartmentDetails(
			departmentId: String,
			requestingFragment: DepartmentDetailsRequestingFragment,
		) = NavigationRoutes.departmentDetails(departmentId, requestingFragment)
	
		/**
		 * Same shoppingLists() call as openWishlist, so favourites and wishlist resolve
		 * identically.
		 */
		fun openFavorites(
			
		) = NavigationRoutes.shoppingLists(
			
		)
		
		fun openDepartmentList(
			requestingFragment: DepartmentListRequestingFragment,
		) = NavigationRoutes.departmentList(requestingFragment)
		
		fun openDepartmentHours(
			departmentName: String,
			openingHours: String,
		) = NavigationRoutes.departmentHours(departmentName, openingHours)
		
		fun openProducts(
			viewType: ProductsViewType,
		) = NavigationRoutes.products(viewType)
		
		/**
		 * Resolves to profile(), as do openProfile and openAccount.
		 */
		fun openLoyalty(
			
		) = NavigationRoutes.profile(
			
		)
		
		/**
		 * Forwards all three values unchanged; showBiometricPrompt defaults to true, so callers
		 * that omit it pass true and must pass false explicitly to turn the prompt request off.
		 */
		fun openLogin(
			redirectTo: RedirectTo,
			loginTrigger: LoginTrigger,
			showBiometricPrompt: Boolean = true,
		) = NavigationRoutes.login(
			redirectTo,
			loginTrigger,
			showBiometricPrompt,
		)
		
		fun openBrandList(
			
		) = NavigationRoutes.group(
			
		)
		
		fun openWishlist(
			
		) = NavigationRoutes.shoppingLists(
			
		)
		
		/**
		 * Points the newsletter intent at notificationsSettings() rather than at a dedicated
		 * newsletter route.
		 */
		fun openNewsletter(
			
		) = NavigationRoutes.notificationsSettings(
			
		)
		
		/**
		 * Defaults fill in the optional values: openProductRating("42") forwards ("42", 0, false,
		 * false) to productEvaluation.
		 */
		fun openProductRating(
			productId: String,
			defaultRating: Int = 0,
			withCode: Boolean = false,
			fromMyComments: Boolean = false,
		) = NavigationRoutes.productEvaluation(
			productId,
			defaultRating,
			withCode,
			fromMyComments,
		)
		
		fun openPromotions(
			
		) = NavigationRoutes.promotions(
			
		)
		
		fun openShoppingList(
			shoppingListId: String,
		) = NavigationRoutes.shoppingList(shoppingListId)
		
		fun openSettings(
			
		) = NavigationRoutes.settings(
			
		)
		
		/**
		 * Uses the product gallery route with just the product id; no video-specific parameter is
		 * passed.
		 */
		fun openProductVideo(
			productId: String,
		) = NavigationRoutes.openProductGallery(
			productId,
		)
		
		/**
		 * searchInputTransitionData defaults to null and is passed through as given, so only
		 * callers that supply it hand transition data to the search destination.
		 */
		fun openSearchResults(
			query: String,
			groupId: String,
			requestingFragment: SearchRequestingFragment,
			searchInputTransitionData: SearchInputTransitionData? = null
		) = NavigationRoutes.search(
			query,
			groupId,
			requestingFragment,
			searchInputTransitionData,
		)
		
		fun openProductFilter(
			initialRoute: FilterRoutes,
		) = NavigationRoutes.filter(
			initialRoute,
		)
		
		/**
		 * listEventLocation defaults to null; openProductAlternatives and openProductAccessories
		 * call the same factory with a Product view type and an explicit null.
		 */
		fun openProductList(
			viewType: ProductViewType,
			listEventLocation: EventLocation? = null,
		) = NavigationRoutes.product(
			viewType,
			listEventLocation,
		)
		
		fun openShoppingListsDialog(
			initialRoute: ShoppingListsDialogRoutes,
		) = NavigationRoutes.shoppingListsDialog(
			initialRoute,
		)
		
		fun openAvailabilityTooltip(
			productId: String,
			availabilityText: String,
			availabilityTooltip: String,
		) = NavigationRoutes.productAvailability(
			productId,
			availabilityText,
			availabilityTooltip,
		)
		
		fun openPrivacy(
			
		) = NavigationRoutes.openPrivacy(
			
		)
		
		fun openMissingConsents(
			consentsData: MissingConsentsData,
			logoutOnUnacceptedConsents: Boolean,
			accountConnected: Boolean
		) = NavigationRoutes.missingConsents(
			consentsData,
			logoutOnUnacceptedConsents,
			accountConnected,
		)
		
		fun openCheckoutSummary(
			
		) = NavigationRoutes.openCheckout(
			
		)
		
		fun openCart(
			
		) = NavigationRoutes.openBasket(
			
		)
		
		fun openProfile(
			
		) = NavigationRoutes.profile(
			
		)
		
		/**
		 * Wraps the id in ProductViewType.Product and passes null for the event location, so id
		 * "7" becomes product(Product("7"), null), the same call openProductAccessories makes.
		 */
		fun openProductAlternatives(
			productId: String,
		) = NavigationRoutes.product(ProductViewType.Product(productId), null)
		
		fun openDefaultDataDialog(
			initialRoute: DefaultDataRoute,
		) = NavigationRoutes.defaultDataRoute(
			initialRoute,
		)
		
		fun openProductVariants(
			initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
			requestingFragment: ProductVariantsRequestingFragment,
		) = NavigationRoutes.productVariants(
			initialRouteData,
			requestingFragment,
		)
		
		fun openContact(
			
		) = NavigationRoutes.contact(
			
		)
		
		/**
		 * First of four NavigationRoutes.news overloads used here, each picked by argument types:
		 * (newsId), (newsType, websiteBaseUrl), (newsId, newsType) and (newsId, newsType,
		 * websiteBaseUrl).
		 */
		fun openNewsDetails(
				newsId: String,
		) = NavigationRoutes.news(
				newsId,
		)
		
		/**
		 * The order price is a Float passed straight through; no rounding or formatting is applied
		 * here.
		 */
		fun openBankTransfer(
			orderPrice: Float,
			orderTransferTitle: String,
		) = NavigationRoutes.orderTransfer(
			orderPrice,
			orderTransferTitle,
		)
		
		/**
		 * Both payment options and status default to null, so openDotpayPayment("A1") forwards
		 * ("A1", null, null) to dotpayPayment.
		 */
		fun openDotpayPayment(
			orderId: String,
			dotpayPaymentOptions: DotpayPaymentOptions? = null,
			dotpayPaymentStatus: DotpayPaymentStatus? = null
		) = NavigationRoutes.dotpayPayment(
			orderId,
			dotpayPaymentOptions,
			dotpayPaymentStatus,
		)
		
		/**
		 * Builds the dotpayRequest destination; given only an order id, it forwards a null status,
		 * a null request type and false for both flags.
		 */
		fun openDotpayPaymentResult(
			orderId: String,
			dotpayPaymentStatus: DotpayPaymentStatus? = null,
			dotpayRequestType: DotpayRequestType? = null,
			fromPayByLink: Boolean = false,
			tPayCancelled: Boolean = false,
		) = NavigationRoutes.dotpayRequest(
			orderId,
			dotpayPaymentStatus,
			dotpayRequestType,
			fromPayByLink,
			tPayCancelled,
		)
		
		fun openInstallmentDialog(
			initialRoute: InstallmentDialogRoute,
		) = NavigationRoutes.installmentDialog(
			initialRoute,
		)
		
		/**
		 * Second news overload, with no id and only the type and base URL. It is told apart from
		 * openNewsDetailsByType by its String second argument.
		 */
		fun openNewsWebViewByType(
			newsType: NewsType,
			websiteBaseUrl: String,
		) = NavigationRoutes.news(newsType, websiteBaseUrl)
		
		fun openProductReviews(
			productId: String,
		) = NavigationRoutes.openProductReviews(
			productId,
		)
		
		fun openProductStock(
			productId: String,
		) = NavigationRoutes.productAvailabilityInDepartments(
			productId,
		)
		
		fun openDefaultData(
			defaultDataType: DefaultDataType,
			requestingFragment: DefaultDataRequestingFragment,
		) = NavigationRoutes.defaultData(
			defaultDataType,
			requestingFragment,
		)
		
		fun openPaymentMethods(
			
		) = NavigationRoutes.openPayments(
			
		)
		
		/**
		 * Defaults keep the tab bar shown and leave the title and file name null, so
		 * openWebDocument(url) forwards (url, null, null, true) to webPage.
		 */
		fun openWebDocument(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) =
			NavigationRoutes.webPage(url, title, fileName, showTabBar)
		
		/**
		 * Third news overload, taking an id and a type but no base URL.
		 */
		fun openNewsDetailsByType(
			newsId: String,
			newsType: NewsType,
		) = NavigationRoutes.news(
			newsId,
			newsType,
		)
		
		fun openDotpayOptions(
			options: DotpayPaymentOptions,
			dotpayRequestTarget: DotpayRequestTarget,
		) = NavigationRoutes.dotpayTarget(
			options,
			dotpayRequestTarget,
		)
		
		fun openTerms(
			
		) = NavigationRoutes.openTerms(
			
		)
		
		/**
		 * Resolves to contact(), identical to openContact.
		 */
		fun openSupport(
			
		) = NavigationRoutes.contact(
			
		)
		
		fun openProductSpecs(
			productId: String,
		) = NavigationRoutes.openProductSpecs(
			productId,
		)
		
		fun openRegistration(
			
		) = NavigationRoutes.openRegister(
			
		)
		
		fun openBlikPayment(
			orderId: String,
			initialRoute: BlikPaymentDialogRoute,
		) = NavigationRoutes.blikPayment(
			orderId,
			initialRoute,
		)
	
		/**
		 * All five parameters are required, including the nullable ones, so callers must pass null
		 * explicitly for a missing location, campaign or experience id.
		 */
		fun openProductInBox(
			productId: String,
			isProductInBoxRolledItems: Boolean,
			listEventLocation: EventLocation?,
			campaignId: String?,
			experienceId: String?,
		) = NavigationRoutes.productInBox(
			productId,
			isProductInBoxRolledItems,
			listEventLocation,
			campaignId,
			experienceId,
		)
		
		fun openAdditionalServices(
			initialRoute: AdditionalServicesRoute,
		) = NavigationRoutes.additionalServices(
			initialRoute,
		)
		
		fun openDeliveryOptions(
			
		) = NavigationRoutes.openDeliveryInfo(
			
		)
		
		/**
		 * Same settings() call as openSettings.
		 */
		fun openAppSettings(
			
		) = NavigationRoutes.settings(
			
		)
		
		fun openAbout(
			
		) = NavigationRoutes.openAbout(
			
		)
		
		fun openOrderDetails(
			orderId: String,
			orderNumber: String,
		) = NavigationRoutes.order(
			orderId,
			orderNumber,
		)
		
		/**
		 * promotionCoupon may be null and is forwarded without any check here.
		 */
		fun openProductPromotion(productId: String, promotionCoupon: String?) =
			NavigationRoutes.productCoupon(productId, promotionCoupon)
		
		fun openInsuranceDetails(
			insuranceVariant: InsuranceVariant,
			documentLink: String,
			producerWarrantyLengthMonths: Int,
		) = NavigationRoutes.insurance(
			insuranceVariant,
			documentLink,
			producerWarrantyLengthMonths,
		)
		
		fun openOrders(
			
		) = NavigationRoutes.ordersList(
			
		)
		
		fun openEmailRecommendations(data: SendEmailRecommendationsData) = NavigationRoutes.emailRecommendations(data)
		
		/**
		 * Another openHelp() alias, alongside openSizeGuide, openFaq and openInfo.
		 */
		fun openReturns() = NavigationRoutes.openHelp()
		
		fun openFaq(
			
		) = NavigationRoutes.openHelp(
			
		)
		
		fun openWebPage(initParams: WebModelInitParams) = NavigationRoutes.webModel(initParams)
		
		fun openDescriptionEditor(description: String, name: String) = NavigationRoutes.descriptionDialog(description, name)
		
		fun openBoxWarning(
			requestOrigin: BoxWarningRequestOrigin,
			requestTarget: BoxWarningRequestTarget,
		) = NavigationRoutes.boxWarning(
			requestOrigin, requestTarget,
		)
		
		/**
		 * initialBoxId is an Int, unlike the String ids used elsewhere in this object, and goes
		 * unchanged to boxById.
		 */
		fun openBoxes(initialBoxId: Int) = NavigationRoutes.boxById(initialBoxId)
		
		fun openPhoto(photoUrl: String) = NavigationRoutes.photo(photoUrl)
		
		/**
		 * Fourth news overload, carrying the id, type and base URL together.
		 */
		fun openNewsWebView(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
				NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
		
		/**
		 * Tracking has no route of its own and resolves to ordersList(), the same as openOrders.
		 */
		fun openTracking(
			
		) = NavigationRoutes.ordersList(
			
		)
		
		/**
		 * isHotShot defaults to false, and commentId may be null; both are forwarded as given.
		 */
		fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false) =
				NavigationRoutes.comments(productId, commentId, isHotShot)
		
		fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) =
				NavigationRoutes.productCount(productData, requestingFragment)
		
		/**
		 * Four required arguments are passed in declaration order; forHotShot has no default here,
		 * unlike isHotShot in openProductComment.
		 */
		fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData,
								questionProductId: String, forHotShot: Boolean) =
				NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
		
		fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData,
							questionProductId: String) =
				NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
		
		fun openProductPhotos(productId: String, initialPhotoUrl: String) =
				NavigationRoutes.productPhoto(productId, initialPhotoUrl)
		
		/**
		 * From here down the return type is declared as NavDirections instead of being inferred from the
		 * factory call. If the factory's return type changes, these functions fail to compile
		 * rather than silently changing their public signature. The expression-bodied functions
		 * above follow whatever the factory returns.
		 */
		fun openProductAccessories(productId: String): NavDirections {
			// Same factory call as openProductAlternatives, now checked against the declared
			// NavDirections type.
			return NavigationRoutes.product(ProductViewType.Product(productId), null)
		}
		
		fun openProductDetails(productId: String): NavDirections {
			// Uses the same openProductSpecs factory as openProductSpecs above, so details and
			// specs are one destination.
			return NavigationRoutes.openProductSpecs(productId)
		}

		fun openAccount(): NavDirections {
			// The third intent that resolves to profile(), along with openLoyalty and openProfile.
			return NavigationRoutes.profile()
		}

		fun openLoginBack(
			onLoginBackTo: OnLoginBackTo,
			loginTrigger: LoginTrigger,
			allowRedirectionResult: Boolean
		): NavDirections {
			// allowRedirectionResult has no default, so every caller must set it explicitly; all
			// three values pass through in order.
			return NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
		}

		fun openNotifications(): NavDirections {
			// Distinct from openNewsletter, which targets notificationsSettings() instead.
			return NavigationRoutes.notifications()
		}

		fun openHome(): NavDirections {
			// Wraps openHomePage(), and the declared type requires that factory's result to be a
			// NavDirections.
			return NavigationRoutes.openHomePage()
		}

		fun openInfo(): NavDirections {
			// Last openHelp() alias; any change to the help route affects the size guide, returns,
			// FAQ and info intents together.
			return NavigationRoutes.openHelp()
		}
	}
}

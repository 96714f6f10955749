/*
 * Builds Navigation-component directions for every screen the shopping lists feature can open. Two
 * private NavDirections classes cover this feature's own destinations and pack their arguments
 * into a Bundle. Every other factory in the companion forwards its parameters to one
 * NavigationRoutes builder and returns its result. Callers only ever receive the NavDirections
 * interface. A NavController reads actionId from it to choose the graph action, and arguments to
 * fill the destination's Bundle.
 */
package pl.velvirix.ui.feature.shopping_lists

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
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

// Navigation directions reachable from the shopping lists screens; global ones delegate to NavigationRoutes.
class ShoppingListsRoutes private constructor(){

	/**
	 * Directions to a single shopping list. Being a data class, its equals and hashCode depend on
	 * shoppingListId alone.
	 */
	private data class OpenShoppingList(
		val shoppingListId: String
	): NavDirections {
		/**
		 * NavController resolves this action id from the current destination, and navigation
		 * throws if the graph has no such action there.
		 */
		override val actionId: Int = R.id.openShoppingList

		/**
		 * This is a getter rather than a stored value, so every read builds a new Bundle, and
		 * changing one returned Bundle never affects the next.
		 */
		override val arguments: Bundle
			get() {
				val result = Bundle()
				// The destination reads the id under this exact key. Renaming the key on only one
				// side leaves the argument missing, and nothing fails at this point.
				result.putString("shoppingListId", this.shoppingListId)
				return result
			}
	}

	/**
	 * Directions to the host that shows shopping list dialogs, opened at the given initialRoute.
	 */
	private data class OpenShoppingListsRouterHostFragment(
		val initialRoute: ShoppingListsDialogRoutes
	): NavDirections {
		override val actionId: Int = R.id.openShoppingListsRouterHostFragment

		override val arguments: Bundle
			get() {
				val result = Bundle()
				// The check tests the declared type ShoppingListsDialogRoutes, not the runtime
				// class of initialRoute, so every call takes the same branch. Parcelable is chosen
				// whenever the type implements both interfaces.
				if (Parcelable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java)) {
					result.putParcelable("initialRoute", initialRoute as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java)) {
					// This branch is reached only when the declared type is not Parcelable but is
					// Serializable.
					result.putSerializable("initialRoute", initialRoute as Serializable)
				} else {
					// The exception is thrown inside the arguments getter. It therefore appears
					// when navigation reads the Bundle, not when openShoppingListsRouterHost
					// creates the directions.
					throw UnsupportedOperationException(ShoppingListsDialogRoutes::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}
	}
	/**
	 * All factories live in the companion because the private constructor leaves no instance to
	 * call them on.
	 */
	companion object {

		/**
		 * Wraps the id in the private OpenShoppingList, so callers see only NavDirections and
		 * cannot depend on the concrete class.
		 */
		fun openShoppingList(shoppingListId: String): NavDirections {
			return ShoppingListsRoutes.OpenShoppingList(shoppingListId = shoppingListId)
		}

		/**
		 * The Parcelable or Serializable choice for initialRoute happens later, in the arguments
		 * getter, not here.
		 */
		fun openShoppingListsRouterHost(initialRoute: ShoppingListsDialogRoutes): NavDirections {
			return ShoppingListsRoutes.OpenShoppingListsRouterHostFragment(
				initialRoute = initialRoute
			)
		}

		/**
		 * Forwards both values by name to NavigationRoutes.boxWarning. The factories that follow
		 * use the same pattern, each mapping onto exactly one NavigationRoutes builder.
		 */
		fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget)
				: NavDirections = NavigationRoutes.boxWarning(
				requestOrigin = requestOrigin,
				requestTarget = requestTarget
		)

		/**
		 * Takes a DefaultDataType and a requesting fragment. openDefaultDataDialog below instead
		 * takes a DefaultDataRoute and calls a different builder, defaultDataRoute.
		 */
		fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment)
				: NavDirections = NavigationRoutes.defaultData(
				defaultDataType = defaultDataType,
				requestingFragment = requestingFragment
		)

		fun openDefaultDataDialog(initialRoute: DefaultDataRoute)
				: NavDirections = NavigationRoutes.defaultDataRoute(
				initialRoute = initialRoute
		)

		fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment)
				: NavDirections = NavigationRoutes.departmentDetails(
				departmentId = departmentId,
				requestingFragment = requestingFragment
		)

		fun openDepartmentHours(departmentName: String, openingHours: String)
				: NavDirections = NavigationRoutes.departmentHours(
				departmentName = departmentName,
				openingHours = openingHours
		)

		fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment)
				: NavDirections = NavigationRoutes.departmentList(
				requestingFragment = requestingFragment
		)

		fun openDescriptionEditor(description: String, name: String)
				: NavDirections = NavigationRoutes.descriptionDialog(
				description = description,
				name = name
		)

		/**
		 * The options and the request target pass through unchanged, with no check on either.
		 */
		fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget)
				: NavDirections = NavigationRoutes.dotpayTarget(
				options = options,
				dotpayRequestTarget = dotpayRequestTarget
		)

		/**
		 * Both payment fields default to null, so a caller that knows only orderId can still build
		 * these directions. The nulls are handed to NavigationRoutes.dotpayPayment as they are.
		 */
		fun openDotpayPaymentResult(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null)
				: NavDirections = NavigationRoutes.dotpayPayment(
				orderId = orderId,
				dotpayPaymentOptions = dotpayPaymentOptions,
				dotpayPaymentStatus = dotpayPaymentStatus
		)

		/**
		 * Only orderId is required. The status and type default to null and both flags to false,
		 * and all five values are forwarded exactly as received.
		 */
		fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false)
				: NavDirections = NavigationRoutes.dotpayRequest(
				orderId = orderId,
				dotpayPaymentStatus = dotpayPaymentStatus,
				dotpayRequestType = dotpayRequestType,
				fromPayByLink = fromPayByLink,
				tPayCancelled = tPayCancelled
		)

		/**
		 * Calls NavigationRoutes.openHelp with no arguments, the same builder that openReturns and
		 * openHelpCenter use.
		 */
		fun openFaq(): NavDirections = NavigationRoutes.openHelp(
		)

		fun openFilter(initialRoute: FilterRoutes)
				: NavDirections = NavigationRoutes.filter(
				initialRoute = initialRoute
		)

		fun openGiftCards(): NavDirections = NavigationRoutes.promotions(
		)

		fun openInsuranceDetails(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int)
				: NavDirections = NavigationRoutes.insurance(
				insuranceVariant = insuranceVariant,
				documentLink = documentLink,
				producerWarrantyLengthMonths = producerWarrantyLengthMonths
		)

		/**
		 * The installment dialog opens at whichever InstallmentDialogRoute the caller passes in.
		 */
		fun openInstallmentDialog(initialRoute: InstallmentDialogRoute)
				: NavDirections = NavigationRoutes.installmentDialog(
				initialRoute = initialRoute
		)

		fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean)
				: NavDirections = NavigationRoutes.loginBack(
				onLoginBackTo = onLoginBackTo,
				loginTrigger = loginTrigger,
				allowRedirectionResult = allowRedirectionResult
		)

		/**
		 * showBiometricPrompt defaults to true, so a caller must pass false explicitly to send
		 * false.
		 */
		fun openLoginWithRedirect(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true)
				: NavDirections = NavigationRoutes.login(
				redirectTo = redirectTo,
				loginTrigger = loginTrigger,
				showBiometricPrompt = showBiometricPrompt
		)

		/**
		 * Calls NavigationRoutes.profile with no arguments, exactly as openAccount does.
		 */
		fun openLogout()
				: NavDirections = NavigationRoutes.profile(
		)

		fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean)
				: NavDirections = NavigationRoutes.missingConsents(
				consentsData = consentsData,
				logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
				accountConnected = accountConnected
		)

		/**
		 * This factory and the next three all call NavigationRoutes.news, each naming a different
		 * subset of newsId, newsType and websiteBaseUrl. Any parameter left out takes the default
		 * that news itself declares.
		 */
		fun openNews(newsId: String)
				: NavDirections = NavigationRoutes.news(
				newsId = newsId
		)

		fun openNewsInWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String)
				: NavDirections = NavigationRoutes.news(
				newsId = newsId,
				newsType = newsType,
				websiteBaseUrl = websiteBaseUrl
		)

		fun openNewsTypeWebsite(newsType: NewsType, websiteBaseUrl: String)
				: NavDirections = NavigationRoutes.news(
				newsType = newsType,
				websiteBaseUrl = websiteBaseUrl
		)

		fun openNewsWithType(newsId: String, newsType: NewsType)
				: NavDirections = NavigationRoutes.news(
				newsId = newsId,
				newsType = newsType
		)

		fun openOrderDetails(orderId: String, orderNumber: String)
				: NavDirections = NavigationRoutes.order(
				orderId = orderId,
				orderNumber = orderNumber
		)

		/**
		 * orderPrice stays a Float all the way through; it is neither rounded nor converted here.
		 */
		fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String)
				: NavDirections = NavigationRoutes.orderTransfer(
				orderPrice = orderPrice,
				orderTransferTitle = orderTransferTitle
		)

		fun openOrders()
				: NavDirections = NavigationRoutes.ordersList(
		)

		fun openPayments()
				: NavDirections = NavigationRoutes.openPayments(
		)

		fun openPhotoViewer(photoUrl: String)
				: NavDirections = NavigationRoutes.photo(
				photoUrl = photoUrl
		)

		fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String)
				: NavDirections = NavigationRoutes.productAvailability(
				productId = productId,
				availabilityText = availabilityText,
				availabilityTooltip = availabilityTooltip
		)

		/**
		 * commentId may be null and is forwarded as it is. isHotShot defaults to false.
		 */
		fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false)
				: NavDirections = NavigationRoutes.comments(
				productId = productId,
				commentId = commentId,
				isHotShot = isHotShot
		)

		fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment)
				: NavDirections = NavigationRoutes.productCount(
				productData = productData,
				requestingFragment = requestingFragment
		)

		fun openProductDelivery(productId: String)
				: NavDirections = NavigationRoutes.productShipments(
				productId = productId
		)

		/**
		 * Calls the same builder with the same argument as openProductSpecs, so the two factories
		 * differ only in name.
		 */
		fun openProductDetails(productId: String)
				: NavDirections = NavigationRoutes.openProductSpecs(
				productId = productId
		)

		/**
		 * The three nullable values are forwarded untouched, alongside the product id and the
		 * flag.
		 */
		fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?)
				: NavDirections = NavigationRoutes.productInBox(
				productId = productId,
				isProductInBoxRolledItems = isProductInBoxRolledItems,
				listEventLocation = listEventLocation,
				campaignId = campaignId,
				experienceId = experienceId
		)

		fun openProductPhotos(productId: String, initialPhotoUrl: String)
				: NavDirections = NavigationRoutes.productPhoto(
				productId = productId,
				initialPhotoUrl = initialPhotoUrl
		)

		/**
		 * Two ids travel together: productBasicData describes the product, while questionProductId
		 * is passed as a separate string.
		 */
		fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean)
				: NavDirections = NavigationRoutes.productQuestion(
				productBasicData = productBasicData,
				questionData = questionData,
				questionProductId = questionProductId,
				forHotShot = forHotShot
		)

		/**
		 * defaultRating defaults to 0 and both flags default to false. For example,
		 * openProductRating("42") passes rating 0, withCode false and fromMyComments false.
		 */
		fun openProductRating(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false)
				: NavDirections = NavigationRoutes.productEvaluation(
				productId = productId,
				defaultRating = defaultRating,
				withCode = withCode,
				fromMyComments = fromMyComments
		)

		fun openProductReviews(productId: String)
				: NavDirections = NavigationRoutes.openProductReviews(
				productId = productId
		)

		/**
		 * Wraps the id in ProductViewType.Product and passes it positionally as the first
		 * parameter of NavigationRoutes.product, which openProductWarranty does too.
		 */
		fun openProductSimilar(productId: String)
				: NavDirections = NavigationRoutes.product(
				ProductViewType.Product(productId)
		)

		fun openProductSpecs(productId: String)
				: NavDirections = NavigationRoutes.openProductSpecs(
				productId = productId
		)

		fun openProductStock(productId: String)
				: NavDirections = NavigationRoutes.productAvailabilityInDepartments(
				productId = productId
		)

		/**
		 * The variants screen starts from a ProductVariants.Data value and reports back to the
		 * given requesting fragment.
		 */
		fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment)
				: NavDirections = NavigationRoutes.productVariants(
				initialRouteData = initialRouteData,
				requestingFragment = requestingFragment
		)

		fun openProductWarranty(productId: String)
				: NavDirections = NavigationRoutes.product(
				ProductViewType.Product(productId)
		)

		/**
		 * viewType is passed as given and listEventLocation defaults to null. This is the general
		 * form of the product call that openProductSimilar and openProductWarranty make with a
		 * fixed ProductViewType.Product.
		 */
		fun openProductsList(viewType: ProductViewType, listEventLocation: EventLocation? = null)
				: NavDirections = NavigationRoutes.product(
				viewType = viewType,
				listEventLocation = listEventLocation
		)

		fun openProducts(viewType: ProductsViewType)
				: NavDirections = NavigationRoutes.products(
				viewType = viewType
		)

		/**
		 * promotionCoupon may be null and is forwarded without any check.
		 */
		fun openPromotion(productId: String, promotionCoupon: String?)
				: NavDirections = NavigationRoutes.productCoupon(
				productId = productId,
				promotionCoupon = promotionCoupon
		)

		fun openReturns()
				: NavDirections = NavigationRoutes.openHelp(
		)

		/**
		 * searchInputTransitionData defaults to null. query and groupId are not validated, so
		 * empty strings reach NavigationRoutes.search unchanged.
		 */
		fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null)
				: NavDirections = NavigationRoutes.search(
				query = query,
				groupId = groupId,
				requestingFragment = requestingFragment,
				searchInputTransitionData = searchInputTransitionData
		)

		fun openSendEmailRecommendations(data: SendEmailRecommendationsData)
				: NavDirections = NavigationRoutes.emailRecommendations(
				data = data
		)

		/**
		 * Calls NavigationRoutes.deliveryPointsMap with no arguments, the same call
		 * openDeliveryPoints makes.
		 */
		fun openSitemap()
				: NavDirections = NavigationRoutes.deliveryPointsMap(
		)

		fun openStores()
				: NavDirections = NavigationRoutes.openStores(
		)

		fun openSupport(): NavDirections = NavigationRoutes.openSupport(
		)

		fun openWebModel(initParams: WebModelInitParams)
				: NavDirections = NavigationRoutes.webModel(
				initParams = initParams
		)

		fun openAbout(): NavDirections = NavigationRoutes.openAbout(
		)

		fun openAccount(): NavDirections = NavigationRoutes.profile(
		)

		fun openAccountSettings(): NavDirections = NavigationRoutes.openAccountSettings(
		)

		fun openCart(): NavDirections = NavigationRoutes.openBasket(
		)

		fun openCategories(screenContent: CategoriesScreenContent)
				: NavDirections = NavigationRoutes.categories(
				screenContent = screenContent
		)

		fun openCategory(categoryId: String)
				: NavDirections = NavigationRoutes.category(
				categoryId = categoryId
		)

		fun openCompare(): NavDirections = NavigationRoutes.comparator(
		)

		fun openContact(): NavDirections = NavigationRoutes.contact(
		)

		fun openCoupons(): NavDirections = NavigationRoutes.openCoupons(
		)

		/**
		 * openDashboard and openHome both call NavigationRoutes.openMainScreen with no arguments.
		 */
		fun openDashboard(): NavDirections = NavigationRoutes.openMainScreen(
		)

		/**
		 * The additional services flow opens at the AdditionalServicesRoute the caller supplies.
		 */
		fun openAdditionalServices(initialRoute: AdditionalServicesRoute)
				: NavDirections = NavigationRoutes.additionalServices(
				initialRoute = initialRoute
		)

		/**
		 * Passes orderId alongside the starting route, so the BLIK dialog is tied to one specific
		 * order.
		 */
		fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute)
				: NavDirections = NavigationRoutes.blikPayment(
				orderId = orderId,
				initialRoute = initialRoute
		)

		fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String)
				: NavDirections = NavigationRoutes.askOrAnswer(
				viewType = viewType,
				productBasicData = productBasicData,
				questionProductId = questionProductId
		)

		/**
		 * Unlike the other factories, this one fixes its arguments. It calls news positionally
		 * with NewsType.News and a hard-coded base address, so changing that address means editing
		 * it here.
		 */
		fun openBlog(): NavDirections =
			NavigationRoutes.news(NewsType.News, "https://www.shop.example/aktualnosci/")

		/**
		 * initialBoxId is an Int, unlike the String ids the other factories take, and is forwarded
		 * unchanged.
		 */
		fun openBox(initialBoxId: Int)
				: NavDirections = NavigationRoutes.boxById(
				initialBoxId = initialBoxId
		)

		/**
		 * openBrands and openMenu both call NavigationRoutes.group with no arguments.
		 */
		fun openBrands(): NavDirections = NavigationRoutes.group(
		)

		fun openDeliveryPoints(): NavDirections = NavigationRoutes.deliveryPointsMap(
		)

		/**
		 * Only url is required. title and fileName default to null and showTabBar defaults to
		 * true.
		 */
		fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true)
				: NavDirections = NavigationRoutes.webPage(
				url = url,
				title = title,
				fileName = fileName,
				showTabBar = showTabBar
		)

		fun openHelpCenter(): NavDirections = NavigationRoutes.openHelp(
		)

		fun openHome(): NavDirections = NavigationRoutes.openMainScreen(
		)

		fun openLoyaltyProgram(): NavDirections = NavigationRoutes.openLoyaltyProgram(
		)

		fun openMenu(): NavDirections = NavigationRoutes.group(
		)

		fun openNotifications(): NavDirections = NavigationRoutes.notifications(
		)

		/**
		 * This uses NavigationRoutes.openTermsOfService, which is a different builder from the
		 * openTerms that openTerms below calls.
		 */
		fun openRegulations(): NavDirections = NavigationRoutes.openTermsOfService(
		)

		fun openSettings(): NavDirections = NavigationRoutes.settings(
		)

		fun openTerms(): NavDirections = NavigationRoutes.openTerms(
		)

		fun openWishlist(): NavDirections = NavigationRoutes.openWishlist(
		)
	}
}

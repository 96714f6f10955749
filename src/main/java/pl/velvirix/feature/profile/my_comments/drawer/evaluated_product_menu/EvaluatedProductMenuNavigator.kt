/*
 * Builds navigation directions for every destination the evaluated product menu can open, by
 * passing each function's arguments unchanged to the matching factory in NavigationRoutes and
 * returning its NavDirections. All entry points are functions on the companion object of a class
 * with a private constructor, so callers reach them through the class name and no instance is ever
 * created. Nothing is stored between calls, so the functions can be called in any order. A
 * returned NavDirections does nothing until it is handed to navigation code. Several functions are
 * aliases that build the same route, so changing one of them leaves its aliases unchanged.
 */
package pl.velvirix.feature.profile.my_comments.drawer.evaluated_product_menu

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
 * Navigation directions reachable from the evaluated product menu; each one delegates to the app-wide routes.
 */
class EvaluatedProductMenuNavigator private constructor() {
    /**
     * The companion object holds every function and no state. Each function is a single delegation
     * whose result is exactly what NavigationRoutes returns for the same arguments.
     */
    companion object {
        /**
         * openHome and openWelcome both call openHomePage with no arguments, so they build the
         * same direction.
         */
        fun openHome(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * searchInputTransitionData defaults to null, so a call with only query, groupId and
         * requestingFragment still passes all four arguments, with null as the last.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections {
            return NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)
        }

        fun openDescriptionDialog(description: String, name: String): NavDirections {
            return NavigationRoutes.descriptionDialog(description, name)
        }

        fun openFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.filter(initialRoute)
        }

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.emailRecommendations(data)
        }

        fun openWelcome(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun openHelp(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun openSettings(): NavDirections {
            return NavigationRoutes.settings()
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId)
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute)
        }

        /**
         * openCart and openBasket both call openBasket, so either name reaches the same screen.
         */
        fun openCart(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        /**
         * producerWarrantyLengthMonths is an Int month count that is passed through as is. No
         * range check is made here, so zero or negative values reach the insurance route
         * unchanged.
         */
        fun openInsurance(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections {
            return NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute)
        }

        /**
         * openAccount and openProfile both call profile(), so the two names build the same
         * direction.
         */
        fun openAccount(): NavDirections {
            return NavigationRoutes.profile()
        }

        /**
         * Both payment arguments default to null. openDotpayPayment("A1") therefore becomes
         * dotpayPayment("A1", null, null).
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections {
            return NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        }

        fun openOrders(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        /**
         * showBiometricPrompt defaults to true. A call with only redirectTo and loginTrigger asks
         * the login route to show the biometric prompt.
         */
        fun openLoginRedirect(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections {
            return NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        }

        /**
         * orderPrice is a Float and is forwarded unchanged, so any rounding already in the value
         * stays as it is.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }

        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.category(categoryId)
        }

        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): NavDirections {
            return NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        }

        fun openWebModel(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.webModel(initParams)
        }

        fun openNotifications(): NavDirections {
            return NavigationRoutes.notifications()
        }

        fun openProfile(): NavDirections {
            return NavigationRoutes.profile()
        }

        /**
         * The four news functions call different overloads of NavigationRoutes.news, and Kotlin
         * picks each overload by argument count and type. This one passes only the id.
         */
        fun openNewsItem(newsId: String): NavDirections {
            return NavigationRoutes.news(newsId)
        }

        /**
         * Adds a NewsType to the id, which resolves to the two-argument news overload.
         */
        fun openNewsItemOfType(newsId: String, newsType: NewsType): NavDirections {
            return NavigationRoutes.news(newsId, newsType)
        }

        /**
         * Passes id, type and websiteBaseUrl, which resolves to the three-argument news overload.
         */
        fun openNewsArticle(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        }

        /**
         * Passes no news id, only the type and base URL, so it resolves to the type-based news
         * overload rather than an item one.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.news(newsType, websiteBaseUrl)
        }

        fun openPromotions(): NavDirections {
            return NavigationRoutes.promotions()
        }

        /**
         * openBrands and openMenu both call group() with no arguments, so they build the same
         * direction.
         */
        fun openBrands(): NavDirections {
            return NavigationRoutes.group()
        }

        /**
         * openDepartments, openStores and openStoreMap all call openStores(), so all three names
         * reach one destination.
         */
        fun openDepartments(): NavDirections {
            return NavigationRoutes.openStores()
        }

        fun openBox(initialBoxId: Int): NavDirections {
            return NavigationRoutes.boxById(initialBoxId)
        }

        /**
         * Every argument after orderId has a default: two nulls and two false flags. For example,
         * openDotpayRequest("A1") becomes dotpayRequest("A1", null, null, false, false). The
         * argument order must stay the same as the route's parameter order, because the arguments
         * are passed by position.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): NavDirections {
            return NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        }

        /**
         * Both the order id and the order number are forwarded, in that order. Swapping them
         * compiles because both are Strings, so the order has to be kept by hand.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.order(orderId, orderNumber)
        }

        /**
         * openWishlist and openFavorites both call shoppingLists(), so they build the same
         * direction.
         */
        fun openWishlist(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }

        /**
         * Fixes the login arguments to RedirectTo.None, LoginTrigger.None and true. The result
         * matches openLoginRedirect(RedirectTo.None, LoginTrigger.None), because that function's
         * default prompt flag is also true.
         */
        fun openLogin(): NavDirections {
            return NavigationRoutes.login(RedirectTo.None, LoginTrigger.None, true)
        }

        /**
         * Only url is required. title and fileName default to null and showTabBar defaults to
         * true, so openWebPage(url) becomes webPage(url, null, null, true).
         */
        fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections {
            return NavigationRoutes.webPage(url, title, fileName, showTabBar)
        }

        fun openBasket(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        /**
         * Defaults give rating 0 and both flags false. For example, openProductReview("42")
         * becomes productEvaluation("42", 0, false, false). Passing fromMyComments = true is how a
         * caller marks the review as opened from the comments screen.
         */
        fun openProductReview(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections {
            return NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        }

        /**
         * listEventLocation defaults to null, so the product route gets no analytics location
         * unless the caller supplies one.
         */
        fun openProductsList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections {
            return NavigationRoutes.product(viewType, listEventLocation)
        }

        /**
         * promotionCoupon is nullable and has no default, so every caller must pass a coupon or an
         * explicit null.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections {
            return NavigationRoutes.productCoupon(productId, promotionCoupon)
        }

        /**
         * All four arguments are required and are forwarded in order. forHotShot is a flag the
         * caller decides; nothing here derives it.
         */
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): NavDirections {
            return NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
        }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute)
        }

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections {
            return NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        }

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections {
            return NavigationRoutes.blikPayment(orderId, initialRoute)
        }

        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections {
            return NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        }

        fun openSearch(): NavDirections {
            return NavigationRoutes.openSearch()
        }

        fun openProductSpecs(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections {
            return NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        }

        fun openProductRatings(productId: String): NavDirections {
            return NavigationRoutes.openProductReviews(productId)
        }

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.categories(screenContent)
        }

        /**
         * commentId may be null, and isHotShot defaults to false. openProductComment("42", null)
         * becomes comments("42", null, false).
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections {
            return NavigationRoutes.comments(productId, commentId, isHotShot)
        }

        fun openPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.photo(photoUrl)
        }

        fun openCompare(): NavDirections {
            return NavigationRoutes.comparator()
        }

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections {
            return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }

        fun openFavorites(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }

        /**
         * The result depends only on the two arguments. requestingFragment is forwarded so the
         * product count route knows which caller asked for it.
         */
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections {
            return NavigationRoutes.productCount(productData, requestingFragment)
        }

        fun openCheckout(): NavDirections {
            return NavigationRoutes.openCheckout()
        }

        /**
         * openProductQuestions, openProductSimilar and openProductAccessories all wrap productId
         * in ProductViewType.Product and pass a null event location. For one product id, the three
         * build the same direction.
         */
        fun openProductQuestions(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId), null)
        }

        fun openRegister(): NavDirections {
            return NavigationRoutes.openRegister()
        }

        fun openProductDescription(productId: String): NavDirections {
            return NavigationRoutes.openProductDescription(productId)
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.contact()
        }

        fun openProductDelivery(productId: String): NavDirections {
            return NavigationRoutes.productShipments(productId)
        }

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections {
            return NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        }

        fun openStores(): NavDirections {
            return NavigationRoutes.openStores()
        }

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.defaultDataRoute(initialRoute)
        }

        /**
         * The three trailing arguments are nullable and have no defaults, so callers must pass
         * them all. They are forwarded by position, so campaignId and experienceId must not be
         * swapped, since both are String?.
         */
        fun openProductCampaign(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections {
            return NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        }

        fun openFilters(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun openProductSimilar(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId), null)
        }

        fun openMenu(): NavDirections {
            return NavigationRoutes.group()
        }

        fun openProductAccessories(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId), null)
        }

        /**
         * The requesting fragment is passed along with the department id so the details route gets
         * both. The id is not checked here.
         */
        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections {
            return NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        }

        /**
         * Takes the nested Data type from ProductVariantsRoutes.ProductVariants as the starting
         * route data and forwards it with the requesting fragment.
         */
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections {
            return NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        }

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return NavigationRoutes.departmentList(requestingFragment)
        }

        fun openProducts(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.products(viewType)
        }

        fun openDepartmentInfo(departmentName: String, openingHours: String): NavDirections {
            return NavigationRoutes.departmentHours(departmentName, openingHours)
        }

        fun openStoreMap(): NavDirections {
            return NavigationRoutes.openStores()
        }

        /**
         * Unlike openDotpayPayment, this function takes no order id. It routes through
         * dotpayTarget using the payment options and a request target.
         */
        fun openDotpay(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections {
            return NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        }

        fun openPayments(): NavDirections {
            return NavigationRoutes.openPayments()
        }

        fun openAbout(): NavDirections {
            return NavigationRoutes.openAbout()
        }

        /**
         * Unlike openLogin and openLoginRedirect, this function goes through loginBack. It passes
         * an OnLoginBackTo target and an allowRedirectionResult flag instead of a RedirectTo and a
         * biometric flag.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections {
            return NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }

        fun openTerms(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        fun openPrivacy(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }
    }
}

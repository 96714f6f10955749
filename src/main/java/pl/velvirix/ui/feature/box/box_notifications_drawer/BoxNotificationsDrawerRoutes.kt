/*
 * Collects, in a companion object, factory functions that turn box notifications drawer actions
 * into NavDirections for androidx navigation. None of them builds a direction itself: each passes
 * its arguments to one NavigationRoutes function and returns that result, at most wrapping a
 * product id in ProductViewType.Product first. Destinations and argument encoding therefore live
 * in NavigationRoutes, and several functions here share one target there, so changing such a
 * target moves every caller that uses it. Nullable and defaulted parameters are forwarded as they
 * are, with no checks on empty strings or ranges. No state is held, so the functions can be called
 * in any order.
 */
package pl.velvirix.ui.feature.box.box_notifications_drawer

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

// Navigation directions reachable from the box notifications drawer; each one delegates to the shared navigation routes.
class BoxNotificationsDrawerRoutes private constructor() {
    /**
     * The private constructor means the class is never instantiated, so these functions are
     * reached only as BoxNotificationsDrawerRoutes.openHome() and so on.
     */
    companion object {

        fun openHome(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * searchInputTransitionData defaults to null, so callers that omit it pass null to
         * NavigationRoutes.search; query and groupId go through unchecked, even when empty.
         */
        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun openInfoDialog(description: String, name: String): NavDirections = NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections = NavigationRoutes.emailRecommendations(data)

        fun openCart(): NavDirections = NavigationRoutes.openBasket()

        /**
         * openSearchHistory, openOrders and openReturns all call NavigationRoutes.ordersList()
         * with no argument, so nothing in the returned direction tells which of the three was
         * used.
         */
        fun openSearchHistory(): NavDirections = NavigationRoutes.ordersList()

        fun openOrders(): NavDirections = NavigationRoutes.ordersList()

        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = NavigationRoutes.installmentDialog(initialRoute)

        /**
         * openPaymentMethods and openInstallments both return NavigationRoutes.openPayments(), so
         * they lead to the same place.
         */
        fun openPaymentMethods(): NavDirections = NavigationRoutes.openPayments()

        fun openInsuranceDetails(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openSettings(): NavDirections = NavigationRoutes.settings()

        /**
         * Both payment options and status default to null, so openDotpayPayment("A1") forwards
         * ("A1", null, null).
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openNotifications(): NavDirections = NavigationRoutes.notifications()

        /**
         * showBiometricPrompt is forwarded as true unless the caller passes false explicitly.
         */
        fun openLoginWithRedirect(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The Float price is passed through without any rounding or formatting here.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)

        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): NavDirections = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebModel(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)

        /**
         * openWishlist and openAccount both return NavigationRoutes.profile(), so they share one
         * destination.
         */
        fun openWishlist(): NavDirections = NavigationRoutes.profile()

        fun openCompare(): NavDirections = NavigationRoutes.comparator()

        /**
         * The four news functions pick a NavigationRoutes.news overload by argument list: id
         * alone, id with type, id with type and base URL, or type with base URL and no id.
         */
        fun openNewsDetails(newsId: String): NavDirections = NavigationRoutes.news(newsId)

        fun openNewsDetailsByType(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.news(newsId, newsType)

        fun openNewsWebView(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNewsSection(newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openAccount(): NavDirections = NavigationRoutes.profile()

        /**
         * openDeliveries, openAbout, openCoupons and openRecentlyViewed all return
         * NavigationRoutes.promotions(), so changing that target changes all four.
         */
        fun openDeliveries(): NavDirections = NavigationRoutes.promotions()

        /**
         * openStores, openGiftCards and openContact all resolve to NavigationRoutes.contact().
         */
        fun openStores(): NavDirections = NavigationRoutes.contact()

        /**
         * The box id is an Int here, unlike the String ids used for products and orders.
         */
        fun openBoxes(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

        /**
         * Defaults forward null status and type and false for both flags, so
         * openDotpayRequest("A1") becomes dotpayRequest("A1", null, null, false, false).
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): NavDirections = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections = NavigationRoutes.order(orderId, orderNumber)

        fun openReturns(): NavDirections = NavigationRoutes.ordersList()

        /**
         * openTerms and openBlog both return NavigationRoutes.openTerms().
         */
        fun openTerms(): NavDirections = NavigationRoutes.openTerms()

        /**
         * Only url is required; title and fileName default to null and showTabBar to true.
         */
        fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * openPrivacy is the only function here that uses NavigationRoutes.group().
         */
        fun openPrivacy(): NavDirections = NavigationRoutes.group()

        /**
         * Unless given, defaultRating is forwarded as 0 and all three flags as false.
         */
        fun openProductComments(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null; the product-id helpers below call
         * NavigationRoutes.product with the view type alone and no location.
         */
        fun openProductsList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections = NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections = NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * openHelp, openFaq, openNewsletter, openSupport and openFeedback all return
         * NavigationRoutes.openHelp().
         */
        fun openHelp(): NavDirections = NavigationRoutes.openHelp()

        /**
         * The product id is wrapped before forwarding, so openProductDetails("42") returns
         * NavigationRoutes.product(ProductViewType.Product("42")); openProductInfo,
         * openProductAccessories, openProductSimilar and openProductQuestions build exactly the
         * same call.
         */
        fun openProductDetails(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections = NavigationRoutes.categories(screenContent)

        /**
         * commentId may be null and isHotShot defaults to false; both are forwarded as given.
         */
        fun openProductCommentDetails(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

        fun openFaq(): NavDirections = NavigationRoutes.openHelp()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections = NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openContact(): NavDirections = NavigationRoutes.contact()

        /**
         * The requesting fragment is passed along with the product data, which lets the product
         * count screen know which kind of screen opened it.
         */
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        fun openAbout(): NavDirections = NavigationRoutes.promotions()

        fun openProductOpinions(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId)

        fun openNewsletter(): NavDirections = NavigationRoutes.openHelp()

        fun openProductInfo(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openLoyalty(): NavDirections = NavigationRoutes.openLoyaltyProgram()

        fun openProductAccessories(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openCoupons(): NavDirections = NavigationRoutes.promotions()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * campaignId, experienceId and listEventLocation are nullable and forwarded as given; only
         * productId and the rolled-items flag are required.
         */
        fun openBoxProduct(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections = NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openRecentlyViewed(): NavDirections = NavigationRoutes.promotions()

        fun openProductSimilar(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openGiftCards(): NavDirections = NavigationRoutes.contact()

        fun openProductQuestions(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * Takes the nested ProductVariantsRoutes.ProductVariants.Data as the starting data rather
         * than a route value.
         */
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = NavigationRoutes.departmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections = NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openRegistration(): NavDirections = NavigationRoutes.openRegister()

        /**
         * Forwards the options together with the request target to NavigationRoutes.dotpayTarget.
         */
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openInstallments(): NavDirections = NavigationRoutes.openPayments()

        fun openBlog(): NavDirections = NavigationRoutes.openTerms()

        /**
         * All three arguments are required; unlike openLoginWithRedirect, there are no defaults
         * here.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openSupport(): NavDirections = NavigationRoutes.openHelp()

        /**
         * Like openSupport above, openFeedback returns NavigationRoutes.openHelp(), so it leads to
         * the shared help destination.
         */
        fun openFeedback(): NavDirections = NavigationRoutes.openHelp()

    }
}

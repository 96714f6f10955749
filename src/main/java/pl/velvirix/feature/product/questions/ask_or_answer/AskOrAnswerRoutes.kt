/*
 * Maps each navigation intent of the ask-or-answer screen, such as opening a product, a payment
 * flow or a dialog, to one call on NavigationRoutes and returns that call's result. No state is
 * kept, and the functions can be called in any order because each is a single expression with no
 * side effects of its own. Several intent names share one factory, and a few fix arguments
 * themselves. What a caller reaches is therefore decided by the factory named on the right-hand
 * side, not by the function's own name.
 */
package pl.velvirix.feature.product.questions.ask_or_answer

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

// Navigation entry points of this screen; each one delegates to the shared navigation routes.
class AskOrAnswerRoutes private constructor() {
    /**
     * The constructor is private, so these companion functions are the only way in. Each forwards
     * its arguments unchanged and in the same order to NavigationRoutes and returns
     * whatever that call returns. Every argument is passed explicitly, so defaults declared on the
     * factory side never apply from here; the defaults written in this file are the ones callers
     * actually get. A change to a factory signature has to be mirrored here, or this file stops
     * compiling.
     */
    companion object {
        /**
         * producerWarrantyLengthMonths is not range-checked here, so zero or negative values reach
         * the insurance factory unchanged.
         */
        fun openInsuranceDetails(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int) = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) = NavigationRoutes.shoppingListsDialog(initialRoute)
        /**
         * Calls ordersList(), the same factory openOrderHistory uses, so both reach the same
         * destination.
         */
        fun openOrders() = NavigationRoutes.ordersList()
        /**
         * Both payment arguments default to null, so a call with only orderId forwards two nulls
         * and leaves the handling of a missing option or status to dotpayPayment.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null) = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        /**
         * questionProductId is passed separately from productBasicData and is not checked against
         * it here; forHotShot has no default, so every caller must choose it.
         */
        fun openAskQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean) = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
        fun openCategory(categoryId: String) = NavigationRoutes.category(categoryId)
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) = NavigationRoutes.additionalServices(initialRoute)
        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean) = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        /**
         * Calls promotions(), the same factory openPromotions uses, so both functions lead to the
         * same destination.
         */
        fun openProratable() = NavigationRoutes.promotions()
        fun openWebPage(initParams: WebModelInitParams) = NavigationRoutes.webModel(initParams)
        fun openCart() = NavigationRoutes.openBasket()
        fun openWishlist() = NavigationRoutes.openWishlist()
        /**
         * The four news wrappers share one overloaded name, and Kotlin picks the overload by
         * argument count and types: openNewsDetailsOfType(id, type) resolves to the (String,
         * NewsType) form, while openNewsWebList(type, url) resolves to the (NewsType, String)
         * form.
         */
        fun openNewsDetails(newsId: String) = NavigationRoutes.news(newsId)
        fun openNewsDetailsOfType(newsId: String, newsType: NewsType) = NavigationRoutes.news(newsId, newsType)
        /**
         * websiteBaseUrl is forwarded as given, with no joining or validation of the URL here.
         */
        fun openNewsWebDetails(newsId: String, newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        fun openNewsWebList(newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.news(newsType, websiteBaseUrl)
        fun openContact() = NavigationRoutes.contact()
        fun openAbout() = NavigationRoutes.openAbout()
        fun openPromotions() = NavigationRoutes.promotions()
        /**
         * initialBoxId is an Int, unlike the String ids elsewhere in this file, and is forwarded
         * without conversion.
         */
        fun openBoxRolledItems(initialBoxId: Int) = NavigationRoutes.boxById(initialBoxId)
        /**
         * Only orderId is required, so openDotpayRequest("id") becomes dotpayRequest("id", null,
         * null, false, false).
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false) = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        fun openOrderDetails(orderId: String, orderNumber: String) = NavigationRoutes.order(orderId, orderNumber)
        /**
         * Calls openHelp(), the same factory openHelp uses, so returns and help open the same
         * destination.
         */
        fun openReturns() = NavigationRoutes.openHelp()
        fun openChat() = NavigationRoutes.openSupport()
        /**
         * title and fileName default to null and showTabBar to true, so a caller that wants the
         * tab bar hidden must pass false explicitly.
         */
        fun openWebView(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) = NavigationRoutes.webPage(url, title, fileName, showTabBar)
        /**
         * Calls profile(), the same factory openMyAccount uses.
         */
        fun openProfile() = NavigationRoutes.profile()
        /**
         * defaultRating defaults to 0 and both flags to false; the rating is not range-checked
         * here, so any Int passes through.
         */
        fun openProductComments(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false) = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        /**
         * listEventLocation defaults to null; openProductShare uses the same product factory but
         * passes only a view type.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) = NavigationRoutes.product(viewType, listEventLocation)
        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?) = NavigationRoutes.productCoupon(productId, promotionCoupon)
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) = NavigationRoutes.blikPayment(orderId, initialRoute)
        fun openAvailability(productId: String, availabilityText: String, availabilityTooltip: String) = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        fun openLoyaltyProgram() = NavigationRoutes.openLoyaltyProgram()
        /**
         * Calls openProductSpecs, the same factory openProductSpecification uses, so both reach
         * the same destination for a given productId.
         */
        fun openProductDetails(productId: String) = NavigationRoutes.openProductSpecs(productId)
        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) = NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        fun openProductSpecification(productId: String) = NavigationRoutes.openProductSpecs(productId)
        fun openCategories(screenContent: CategoriesScreenContent) = NavigationRoutes.categories(screenContent)
        /**
         * commentId is nullable with no default, while isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false) = NavigationRoutes.comments(productId, commentId, isHotShot)
        fun openPhoto(photoUrl: String) = NavigationRoutes.photo(photoUrl)
        /**
         * Fixes RedirectTo.None and LoginTrigger.None and passes no third argument, unlike
         * openLoginRedirect, which forwards showBiometricPrompt; how login treats the absent
         * argument is decided on the factory side.
         */
        fun openLogin() = NavigationRoutes.login(RedirectTo.None, LoginTrigger.None)
        fun openPhotoGallery(productId: String, initialPhotoUrl: String) = NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        fun openNotificationSettings() = NavigationRoutes.notificationsSettings()
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) = NavigationRoutes.productCount(productData, requestingFragment)
        fun openFavourites() = NavigationRoutes.shoppingLists()
        /**
         * Calls productTemporarilyUnavailableDescription, the same factory openPriceAlert uses, so
         * both open the same destination for a productId.
         */
        fun openProductAlerts(productId: String) = NavigationRoutes.productTemporarilyUnavailableDescription(productId)
        fun openVoucher() = NavigationRoutes.openCoupons()
        fun openProductReviews(productId: String) = NavigationRoutes.openProductReviews(productId)
        /**
         * Calls openAbout(), exactly as openAbout does.
         */
        fun openAppInfo() = NavigationRoutes.openAbout()
        fun openPriceAlert(productId: String) = NavigationRoutes.productTemporarilyUnavailableDescription(productId)
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) = NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        fun openOrderHistory() = NavigationRoutes.ordersList()
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) = NavigationRoutes.defaultDataRoute(initialRoute)
        /**
         * None of the five arguments has a default, so the three nullable ones must still be
         * passed, even as null.
         */
        fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?) = NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        /**
         * Calls openMainScreen(), as openHome and openRootScreen also do, so all three reach the
         * same destination.
         */
        fun openDestination() = NavigationRoutes.openMainScreen()
        /**
         * Builds ProductViewType.Product from productId itself and passes no listEventLocation.
         */
        fun openProductShare(productId: String) = NavigationRoutes.product(ProductViewType.Product(productId))
        fun openTerms() = NavigationRoutes.openTerms()
        /**
         * Calls openProductDescription, so the warranty entry reaches the description route for
         * productId.
         */
        fun openProductWarranty(productId: String) = NavigationRoutes.openProductDescription(productId)
        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) = NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment) = NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) = NavigationRoutes.departmentList(requestingFragment)
        fun openProductsList(viewType: ProductsViewType) = NavigationRoutes.products(viewType)
        fun openDepartmentHours(departmentName: String, openingHours: String) = NavigationRoutes.departmentHours(departmentName, openingHours)
        fun openStores() = NavigationRoutes.openStores()
        fun openDotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        fun openPayments() = NavigationRoutes.openPayments()
        fun openMenu() = NavigationRoutes.openMainMenu()
        /**
         * All three arguments are required, including allowRedirectionResult.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean) = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        fun openNotificationsList() = NavigationRoutes.notifications()
        fun openSearchHistory() = NavigationRoutes.openSearchHistory()
        fun openHome() = NavigationRoutes.openMainScreen()
        /**
         * query and groupId are required Strings; only searchInputTransitionData is optional and
         * defaults to null.
         */
        fun openSearch(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null) = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)
        /**
         * description comes before name, matching descriptionDialog; both are Strings, so swapping
         * them would still compile but pass the wrong text to each parameter.
         */
        fun openTextDialog(description: String, name: String) = NavigationRoutes.descriptionDialog(description, name)
        fun openFilter(initialRoute: FilterRoutes) = NavigationRoutes.filter(initialRoute)
        fun openEmailRecommendations(data: SendEmailRecommendationsData) = NavigationRoutes.emailRecommendations(data)
        fun openRootScreen() = NavigationRoutes.openMainScreen()
        fun openSettings() = NavigationRoutes.settings()
        fun openHelp() = NavigationRoutes.openHelp()
        fun openShoppingList(shoppingListId: String) = NavigationRoutes.shoppingList(shoppingListId)
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) = NavigationRoutes.installmentDialog(initialRoute)
        fun openMyAccount() = NavigationRoutes.profile()
        /**
         * showBiometricPrompt defaults to true, so callers that omit it forward true.
         */
        fun openLoginRedirect(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        /**
         * orderPrice is a Float and is forwarded without rounding or formatting.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String) = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
    }
}

/*
 * Gives the complaints-and-returns feature a fixed set of navigation entry points, each a one-line
 * pass-through to a matching call on NavigationRoutes. No state is kept and no call order is
 * needed. The class supplies names, default arguments and a few fixed values, and returns whatever
 * the routes call returns. Several names lead to the same route, so picking a different name does
 * not always reach a different screen.
 */
package pl.velvirix.feature.profile.complaints_and_returns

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

// Forwards every destination to the app-wide navigation routes.
class ComplaintsAndReturnsNavigation private constructor() {

    /**
     * Members live in the companion, so callers write ComplaintsAndReturnsNavigation.openX()
     * without an instance, which the private constructor rules out anyway. Every function is
     * expression-bodied, so its return type is inferred from the NavigationRoutes call it forwards
     * to and changes if that target changes.
     */
    companion object {

        fun openAbout() = NavigationRoutes.openAbout()

        /**
         * Same target as openMyAccount and openProfile: all three call NavigationRoutes.profile()
         * with no arguments.
         */
        fun openAccountHome() = NavigationRoutes.profile()

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) = NavigationRoutes.additionalServices(initialRoute)

        /**
         * All three values pass through unchanged and in the same order, so nothing here checks
         * that questionProductId matches productBasicData.
         */
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openAvailability(productId: String, availabilityText: String, availabilityTooltip: String) =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) = NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * Opens one box by its numeric id, whereas openBoxes calls the argument-free box() route.
         */
        fun openBox(initialBoxId: Int) = NavigationRoutes.boxById(initialBoxId)

        fun openBoxes() = NavigationRoutes.box()

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * openBrowse, openCategories and openMenu all forward to NavigationRoutes.group(), so the
         * destination they produce cannot tell them apart.
         */
        fun openBrowse() = NavigationRoutes.group()

        fun openCart() = NavigationRoutes.openBasket()

        fun openCategories() = NavigationRoutes.group()

        /**
         * Unlike openCategories, this passes a CategoriesScreenContent to the separate categories
         * route.
         */
        fun openCategoriesScreen(screenContent: CategoriesScreenContent) = NavigationRoutes.categories(screenContent)

        fun openCategory(categoryId: String) = NavigationRoutes.category(categoryId)

        /**
         * openCheckoutSummary below also calls openCheckout(), so both names reach the same route.
         */
        fun openCheckout() = NavigationRoutes.openCheckout()

        fun openCheckoutSummary() = NavigationRoutes.openCheckout()

        fun openCompare() = NavigationRoutes.comparator()

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * Takes a DefaultDataRoute as the starting route for defaultDataRoute, while
         * openDefaultData passes a type and a requesting fragment to defaultData.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) = NavigationRoutes.defaultDataRoute(initialRoute)

        fun openDeliveryAddresses() = NavigationRoutes.openDeliveryInfo()

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openDepartmentHours(departmentName: String, openingHours: String) = NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) = NavigationRoutes.departmentList(requestingFragment)

        /**
         * openDepartmentsMap and openStores both call NavigationRoutes.openStores().
         */
        fun openDepartmentsMap() = NavigationRoutes.openStores()

        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * Both payment details default to null, so openDotpayPayment(orderId) forwards the order
         * id with two nulls; either detail can be given by name.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null) =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        /**
         * With the defaults, openDotpayRequest(orderId) forwards dotpayRequest(orderId, null,
         * null, false, false). The two flags come after the nullable arguments, so pass them by
         * name to skip those.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false) =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * openFavourites and openWishlist both go to shoppingLists(), while openShoppingList
         * targets one list by its id.
         */
        fun openFavourites() = NavigationRoutes.shoppingLists()

        fun openFilters() = NavigationRoutes.openHomePage()

        /**
         * openHome and openStart both call openHomePage().
         */
        fun openHome() = NavigationRoutes.openHomePage()

        fun openHotShots() = NavigationRoutes.promotions()

        /**
         * openInbox and openNotifications share the notifications() route.
         */
        fun openInbox() = NavigationRoutes.notifications()

        /**
         * producerWarrantyLengthMonths is a month count forwarded as is, with no range check here.
         */
        fun openInsuranceDocument(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int) =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) = NavigationRoutes.installmentDialog(initialRoute)

        /**
         * Same as openLoginWithRedirect(RedirectTo.None, LoginTrigger.None) with its biometric
         * flag left at true: a login with no redirect target and no trigger.
         */
        fun openLogin() = NavigationRoutes.login(RedirectTo.None, LoginTrigger.None, true)

        /**
         * Goes to the separate loginBack route, taking an OnLoginBackTo target and forwarding
         * allowRedirectionResult unchanged.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean) =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * showBiometricPrompt defaults to true, which matches the fixed value openLogin passes.
         */
        fun openLoginWithRedirect(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        fun openMenu() = NavigationRoutes.group()

        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean) =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openMyAccount() = NavigationRoutes.profile()

        /**
         * The four news functions call overloads of NavigationRoutes.news chosen by argument
         * types: id only, id with type, type with base URL, and id with type and base URL.
         */
        fun openNewsByType(newsId: String, newsType: NewsType) = NavigationRoutes.news(newsId, newsType)

        fun openNewsDetails(newsId: String) = NavigationRoutes.news(newsId)

        fun openNewsListWebsite(newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openNewsWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNotifications() = NavigationRoutes.notifications()

        /**
         * Needs both orderId and orderNumber; neither is derived from the other here.
         */
        fun openOrderDetails(orderId: String, orderNumber: String) = NavigationRoutes.order(orderId, orderNumber)

        fun openOrders() = NavigationRoutes.ordersList()

        fun openPhoto(photoUrl: String) = NavigationRoutes.photo(photoUrl)

        fun openProductAvailabilityInfo(productId: String) = NavigationRoutes.productAvailabilityInDepartments(productId)

        /**
         * commentId is nullable and passed through as is; isHotShot defaults to false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false) = NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) = NavigationRoutes.productCount(productData, requestingFragment)

        fun openProductDelivery(productId: String) = NavigationRoutes.productShipments(productId)

        fun openProductDescription(description: String, name: String) = NavigationRoutes.descriptionDialog(description, name)

        /**
         * openProductDetails and openProductSpecification both call openProductSpecs(productId).
         */
        fun openProductDetails(productId: String) = NavigationRoutes.openProductSpecs(productId)

        fun openProductFilter(initialRoute: FilterRoutes) = NavigationRoutes.filter(initialRoute)

        /**
         * The three trailing nullable analytics values have no defaults, so callers must pass null
         * explicitly when they have none.
         */
        fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?) =
            NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        /**
         * listEventLocation defaults to null, so openProductList(viewType) forwards
         * product(viewType, null).
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) = NavigationRoutes.product(viewType, listEventLocation)

        fun openProductPhotoGallery(productId: String, initialPhotoUrl: String) = NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openProductPhotos(productId: String) = NavigationRoutes.openProductGallery(productId)

        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean) =
            NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openProductQuestions(productId: String) = NavigationRoutes.product(ProductViewType.Product(productId), null)

        /**
         * Given only an id, this forwards productEvaluation(productId, 0, false, false).
         * defaultRating is not range-checked here.
         */
        fun openProductReviewForm(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false) =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        fun openProductReviews(productId: String) = NavigationRoutes.openProductReviews(productId)

        fun openProductSpecification(productId: String) = NavigationRoutes.openProductSpecs(productId)

        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment) =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openProductsView(viewType: ProductsViewType) = NavigationRoutes.products(viewType)

        fun openProfile() = NavigationRoutes.profile()

        /**
         * promotionCoupon may be null and is forwarded unchanged alongside the product id.
         */
        fun openPromotionCoupon(productId: String, promotionCoupon: String?) = NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openRegistration() = NavigationRoutes.openRegister()

        fun openSearch() = NavigationRoutes.openSearch()

        /**
         * query, groupId and requestingFragment are required; only the transition data defaults to
         * null.
         */
        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null) =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun openSendRecommendationsEmail(data: SendEmailRecommendationsData) = NavigationRoutes.emailRecommendations(data)

        fun openSettings() = NavigationRoutes.settings()

        fun openShoppingList(shoppingListId: String) = NavigationRoutes.shoppingList(shoppingListId)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) = NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openStart() = NavigationRoutes.openHomePage()

        fun openStores() = NavigationRoutes.openStores()

        fun openSupport() = NavigationRoutes.contact()

        /**
         * orderPrice is a Float passed unchanged; no rounding or formatting happens here.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String) = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * openWebPage goes through webModel with a WebModelInitParams bundle, while openWebView
         * below passes loose values to webPage.
         */
        fun openWebPage(initParams: WebModelInitParams) = NavigationRoutes.webModel(initParams)

        /**
         * title and fileName default to null and showTabBar to true, so openWebView(url) forwards
         * webPage(url, null, null, true).
         */
        fun openWebView(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openWishlist() = NavigationRoutes.shoppingLists()
    }
}

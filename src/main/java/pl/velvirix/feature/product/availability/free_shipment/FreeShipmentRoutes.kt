/*
 * Exposes a set of static factory functions that each forward their arguments to a
 * NavigationRoutes builder and return the NavDirections it produces. No state is held and no call
 * order is needed, since every function is a single delegation. Several functions are aliases that
 * reach the same builder under different names, so changing one leaves the others as they are. A
 * few fill in fixed arguments or wrap a value before forwarding, and many declare their own
 * defaults for optional parameters.
 */
package pl.velvirix.feature.product.availability.free_shipment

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
 * Forwards every route request to [NavigationRoutes].
 */
class FreeShipmentRoutes private constructor() {

    /**
     * All entry points live in the companion, so callers write FreeShipmentRoutes.openX()
     * directly; the private constructor leaves no instance to create.
     */
    companion object {

        /**
         * Same builder as openMainRoute: both return NavigationRoutes.openMainScreen() with no
         * arguments.
         */
        fun openHomeRoute(): NavDirections = NavigationRoutes.openMainScreen()

        /**
         * searchInputTransitionData defaults to null and is forwarded as given; query, groupId and
         * requestingFragment pass through in the same order.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Argument order is description first, then name, matching descriptionDialog; swapping the
         * two compiles, since both are Strings.
         */
        fun openDescriptionEditor(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun openFilterRoute(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun openDeliveryRoute(): NavDirections = NavigationRoutes.openDeliveryOptions()

        fun openSettingsRoute(): NavDirections = NavigationRoutes.settings()

        fun openBasketRoute(): NavDirections = NavigationRoutes.openBasket()

        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        /**
         * Reaches NavigationRoutes.shoppingLists(); the wishlist has no builder of its own here.
         */
        fun openWishlistRoute(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * producerWarrantyLengthMonths is forwarded untouched as a month count, so a two-year
         * warranty is passed as 24.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        /**
         * Fixes both redirect and trigger to None and passes no biometric flag, so that flag takes
         * whatever value NavigationRoutes.login uses when it is absent; openLoginWithRedirect
         * controls all three.
         */
        fun openLoginRoute(): NavDirections = NavigationRoutes.login(RedirectTo.None, LoginTrigger.None)

        /**
         * Options and status both default to null, so openDotpayPayment("123") forwards ("123",
         * null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openOrdersRoute(): NavDirections = NavigationRoutes.ordersList()

        /**
         * showBiometricPrompt defaults to true here and is always passed on explicitly, unlike in
         * openLoginRoute.
         */
        fun openLoginWithRedirect(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float and is forwarded without rounding or formatting;
         * orderTransferTitle passes through as given.
         */
        fun openTransferOrder(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebView(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)

        fun openAccountRoute(): NavDirections = NavigationRoutes.profile()

        fun openNotificationsRoute(): NavDirections = NavigationRoutes.notifications()

        /**
         * This and the next three functions pick different NavigationRoutes.news overloads by
         * argument list: (id), (id, type), (id, type, base URL), and (type, base URL) with no id.
         */
        fun openNewsDetails(newsId: String): NavDirections = NavigationRoutes.news(newsId)

        fun openNewsByType(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.news(newsId, newsType)

        fun openNewsWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * The only news variant without an id, so the destination receives just the type and the
         * base URL.
         */
        fun openNewsListWebsite(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openCouponsRoute(): NavDirections = NavigationRoutes.openCoupons()

        fun openPromotionsRoute(): NavDirections = NavigationRoutes.promotions()

        fun openBoxesRoute(): NavDirections = NavigationRoutes.box()

        /**
         * initialBoxId is an Int, unlike the String ids taken by the other functions here.
         */
        fun openBoxDetails(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

        /**
         * Statuses default to null and both flags to false, so openDotpayResult("42",
         * fromPayByLink = true) forwards ("42", null, null, true, false).
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * openHelp() is also returned by openFaqRoute, openWarrantyRoute and openReturnsRoute.
         */
        fun openHelpRoute(): NavDirections = NavigationRoutes.openHelp()

        fun openMainRoute(): NavDirections = NavigationRoutes.openMainScreen()

        /**
         * title and fileName default to null and showTabBar to true, so openWebPage(url) forwards
         * (url, null, null, true).
         */
        fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openCompareRoute(): NavDirections = NavigationRoutes.comparator()

        /**
         * When omitted, defaultRating is 0 and both flags are false, so openProductReviewForm("7")
         * forwards ("7", 0, false, false).
         */
        fun openProductReviewForm(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null and is forwarded with the view type.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openPromotionProduct(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * Same builder as openCheckoutRoute: both return NavigationRoutes.openCheckout().
         */
        fun openCartSummary(): NavDirections = NavigationRoutes.openCheckout()

        /**
         * Identical to openProductSpecs: both call openProductSpecs with the same product id.
         */
        fun openProductDetails(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openCategoriesScreen(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId may be null and isHotShot defaults to false; all three values are forwarded.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

        /**
         * openBrandsRoute returns the same openMainMenu() destination.
         */
        fun openMenuRoute(): NavDirections = NavigationRoutes.openMainMenu()

        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        /**
         * openAccountRoute, openProfileRoute and openLogoutRoute all return
         * NavigationRoutes.profile().
         */
        fun openProfileRoute(): NavDirections = NavigationRoutes.profile()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun openBrandsRoute(): NavDirections = NavigationRoutes.openMainMenu()

        fun openProductGallery(productId: String): NavDirections = NavigationRoutes.openProductGallery(productId)

        fun openLogoutRoute(): NavDirections = NavigationRoutes.profile()

        /**
         * Passes a null commentId and leaves isHotShot to the comments builder's own default, not
         * the false that openProductComment supplies.
         */
        fun openProductRatings(productId: String): NavDirections = NavigationRoutes.comments(productId, null)

        fun openSupportRoute(): NavDirections = NavigationRoutes.openSupport()

        /**
         * Wraps productId in ProductViewType.Product and calls the one-argument product builder,
         * so no event location is passed.
         */
        fun openProductShare(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Takes a data type plus the requesting fragment; openDefaultDataDialog instead takes a
         * dialog route and uses a different builder.
         */
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openContactRoute(): NavDirections = NavigationRoutes.contact()

        /**
         * Uses defaultDataRoute, not defaultData, so the entry point is chosen by the
         * DefaultDataRoute value.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)

        fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections =
            NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openFaqRoute(): NavDirections = NavigationRoutes.openHelp()

        fun openProductReport(productId: String): NavDirections = NavigationRoutes.contact()

        fun openTermsRoute(): NavDirections = NavigationRoutes.openTerms()

        /**
         * Builds the per-department availability destination from the product id alone.
         */
        fun openProductStock(productId: String): NavDirections = NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * initialRouteData has the nested type ProductVariantsRoutes.ProductVariants.Data; the
         * requesting fragment is forwarded alongside it.
         */
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType)

        /**
         * Both values are Strings passed as given, with the department name first and the opening
         * hours second.
         */
        fun openOpeningHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openStoresRoute(): NavDirections = NavigationRoutes.openStores()

        fun openDotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openPaymentRoute(): NavDirections = NavigationRoutes.openPayments()

        fun openWarrantyRoute(): NavDirections = NavigationRoutes.openHelp()

        /**
         * None of the three arguments has a default, so each caller sets the back target, trigger
         * and redirection flag.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openCheckoutRoute(): NavDirections = NavigationRoutes.openCheckout()

        fun openReturnsRoute(): NavDirections = NavigationRoutes.openHelp()
    }
}

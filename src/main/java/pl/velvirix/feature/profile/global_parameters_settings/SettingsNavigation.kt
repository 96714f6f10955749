/*
 * Gathers the app's navigation entry points into one static facade. Each function takes the
 * arguments for a destination, fills in any defaults declared here, and forwards them in order to
 * the matching NavigationRoutes factory, returning whatever that factory returns. Nothing is
 * stored between calls and no call depends on another, so the functions can be used in any order.
 * Several names lead to the same NavigationRoutes call. Return types are inferred from the
 * expression bodies, so each signature follows the NavigationRoutes function it wraps.
 */
package pl.velvirix.feature.profile.global_parameters_settings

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
 * The private constructor stops instances from being made, so every member is reached through the
 * companion, for example SettingsNavigation.openHelp().
 */
class SettingsNavigation private constructor() {

    companion object {
        /**
         * Compile-time constant exposed on the class; Kotlin inlines its value of zero wherever
         * callers read it.
         */
        const val DEFAULT_FLAGS = 0

        /**
         * When the caller leaves out the transition data, the default here sends null to
         * NavigationRoutes.search explicitly, so the route always gets all four values.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Both parameters are String, so the compiler cannot catch them being swapped; they are
         * passed on as description first, then name.
         */
        fun openTextEditor(description: String, name: String) =
            NavigationRoutes.descriptionDialog(description, name)

        fun openMainMenu() = NavigationRoutes.group()

        fun openProductFilter(initialRoute: FilterRoutes) =
            NavigationRoutes.filter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes.emailRecommendations(data)

        /**
         * Takes no arguments and goes to openCheckout, not to the basket route used by
         * openShoppingCart and openCart.
         */
        fun openCheckoutSummary() = NavigationRoutes.openCheckout()

        /**
         * openShoppingCart and openCart both return NavigationRoutes.openBasket(), so either one
         * gives the same destination.
         */
        fun openShoppingCart() = NavigationRoutes.openBasket()

        fun openAccountSettings() = NavigationRoutes.openAccountSettings()

        fun openShoppingList(shoppingListId: String) =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.installmentDialog(initialRoute)

        /**
         * openOrdersList, openOrders, openOrderHistory and openDeliveries all return
         * NavigationRoutes.ordersList() with no arguments.
         */
        fun openOrdersList() = NavigationRoutes.ordersList()

        /**
         * producerWarrantyLengthMonths is forwarded unchanged with no range check here, so a zero
         * or negative count reaches the insurance route as given.
         */
        fun openInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ) = NavigationRoutes.insurance(
            insuranceVariant,
            documentLink,
            producerWarrantyLengthMonths
        )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openCart() = NavigationRoutes.openBasket()

        /**
         * Options and status both default to null, so openDotpayPayment("42") builds
         * dotpayPayment("42", null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) = NavigationRoutes.dotpayPayment(
            orderId,
            dotpayPaymentOptions,
            dotpayPaymentStatus
        )

        /**
         * Builds NavigationRoutes.openPayments() with no order id; openBlikPayment below is the
         * one that passes an order id and an initial route to blikPayment.
         */
        fun openBlikDialog() =
            NavigationRoutes.openPayments()

        /**
         * When a caller leaves out showBiometricPrompt, the route receives true; only an explicit
         * false sends false.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ) =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float and is passed through with no rounding or formatting here.
         */
        fun openPriceTransfer(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String) = NavigationRoutes.category(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) = NavigationRoutes.missingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected
        )

        fun openWebView(initParams: WebModelInitParams) =
            NavigationRoutes.webModel(initParams)

        fun openNotifications() = NavigationRoutes.notifications()

        /**
         * openNewsList, openHomePage and openStartPage all return NavigationRoutes.openHomePage().
         */
        fun openNewsList() = NavigationRoutes.openHomePage()

        /**
         * The four news functions choose a NavigationRoutes.news overload by their arguments: id
         * only; id and type; id, type and base URL; and type with base URL but no id.
         */
        fun openNewsDetails(newsId: String) = NavigationRoutes.news(newsId)

        fun openNewsDetailsWithType(newsId: String, newsType: NewsType) =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsDetailsWithUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * This is the only news entry without a newsId, so the route is built from the type and
         * base URL alone.
         */
        fun openNewsWithBaseUrl(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openOffers() = NavigationRoutes.promotions()

        /**
         * openProfile and openReviews both return NavigationRoutes.profile().
         */
        fun openProfile() = NavigationRoutes.profile()

        fun openHomePage() = NavigationRoutes.openHomePage()

        fun openBoxes(initialBoxId: Int) = NavigationRoutes.boxById(initialBoxId)

        /**
         * Every parameter after orderId has a default, so openDotpayStatus("42") forwards ("42",
         * null, null, false, false) to dotpayRequest.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) = NavigationRoutes.dotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled
        )

        fun openOrderDetails(orderId: String, orderNumber: String) =
            NavigationRoutes.order(orderId, orderNumber)

        fun openOrders() = NavigationRoutes.ordersList()

        fun openStartPage() = NavigationRoutes.openHomePage()

        /**
         * Only url is required; openWebPage(url) forwards (url, null, null, true), so leaving out
         * showTabBar passes true.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openHelp() = NavigationRoutes.openHelp()

        /**
         * With only productId given, productEvaluation receives (productId, 0, false, false);
         * defaultRating is not checked against any range here.
         */
        fun openProductReviews(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) = NavigationRoutes.productEvaluation(
            productId, defaultRating, withCode, fromMyComments
        )

        /**
         * listEventLocation defaults to null, the same value openProduct passes explicitly.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ) = NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must write null when they
         * have no coupon.
         */
        fun openPromotion(productId: String, promotionCoupon: String?) =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * All four arguments are required and forwarded in order; questionProductId is a separate
         * String from the id inside productBasicData.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) = NavigationRoutes.productQuestion(
            productBasicData,
            questionData,
            questionProductId,
            forHotShot
        )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ) = NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ) = NavigationRoutes.productAvailability(
            productId,
            availabilityText,
            availabilityTooltip
        )

        /**
         * openSettings and openConsents both return NavigationRoutes.settings().
         */
        fun openSettings() = NavigationRoutes.settings()

        /**
         * Wraps the id in ProductViewType.Product and passes a null event location, so
         * openProduct("123") builds the same route as
         * openProductList(ProductViewType.Product("123")).
         */
        fun openProduct(productId: String) = NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ) = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * openProductDetails and openProductSpecs both call NavigationRoutes.openProductSpecs with
         * the product id.
         */
        fun openProductDetails(productId: String) =
            NavigationRoutes.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default, so callers pass null explicitly when no comment
         * is targeted; isHotShot defaults to false.
         */
        fun openComments(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ) = NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) = NavigationRoutes.photo(photoUrl)

        /**
         * openWishlist and openFavourites both return NavigationRoutes.shoppingLists().
         */
        fun openWishlist() = NavigationRoutes.shoppingLists()

        fun openProductPhoto(productId: String, initialPhotoUrl: String) =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openSupport() = NavigationRoutes.contact()

        /**
         * The requesting-fragment value is forwarded unchanged together with the product data;
         * nothing here reads or checks either one.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ) = NavigationRoutes.productCount(productData, requestingFragment)

        fun openRegistration() = NavigationRoutes.openRegister()

        /**
         * Builds exactly the same route as openProduct, a ProductViewType.Product view with a null
         * event location.
         */
        fun openProductComparison(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openReviews() = NavigationRoutes.profile()

        /**
         * Goes to productAvailabilityInDepartments with only the id, while openAvailability passes
         * the id plus availability text and tooltip to productAvailability.
         */
        fun openProductStock(productId: String) = NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openAbout() = NavigationRoutes.openAbout()

        /**
         * openProductAlerts goes to productAvailableSoon, a different route from both availability
         * functions above.
         */
        fun openProductAlerts(productId: String) = NavigationRoutes.productAvailableSoon(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ) = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * openTerms and openRegulations both return NavigationRoutes.openTerms().
         */
        fun openTerms() = NavigationRoutes.openTerms()

        /**
         * Goes to defaultDataRoute with an initial route, while openDefaultData passes a data type
         * and a requesting fragment to defaultData.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * All five parameters are required, including the three nullable ones, so callers write
         * out null for a missing event location, campaign id or experience id.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) = NavigationRoutes.productInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId
        )

        fun openOrderHistory() = NavigationRoutes.ordersList()

        fun openProductSpecs(productId: String) = NavigationRoutes.openProductSpecs(productId)

        /**
         * openPrivacy and openCookies both return NavigationRoutes.openPrivacy().
         */
        fun openPrivacy() = NavigationRoutes.openPrivacy()

        fun openProductGallery(productId: String) = NavigationRoutes.openProductGallery(productId)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * Only the ProductVariants.Data payload is taken, not a whole ProductVariantsRoutes value,
         * and it is passed on together with the requesting fragment.
         */
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment) =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType) = NavigationRoutes.products(viewType)

        /**
         * Both parameters are String and are passed as name, then hours; swapping them would still
         * compile.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String) =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openCookies() = NavigationRoutes.openPrivacy()

        /**
         * Requires non-null options, unlike openDotpayPayment where they default to null, and
         * sends them to dotpayTarget with the request target.
         */
        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ) = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openConsents() = NavigationRoutes.settings()

        fun openFavourites() = NavigationRoutes.shoppingLists()

        /**
         * Unlike openLogin, which takes a RedirectTo and a defaulted biometric flag, this sends an
         * OnLoginBackTo to loginBack and every parameter must be given.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) = NavigationRoutes.loginBack(
            onLoginBackTo,
            loginTrigger,
            allowRedirectionResult
        )

        fun openDeliveries() = NavigationRoutes.ordersList()

        fun openRegulations() = NavigationRoutes.openTerms()
    }

}

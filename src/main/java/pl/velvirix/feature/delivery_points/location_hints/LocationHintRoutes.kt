/*
 * Maps named navigation requests to NavDirections by forwarding each call to a factory method on
 * NavigationRoutes, passing the arguments through in their declared order. The class holds no
 * state and cannot be instantiated, so every function lives in the companion object and is called
 * through the class name, and no call order matters. Several functions return the same
 * destination, so one screen can be reached under different names. Some parameters have Kotlin
 * default values, so callers can leave out trailing optional arguments. No argument is checked or
 * changed here, except that two functions wrap a product id in ProductViewType.Product before
 * forwarding it.
 */
package pl.velvirix.feature.delivery_points.location_hints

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
 * The private constructor means no instance can be created, so callers reach the functions only
 * through the companion, for example LocationHintRoutes.openOrders().
 */
class LocationHintRoutes private constructor() {
    companion object {
        fun openOrders(): NavDirections = NavigationRoutes.ordersList()

        /**
         * When showBiometricPrompt is left out, it is sent as true. A call such as
         * openLogin(redirect, trigger) therefore becomes NavigationRoutes.login(redirect, trigger,
         * true).
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The Float price is forwarded exactly as given, with no rounding or range check, so any
         * formatting or validation must happen in NavigationRoutes or at the destination.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebModel(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)

        fun openNotifications(): NavDirections = NavigationRoutes.notifications()

        fun openSettings(): NavDirections = NavigationRoutes.settings()

        /**
         * This and the next three functions all go through overloads of NavigationRoutes.news. The
         * argument list picks the overload: an id alone, an id with a type, an id with a type and
         * base URL, or, in openNewsList, a type and base URL with no id.
         */
        fun openNewsDetails(
            newsId: String
        ): NavDirections = NavigationRoutes.news(newsId)

        fun openNews(
            newsId: String,
            newsType: NewsType
        ): NavDirections = NavigationRoutes.news(newsId, newsType)

        fun openNewsOnWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * This is the only news entry point without a newsId, so it cannot target a single item.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openWishlist(): NavDirections = NavigationRoutes.openBasket()

        fun openSupport(): NavDirections = NavigationRoutes.ordersList()

        fun openBoxes(): NavDirections = NavigationRoutes.box()

        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

        /**
         * Four trailing parameters have defaults. A call with only orderId "42" becomes
         * dotpayRequest("42", null, null, false, false), so the destination must accept a null
         * status and a null request type.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * Returns the same settings directions as openSettings and openAppSettings.
         */
        fun openAbout(): NavDirections = NavigationRoutes.settings()

        fun openHelp(): NavDirections = NavigationRoutes.openHelp()

        /**
         * The url is not checked here. By default title and fileName are null and showTabBar is
         * true, so openWebPage(url) is forwarded as webPage(url, null, null, true).
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * openWelcome, openHomeTab, openCategoriesHome and openStartScreen return these same home
         * page directions.
         */
        fun openLandingPage(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * defaultRating defaults to 0 and is forwarded with no range check. Both flags default to
         * false, so openProductReview("p1") becomes productEvaluation("p1", 0, false, false).
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation may be left out, in which case null is forwarded.
         */
        fun openProductsView(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so a caller without a coupon must pass
         * null explicitly.
         */
        fun openProductPromotion(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections = NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * All four arguments are required and are forwarded in order; forHotShot is passed on
         * without being read here.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * Unlike openProductAvailability and openProductStock, this takes display text and a
         * tooltip and uses the productAvailability route rather than the department-based one.
         */
        fun openAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * openAccount and openMyAccount return the same profile directions as this function.
         */
        fun openMyData(): NavDirections = NavigationRoutes.profile()

        /**
         * Wraps the id in ProductViewType.Product and calls the product overload without an event
         * location. openProductSimilar builds identical directions for the same id.
         */
        fun openProductInfo(
            productId: String,
        ): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable without a default and must be passed, even as null. isHotShot
         * defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

        fun openCheckout(): NavDirections = NavigationRoutes.promotions()

        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections = NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openCompare(): NavDirections = NavigationRoutes.comparator()

        /**
         * The requesting-fragment value is forwarded unchanged together with the product data.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        fun openFavorites(): NavDirections = NavigationRoutes.shoppingLists()

        fun openProductOffers(productId: String): NavDirections = NavigationRoutes.openProductOffers(productId)

        fun openBasket(): NavDirections = NavigationRoutes.openBasket()

        fun openProductDescription(productId: String): NavDirections = NavigationRoutes.openProductDescription(productId)

        fun openSearch(): NavDirections = NavigationRoutes.group()

        fun openProductSimilar(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openLogout(): NavDirections = NavigationRoutes.profile()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * The three nullable parameters have no defaults, so callers must supply each one, even
         * when it is null, before the call reaches productInBox.
         */
        fun openProductFromCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openContact(): NavDirections = NavigationRoutes.contact()

        /**
         * openProductStock produces the same productAvailabilityInDepartments directions for the
         * same id.
         */
        fun openProductAvailability(productId: String): NavDirections = NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openRegister(): NavDirections = NavigationRoutes.openBasket()

        fun openProductStock(productId: String): NavDirections = NavigationRoutes.productAvailabilityInDepartments(productId)

        /**
         * departmentId and the requesting-fragment value are forwarded unchanged.
         */
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProductsByView(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType)

        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ): NavDirections = NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openPrivacy(): NavDirections = NavigationRoutes.promotions()

        /**
         * Forwards to NavigationRoutes.dotpayTarget, not to dotpayPayment or dotpayRequest.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openTerms(): NavDirections = NavigationRoutes.openHelp()

        fun openAccount(): NavDirections = NavigationRoutes.profile()

        /**
         * Unlike openLogin, this has no default values, so all three arguments, including
         * allowRedirectionResult, must be given.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openWelcome(): NavDirections = NavigationRoutes.openHomePage()

        fun openAppSettings(): NavDirections = NavigationRoutes.settings()

        fun openCart(): NavDirections = NavigationRoutes.openBasket()

        fun openHomeTab(): NavDirections = NavigationRoutes.openHomePage()

        fun openMainScreen(): NavDirections = NavigationRoutes.openPayments()

        fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun openCategoriesHome(): NavDirections = NavigationRoutes.openHomePage()

        fun openMyAccount(): NavDirections = NavigationRoutes.profile()

        fun openStartScreen(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * Only the last parameter is optional, with null as its default, so openSearchResults(q,
         * g, f) becomes search(q, g, f, null).
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun openTextDetails(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        /**
         * This function and the dialog openers that follow hand their single route value to
         * NavigationRoutes unchanged.
         */
        fun openFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)

        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        /**
         * producerWarrantyLengthMonths is forwarded as a plain Int, with no check for zero or
         * negative values, and documentLink is not inspected.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        /**
         * Both payment arguments default to null, so openDotpayPayment("42") becomes
         * dotpayPayment("42", null, null). Options and status can also be given on their own by
         * using named arguments.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
    }
}
